package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import java.io.Serializable

/**
 * Custom NavType for ManualPutawayRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class ManualPutawayRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<ManualPutawayRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): ManualPutawayRow? {
        return bundle.getSerializable(key) as ManualPutawayRow?
    }

    override fun parseValue(value: String): ManualPutawayRow? {
        // Decoded form of the null marker from serializeValue; a null row is returned before the
        // serializer is touched.
        if (value == "\u0002null\u0003") return null
        // A null from the serializer fails the non-null cast.
        return stringSerializer.fromRouteString(value) as ManualPutawayRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ManualPutawayRow?
    ) {
        // A null value is stored as null, which the bundle get maps back to null.
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: ManualPutawayRow?): String {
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
    ): ManualPutawayRow? {
        // A null entry passes through the nullable cast, while an entry of another type throws.
        return savedStateHandle[key] as ManualPutawayRow?
    }
}

val manualPutawayRowNavType = ManualPutawayRowNavType(DefaultSerializableNavTypeSerializer())
