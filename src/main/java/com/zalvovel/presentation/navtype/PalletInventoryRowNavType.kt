package com.zalvovel.presentation.navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.pallet.model.PalletInventoryRow
import java.io.Serializable

/**
 * Custom NavType for PalletInventoryRow. This uses Serializable interface for Bundle storage
 * and the string serializer for route values.
 */
class PalletInventoryRowNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<PalletInventoryRow?>() {

    override fun get(
        bundle: Bundle,
        key: String
    ): PalletInventoryRow? {
        // A missing key gives null through the nullable cast.
        return bundle.getSerializable(key) as PalletInventoryRow?
    }

    override fun parseValue(value: String): PalletInventoryRow? {
        // Checks the decoded form of the null marker that serializeValue writes, so null returns
        // without calling the serializer.
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value) as PalletInventoryRow
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: PalletInventoryRow?
    ) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: PalletInventoryRow?): String {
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
    ): PalletInventoryRow? {
        return savedStateHandle[key] as PalletInventoryRow?
    }
}

val palletInventoryRowNavType = PalletInventoryRowNavType(DefaultSerializableNavTypeSerializer())
