package com.zalvovel.presentation.navtype

import D3.a_2
import D3.b_2
import android.os.Bundle
import androidx.lifecycle.J
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import p2.g_2

/**
 * Custom NavType for PurchaseOrderListBDRow that uses Serializable for Bundle storage
 * and the string serializer for route values.
 */
class PurchaseOrderListBDRowNavType(
    private val stringSerializer: b_2
) : a_2<PurchaseOrderListBDRow?>(isNullableAllowed = true) {

    override fun get(
        bundle: Bundle,
        key: String
    ): PurchaseOrderListBDRow? {
        // A missing key yields null through the nullable cast.
        return bundle.getSerializable(key) as PurchaseOrderListBDRow?
    }

    override fun parseValue(value: String): PurchaseOrderListBDRow? {
        // Matches the decoded form of the "%02null%03" marker that serializeValue writes, so a
        // null row returns here without reaching the serializer.
        if (value == "\u0002null\u0003") return null
        // Throws ClassCastException unless the injected serializer is a g_2, and the non-null cast
        // also rejects a null result.
        return (stringSerializer as g_2).j(value) as PurchaseOrderListBDRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: PurchaseOrderListBDRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PurchaseOrderListBDRow?): String {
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
    ): PurchaseOrderListBDRow? {
        return savedStateHandle[key] as PurchaseOrderListBDRow?
    }
}
