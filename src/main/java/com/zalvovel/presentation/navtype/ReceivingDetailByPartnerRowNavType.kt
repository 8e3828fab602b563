package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import p2.g_2

/**
 * Custom NavType for ReceivingDetailByPartnerRow. This uses Serializable interface for Bundle
 * storage and the string serializer for route values.
 */
class ReceivingDetailByPartnerRowNavType(
    private val stringSerializer: b_2
) : a_2<ReceivingDetailByPartnerRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingDetailByPartnerRow? {
        // An absent key gives null through the nullable cast.
        return bundle.getSerializable(key) as ReceivingDetailByPartnerRow?
    }

    override fun parseValue(value: String): ReceivingDetailByPartnerRow? {
        // Compared in decoded form against the marker that serializeValue writes as "%02null%03",
        // so a null row skips the serializer.
        if (value == "\u0002null\u0003") return null
        // The constructor argument must be a g_2; otherwise this cast throws, and a null from j
        // fails the cast to a non-null row.
        return (stringSerializer as g_2).j(value) as ReceivingDetailByPartnerRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReceivingDetailByPartnerRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReceivingDetailByPartnerRow?): String {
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
    ): ReceivingDetailByPartnerRow? {
        return savedStateHandle[key] as ReceivingDetailByPartnerRow?
    }
}
