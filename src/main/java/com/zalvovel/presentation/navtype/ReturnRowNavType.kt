package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.return_receiving.models.ReturnRow
import java.io.Serializable

/**
 * Custom NavType for ReturnRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ReturnRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ReturnRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ReturnRow? {
        return bundle.getSerializable(key) as ReturnRow?
    }

    override fun parseValue(value: String): ReturnRow? {
        // Decoded form of the "%02null%03" marker from serializeValue; null is returned before the
        // serializer is used.
        if (value == "\u0002null\u0003") return null
        // A null from the serializer fails the non-null cast.
        return stringSerializer.fromRouteString(value) as ReturnRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ReturnRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ReturnRow?): String {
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
    ): ReturnRow? {
        // A null entry passes through, while an entry of another type throws.
        return savedStateHandle[key] as ReturnRow?
    }
}

val returnRowNavType = ReturnRowNavType(DefaultSerializableNavTypeSerializer())
