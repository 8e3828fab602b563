package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.shipping.models.ShippingSerialRow
import java.io.Serializable

/**
 * Custom NavType for ShippingSerialRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ShippingSerialRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ShippingSerialRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ShippingSerialRow? {
        // A missing key yields null through the nullable cast.
        return bundle.getSerializable(key) as ShippingSerialRow?
    }

    override fun parseValue(value: String): ShippingSerialRow? {
        // Decoded form of the "%02null%03" marker from serializeValue; a null row returns before
        // the serializer is called.
        if (value == "\u0002null\u0003") return null
        // A null from the serializer fails the cast to a non-null row.
        return stringSerializer.fromRouteString(value) as ShippingSerialRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ShippingSerialRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ShippingSerialRow?): String {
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
    ): ShippingSerialRow? {
        return savedStateHandle[key] as ShippingSerialRow?
    }
}

val shippingSerialRowNavType = ShippingSerialRowNavType(DefaultSerializableNavTypeSerializer())
