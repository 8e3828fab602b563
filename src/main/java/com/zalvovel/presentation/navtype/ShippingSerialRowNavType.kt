package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.shipping.models.ShippingSerialRow
import p2.g_2

/**
 * Custom NavType for ShippingSerialRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ShippingSerialRowNavType(
    private val stringSerializer: b_2
) : a_2<ShippingSerialRow?>(isNullableAllowed = true) {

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
        // The cast to g_2 throws for any other serializer type, and a null from j fails the cast
        // to a non-null row.
        return (stringSerializer as g_2).j(value) as ShippingSerialRow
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
        return G3.a_2.a((stringSerializer as g_2).p(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: J,
        key: String
    ): ShippingSerialRow? {
        return savedStateHandle[key] as ShippingSerialRow?
    }
}
