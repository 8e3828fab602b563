package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import java.io.Serializable

/**
 * Custom NavType for PurchaseOrderListBDRow that uses Serializable for Bundle storage
 * and the string serializer for route values.
 */
class PurchaseOrderListBDRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PurchaseOrderListBDRow?>() {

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
        // The non-null cast rejects a null result.
        return stringSerializer.fromRouteString(value) as PurchaseOrderListBDRow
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
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): PurchaseOrderListBDRow? {
        return savedStateHandle[key] as PurchaseOrderListBDRow?
    }
}

val purchaseOrderListBDRowNavType = PurchaseOrderListBDRowNavType(DefaultSerializableNavTypeSerializer())
