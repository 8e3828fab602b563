package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import p2.g_2

/**
 * Custom NavType for ShippingDetailSerialRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ShippingDetailSerialRowNavType(
    private val stringSerializer: b_2
) : a_2<ShippingDetailSerialRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ShippingDetailSerialRow? {
        // An absent key yields null through the nullable cast.
        return bundle.getSerializable(key) as ShippingDetailSerialRow?
    }

    override fun parseValue(value: String): ShippingDetailSerialRow? {
        // Compared in decoded form against the percent-encoded marker serializeValue emits, so a
        // null row never reaches j.
        if (value == "\u0002null\u0003") return null
        // The injected serializer must be a g_2; any other b_2 throws ClassCastException, and a
        // null result fails the non-null cast.
        return (stringSerializer as g_2).j(value) as ShippingDetailSerialRow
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
        return G3.a_2.a((stringSerializer as g_2).p(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: J,
        key: String
    ): ShippingDetailSerialRow? {
        return savedStateHandle[key] as ShippingDetailSerialRow?
    }
}
