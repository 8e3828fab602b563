package com.zalvovel.presentation.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zalvovel.data.loading.models.LoadingListGroupedRow
import java.io.Serializable

/**
 * Custom NavType for LoadingListGroupedRow that uses Serializable for Bundle storage and the string
 * serializer for route values.
 */
class LoadingListGroupedRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<LoadingListGroupedRow?>() {

    override fun get(bundle: Bundle, key: String): LoadingListGroupedRow? =
        bundle.getSerializable(key) as LoadingListGroupedRow?

    override fun parseValue(value: String): LoadingListGroupedRow? {
        // Decoded form of the null marker that serializeValue writes
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value) as LoadingListGroupedRow
    }

    override fun put(bundle: Bundle, key: String, value: LoadingListGroupedRow?) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: LoadingListGroupedRow?): String {
        // URL-encoded form of the null marker checked in parseValue
        if (value == null) return "%02null%03"
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    override operator fun get(savedStateHandle: SavedStateHandle, key: String): LoadingListGroupedRow? =
        savedStateHandle[key] as LoadingListGroupedRow?
}

// Built once; this file's facade (LoadingListGroupedRowNavTypeKt) takes the place of the Java holder of that name
val loadingListGroupedRowNavType = LoadingListGroupedRowNavType(DefaultSerializableNavTypeSerializer())
