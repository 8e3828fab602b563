package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingRow
import java.io.Serializable

/**
 * Custom NavType for ReceivingRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReceivingRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ReceivingRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReceivingRow? {
        // A missing key gives null through the nullable cast.
        return bundle.getSerializable(key) as ReceivingRow?
    }

    override fun parseValue(value: String): ReceivingRow? {
        // Checks the decoded form of the null marker that serializeValue writes, so null returns
        // without calling the serializer.
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value) as ReceivingRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReceivingRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReceivingRow?): String {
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
    ): ReceivingRow? {
        return savedStateHandle[key] as ReceivingRow?
    }
}

val receivingRowNavType = ReceivingRowNavType(DefaultSerializableNavTypeSerializer())
