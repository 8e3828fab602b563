package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import java.io.Serializable

/**
 * Custom NavType for CheckingListGroupedRow that uses Serializable for Bundle storage and the string
 * serializer for route values.
 */
class CheckingListGroupedRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<CheckingListGroupedRow?>() {

    override fun get(bundle: Bundle, key: String): CheckingListGroupedRow? =
        bundle.getSerializable(key) as CheckingListGroupedRow?

    override fun parseValue(value: String): CheckingListGroupedRow? {
        // Decoded form of the null marker that serializeValue writes
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value) as CheckingListGroupedRow
    }

    override fun put(bundle: Bundle, key: String, value: CheckingListGroupedRow?) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: CheckingListGroupedRow?): String {
        // URL-encoded form of the null marker checked in parseValue
        if (value == null) return "%02null%03"
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    override operator fun get(savedStateHandle: SavedStateHandle, key: String): CheckingListGroupedRow? =
        savedStateHandle[key] as CheckingListGroupedRow?
}

// Built once; this file's facade (CheckingListGroupedRowNavTypeKt) takes the place of the Java holder of that name
val checkingListGroupedRowNavType = CheckingListGroupedRowNavType(DefaultSerializableNavTypeSerializer())
