package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import p2.g_2

/**
 * Custom NavType for ReceivingByPartnerRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReceivingByPartnerRowNavType(
    private val stringSerializer: b_2
) : a_2<ReceivingByPartnerRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingByPartnerRow? {
        return bundle.getSerializable(key) as ReceivingByPartnerRow?
    }

    override fun parseValue(value: String): ReceivingByPartnerRow? {
        // Same marker serializeValue emits percent-encoded, compared here in decoded form, so null
        // never reaches j.
        if (value == "\u0002null\u0003") return null
        // Requires a g_2 serializer instance; any other b_2 subtype throws ClassCastException, and
        // a null result fails the non-null cast.
        return (stringSerializer as g_2).j(value) as ReceivingByPartnerRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReceivingByPartnerRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReceivingByPartnerRow?): String {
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
    ): ReceivingByPartnerRow? {
        return savedStateHandle[key] as ReceivingByPartnerRow?
    }
}
