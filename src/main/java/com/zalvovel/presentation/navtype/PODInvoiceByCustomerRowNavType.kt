/*
 * Moves a nullable PODInvoiceByCustomerRow between screens as a navigation argument. put and both
 * get overloads keep it as a Serializable in a Bundle or SavedStateHandle. serializeValue and
 * parseValue turn it into a route string and back through the injected stringSerializer, with a
 * fixed marker for null.
 */
package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import java.io.Serializable

/**
 * NavType for PODInvoiceByCustomerRow: Serializable in the Bundle, the string serializer in the route.
 */
class PODInvoiceByCustomerRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PODInvoiceByCustomerRow?>() {

    /**
     * A missing key reads as null, and a value of another type throws on the cast.
     */
    override fun get(bundle: Bundle, key: String): PODInvoiceByCustomerRow? = bundle.getSerializable(key) as PODInvoiceByCustomerRow?

    override fun parseValue(value: String): PODInvoiceByCustomerRow? {
        // The decoded form of the null marker that serializeValue writes
        if (value == "\u0002null\u0003") return null
        // If the serializer returns null or another type, this non-null cast throws.
        return stringSerializer.fromRouteString(value) as PODInvoiceByCustomerRow
    }

    override fun put(bundle: Bundle, key: String, value: PODInvoiceByCustomerRow?) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PODInvoiceByCustomerRow?): String {
        if (value == null) return "%02null%03"
        // Only a non-null row reaches the serializer, and its text is URL-encoded for the route.
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): PODInvoiceByCustomerRow? =
        savedStateHandle[key] as PODInvoiceByCustomerRow?
}

val pODInvoiceByCustomerRowNavType = PODInvoiceByCustomerRowNavType(DefaultSerializableNavTypeSerializer())
