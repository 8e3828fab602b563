package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import java.io.Serializable

/**
 * Custom NavType for PutawayListGroupedRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class PutawayListGroupedRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PutawayListGroupedRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): PutawayListGroupedRow? {
        return bundle.getSerializable(key) as PutawayListGroupedRow?
    }

    override fun parseValue(value: String): PutawayListGroupedRow? {
        // Decoded form of the null marker from serializeValue; a null row is returned before the
        // serializer is touched.
        if (value == "\u0002null\u0003") return null
        // A null from the serializer fails the non-null cast.
        return stringSerializer.fromRouteString(value) as PutawayListGroupedRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: PutawayListGroupedRow?
    ) {
        // A null value is stored as null, which the bundle get maps back to null.
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PutawayListGroupedRow?): String {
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
    ): PutawayListGroupedRow? {
        // A null entry passes through the nullable cast, while an entry of another type throws.
        return savedStateHandle[key] as PutawayListGroupedRow?
    }
}

val putawayListGroupedRowNavType = PutawayListGroupedRowNavType(DefaultSerializableNavTypeSerializer())
