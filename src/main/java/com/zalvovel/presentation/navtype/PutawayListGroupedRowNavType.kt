package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import p2.g_2

/**
 * Custom NavType for PutawayListGroupedRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class PutawayListGroupedRowNavType(
    private val stringSerializer: b_2
) : a_2<PutawayListGroupedRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): PutawayListGroupedRow? {
        return bundle.getSerializable(key) as PutawayListGroupedRow?
    }

    override fun parseValue(value: String): PutawayListGroupedRow? {
        // Decoded form of the null marker from serializeValue; a null row is returned before the
        // serializer is touched.
        if (value == "\u0002null\u0003") return null
        // The injected serializer must be a g_2 or this cast throws, and a null from j fails the
        // non-null cast.
        return (stringSerializer as g_2).j(value) as PutawayListGroupedRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: PutawayListGroupedRow?
    ) {
        // A null value is stored as null, which the bundle get maps back to null.
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PutawayListGroupedRow?): String {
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
    ): PutawayListGroupedRow? {
        // A null entry passes through the nullable cast, while an entry of another type throws.
        return savedStateHandle[key] as PutawayListGroupedRow?
    }
}
