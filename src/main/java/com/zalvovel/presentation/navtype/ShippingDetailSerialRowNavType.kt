package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import java.io.Serializable

/**
 * Custom NavType for ShippingDetailSerialRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ShippingDetailSerialRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ShippingDetailSerialRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ShippingDetailSerialRow? {
        // An absent key yields null through the nullable cast.
        return bundle.getSerializable(key) as ShippingDetailSerialRow?
    }

    override fun parseValue(value: String): ShippingDetailSerialRow? {
        // Compared in decoded form against the percent-encoded marker serializeValue emits, so a
        // null row never reaches the serializer.
        if (value == "\u0002null\u0003") return null
        // A null result fails the non-null cast.
        return stringSerializer.fromRouteString(value) as ShippingDetailSerialRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ShippingDetailSerialRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ShippingDetailSerialRow?): String {
        // URL-encoded form of the null marker checked in parseValue
        if (value == null) return "%02null%03"
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ShippingDetailSerialRow? {
        return savedStateHandle[key] as ShippingDetailSerialRow?
    }
}

val shippingDetailSerialRowNavType = ShippingDetailSerialRowNavType(DefaultSerializableNavTypeSerializer())
