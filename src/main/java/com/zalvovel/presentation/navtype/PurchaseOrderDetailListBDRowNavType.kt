/*
 * Passes a nullable PurchaseOrderDetailListBDRow between destinations. put and the two get
 * overloads hold it as a Serializable in a Bundle or SavedStateHandle. serializeValue and
 * parseValue carry it in the route: non-null rows go through stringSerializer, and null is written
 * as a fixed marker that parseValue recognises before the serializer is called.
 */
package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import java.io.Serializable

/**
 * NavType for PurchaseOrderDetailListBDRow: Serializable in the Bundle, the string serializer in the route.
 */
class PurchaseOrderDetailListBDRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PurchaseOrderDetailListBDRow?>() {

    override fun get(bundle: Bundle, key: String): PurchaseOrderDetailListBDRow? = bundle.getSerializable(key) as PurchaseOrderDetailListBDRow?

    override fun parseValue(value: String): PurchaseOrderDetailListBDRow? {
        // The decoded form of the null marker that serializeValue writes
        if (value == "\u0002null\u0003") return null
        // Non-null cast, so a serializer result of null or of another type throws.
        return stringSerializer.fromRouteString(value) as PurchaseOrderDetailListBDRow
    }

    override fun put(bundle: Bundle, key: String, value: PurchaseOrderDetailListBDRow?) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PurchaseOrderDetailListBDRow?): String {
        if (value == null) return "%02null%03"
        // URL-encoding lets the serializer's text sit inside the route.
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    /**
     * A missing key gives null, and a value of another type throws.
     */
    override operator fun get(savedStateHandle: SavedStateHandle, key: String): PurchaseOrderDetailListBDRow? =
        savedStateHandle[key] as PurchaseOrderDetailListBDRow?
}

val purchaseOrderDetailListBDRowNavType = PurchaseOrderDetailListBDRowNavType(DefaultSerializableNavTypeSerializer())
