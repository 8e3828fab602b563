package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import p2.g_2

/**
 * Custom NavType for ReceivingDetailRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReceivingDetailRowNavType(
    private val stringSerializer: b_2
) : a_2<ReceivingDetailRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingDetailRow? {
        return bundle.getSerializable(key) as ReceivingDetailRow?
    }

    override fun parseValue(value: String): ReceivingDetailRow? {
        // Decoded counterpart of the null marker from serializeValue, letting a null row bypass
        // the serializer.
        if (value == "\u0002null\u0003") return null
        // The cast to g_2 throws for any other serializer type, and the non-null row cast rejects
        // a null result.
        return (stringSerializer as g_2).j(value) as ReceivingDetailRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReceivingDetailRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReceivingDetailRow?): String {
        // URL-encoded form of the null marker checked in parseValue
        if (value == null) return "%02null%03"
        // Shares the g_2 cast with parseValue, so both route directions need the same serializer
        // instance type.
        return G3.a_2.a((stringSerializer as g_2).p(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: J,
        key: String
    ): ReceivingDetailRow? {
        return savedStateHandle[key] as ReceivingDetailRow?
    }
}
