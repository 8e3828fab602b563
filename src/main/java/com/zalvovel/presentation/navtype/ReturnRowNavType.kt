package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.return_receiving.models.ReturnRow
import p2.g_2

/**
 * Custom NavType for ReturnRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReturnRowNavType(
    private val stringSerializer: b_2
) : a_2<ReturnRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReturnRow? {
        return bundle.getSerializable(key) as ReturnRow?
    }

    override fun parseValue(value: String): ReturnRow? {
        // Decoded form of the "%02null%03" marker from serializeValue; null is returned before the
        // serializer is used.
        if (value == "\u0002null\u0003") return null
        // The serializer must be a g_2 or the cast throws, and a null from j fails the non-null
        // cast.
        return (stringSerializer as g_2).j(value) as ReturnRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReturnRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReturnRow?): String {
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
    ): ReturnRow? {
        // A null entry passes through, while an entry of another type throws.
        return savedStateHandle[key] as ReturnRow?
    }
}
