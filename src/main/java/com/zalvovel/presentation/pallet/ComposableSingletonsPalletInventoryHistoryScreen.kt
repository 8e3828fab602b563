package com.zalvovel.presentation.pallet

import androidx.compose.runtime.Composable
import com.zalvovel.data.pallet.model.PalletInventoryHistoryRow

/**
 * The constant list item of PalletInventoryHistoryScreen.kt, kept apart under the name its Java
 * callers use.
 */
object `ComposableSingletons$PalletInventoryHistoryScreenKt` {

    @JvmStatic
    @Composable
    fun palletInventoryHistoryItem(index: Int, row: PalletInventoryHistoryRow): Any {
        PalletInventoryHistoryItem(row)
        return Unit
    }
}
