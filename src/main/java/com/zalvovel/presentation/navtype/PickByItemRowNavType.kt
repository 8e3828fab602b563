/*
 * Makes a nullable PickByItemRow usable as a navigation argument. The Bundle and SavedStateHandle
 * paths store it as a Serializable and cast it back. The route path encodes it through
 * stringSerializer in serializeValue and reads it back in parseValue, using a marker string for
 * null.
 */
package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.picking.models.PickByItemRow
import java.io.Serializable

/**
 * NavType for PickByItemRow: Serializable in the Bundle, the string serializer in the route.
 */
class PickByItemRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PickByItemRow?>() {

    override fun get(bundle: Bundle, key: String): PickByItemRow? = bundle.getSerializable(key) as PickByItemRow?

    override fun parseValue(value: String): PickByItemRow? {
        // The decoded form of the null marker that serializeValue writes
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value) as PickByItemRow
    }

    override fun put(bundle: Bundle, key: String, value: PickByItemRow?) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PickByItemRow?): String {
        if (value == null) return "%02null%03"
        // The serializer's string is URL-encoded so it can sit in the route, and null never gets
        // here.
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    /**
     * A stored value of a different type throws on this cast, and an absent key gives null.
     */
    override operator fun get(savedStateHandle: SavedStateHandle, key: String): PickByItemRow? =
        savedStateHandle[key] as PickByItemRow?
}

val pickByItemRowNavType = PickByItemRowNavType(DefaultSerializableNavTypeSerializer())
