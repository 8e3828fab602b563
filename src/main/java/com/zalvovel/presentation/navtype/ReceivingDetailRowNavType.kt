package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import java.io.Serializable

/**
 * Custom NavType for ReceivingDetailRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReceivingDetailRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ReceivingDetailRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingDetailRow? {
        return bundle.getSerializable(key) as ReceivingDetailRow?
    }

    override fun parseValue(value: String): ReceivingDetailRow? {
        // Decoded counterpart of the null marker from serializeValue, letting a null row bypass
        // the serializer.
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value) as ReceivingDetailRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReceivingDetailRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReceivingDetailRow?): String {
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
    ): ReceivingDetailRow? {
        return savedStateHandle[key] as ReceivingDetailRow?
    }
}

val receivingDetailRowNavType = ReceivingDetailRowNavType(DefaultSerializableNavTypeSerializer())
