/*
 * Lets a nullable PODInvoiceDetailRow travel as a navigation argument. In a Bundle or
 * SavedStateHandle it is stored and read as a Serializable. In a route it goes through
 * stringSerializer, and serializeValue and parseValue agree on one marker that stands for null.
 */
package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import java.io.Serializable

/**
 * NavType for PODInvoiceDetailRow: Serializable in the Bundle, the string serializer in the route.
 */
class PODInvoiceDetailRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PODInvoiceDetailRow?>() {

    override fun get(bundle: Bundle, key: String): PODInvoiceDetailRow? = bundle.getSerializable(key) as PODInvoiceDetailRow?

    override fun parseValue(value: String): PODInvoiceDetailRow? {
        // The decoded form of the null marker that serializeValue writes
        if (value == "\u0002null\u0003") return null
        // The cast is non-null, so a serializer result of null or of another type throws here.
        return stringSerializer.fromRouteString(value) as PODInvoiceDetailRow
    }

    override fun put(bundle: Bundle, key: String, value: PODInvoiceDetailRow?) {
        // putSerializable takes null too, and the Bundle get returns it as null.
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PODInvoiceDetailRow?): String {
        if (value == null) return "%02null%03"
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): PODInvoiceDetailRow? =
        savedStateHandle[key] as PODInvoiceDetailRow?
}

/**
 * One shared instance, backed by the library's default Serializable serializer.
 */
val pODInvoiceDetailRowNavType = PODInvoiceDetailRowNavType(DefaultSerializableNavTypeSerializer())
