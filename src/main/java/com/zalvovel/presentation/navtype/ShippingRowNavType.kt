package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.shipping.models.ShippingRow
import java.io.Serializable

/**
 * Custom NavType for ShippingRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ShippingRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ShippingRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ShippingRow? {
        return bundle.getSerializable(key) as ShippingRow?
    }

    override fun parseValue(value: String): ShippingRow? {
        // Matches the decoded null marker written by serializeValue, returning null without
        // touching the serializer.
        if (value == "\u0002null\u0003") return null
        // A null result fails the non-null cast.
        return stringSerializer.fromRouteString(value) as ShippingRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ShippingRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ShippingRow?): String {
        // URL-encoded form of the null marker checked in parseValue
        if (value == null) return "%02null%03"
        // Uses the same serializer as parseValue, so both route directions agree.
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ShippingRow? {
        return savedStateHandle[key] as ShippingRow?
    }
}

val shippingRowNavType = ShippingRowNavType(DefaultSerializableNavTypeSerializer())
