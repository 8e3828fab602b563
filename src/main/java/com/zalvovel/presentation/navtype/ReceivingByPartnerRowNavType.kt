package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import java.io.Serializable

/**
 * Custom NavType for ReceivingByPartnerRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReceivingByPartnerRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ReceivingByPartnerRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingByPartnerRow? {
        return bundle.getSerializable(key) as ReceivingByPartnerRow?
    }

    override fun parseValue(value: String): ReceivingByPartnerRow? {
        // Same marker serializeValue emits percent-encoded, compared here in decoded form, so null
        // never reaches j.
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value) as ReceivingByPartnerRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReceivingByPartnerRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReceivingByPartnerRow?): String {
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
    ): ReceivingByPartnerRow? {
        return savedStateHandle[key] as ReceivingByPartnerRow?
    }
}

val receivingByPartnerRowNavType = ReceivingByPartnerRowNavType(DefaultSerializableNavTypeSerializer())
