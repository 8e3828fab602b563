/*
 * Carries a nullable PickingListGroupedRow as a navigation argument, storing it as a Serializable
 * in a Bundle or SavedStateHandle and turning it into a route string through the injected
 * stringSerializer. serializeValue and parseValue mirror each other, including one marker that
 * stands for null.
 */
package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.picking.models.PickingListGroupedRow
import java.io.Serializable

/**
 * NavType for PickingListGroupedRow: Serializable in the Bundle, the string serializer in the route.
 */
class PickingListGroupedRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PickingListGroupedRow?>() {

    /**
     * An absent key gives null, and anything that is not a PickingListGroupedRow throws on the
     * cast.
     */
    override fun get(bundle: Bundle, key: String): PickingListGroupedRow? = bundle.getSerializable(key) as PickingListGroupedRow?

    override fun parseValue(value: String): PickingListGroupedRow? {
        // The decoded form of the null marker that serializeValue writes
        if (value == "\u0002null\u0003") return null
        // A null or foreign result from the serializer fails this non-null cast.
        return stringSerializer.fromRouteString(value) as PickingListGroupedRow
    }

    override fun put(bundle: Bundle, key: String, value: PickingListGroupedRow?) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PickingListGroupedRow?): String {
        if (value == null) return "%02null%03"
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    override operator fun get(savedStateHandle: SavedStateHandle, key: String): PickingListGroupedRow? =
        savedStateHandle[key] as PickingListGroupedRow?
}

/**
 * Single instance on the library's default Serializable serializer, since the class keeps no other
 * state.
 */
val pickingListGroupedRowNavType = PickingListGroupedRowNavType(DefaultSerializableNavTypeSerializer())
