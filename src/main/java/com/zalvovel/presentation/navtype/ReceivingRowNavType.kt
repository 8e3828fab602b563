package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.receiving.model.ReceivingRow
import p2.g_2

/**
 * Custom NavType for ReceivingRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReceivingRowNavType(
    private val stringSerializer: b_2
) : a_2<ReceivingRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingRow? {
        // A missing key gives null through the nullable cast.
        return bundle.getSerializable(key) as ReceivingRow?
    }

    override fun parseValue(value: String): ReceivingRow? {
        // Checks the decoded form of the null marker that serializeValue writes, so null returns
        // without calling j.
        if (value == "\u0002null\u0003") return null
        // Throws ClassCastException unless the serializer is a g_2; a null result fails the
        // non-null cast.
        return (stringSerializer as g_2).j(value) as ReceivingRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReceivingRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReceivingRow?): String {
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
    ): ReceivingRow? {
        return savedStateHandle[key] as ReceivingRow?
    }
}
