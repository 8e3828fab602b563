package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.shipping.models.ShippingRow
import p2.g_2

/**
 * Custom NavType for ShippingRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ShippingRowNavType(
    private val stringSerializer: b_2
) : a_2<ShippingRow?>(isNullableAllowed = true) {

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
        // Throws unless the serializer is a g_2, and a null result from j fails the non-null cast.
        return (stringSerializer as g_2).j(value) as ShippingRow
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
        // Uses the same g_2 cast as parseValue, so both route directions depend on one serializer
        // type.
        return G3.a_2.a((stringSerializer as g_2).p(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: J,
        key: String
    ): ShippingRow? {
        return savedStateHandle[key] as ShippingRow?
    }
}
