/*
 * Converts ReceivingDetailByPartnerRow navigation arguments between route text, Bundles and
 * SavedStateHandle. serializeValue and parseValue are inverses: a null row travels as a fixed
 * marker, and any other row travels as the serializer's encoded text. put and the Bundle get store
 * the row object itself rather than text.
 */
package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import java.io.Serializable

/**
 * Custom NavType for ReceivingDetailByPartnerRow. This uses Serializable interface for Bundle
 * storage and the string serializer for route values.
 */
class ReceivingDetailByPartnerRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ReceivingDetailByPartnerRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingDetailByPartnerRow? {
        // A missing key yields null, which the nullable cast passes through.
        return bundle.getSerializable(key) as ReceivingDetailByPartnerRow?
    }

    override fun parseValue(value: String): ReceivingDetailByPartnerRow? {
        // Matches the marker after route decoding, so a null row returns without calling the
        // serializer.
        if (value == "\u0002null\u0003") return null
        // A null result from the serializer fails this non-null cast and throws.
        return stringSerializer.fromRouteString(value) as ReceivingDetailByPartnerRow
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
        // Escapes the serializer's text so it can sit inside a route.
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    /**
     * Reads the value stored under [key] in the saved state handle.
     */
    override operator fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): ReceivingDetailByPartnerRow? {
        return savedStateHandle[key] as ReceivingDetailByPartnerRow?
    }
}

/**
 * Shared instance built with the library's default Serializable serializer.
 */
val receivingDetailByPartnerRowNavType = ReceivingDetailByPartnerRowNavType(DefaultSerializableNavTypeSerializer())
