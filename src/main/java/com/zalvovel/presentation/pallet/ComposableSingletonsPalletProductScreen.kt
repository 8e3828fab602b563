package com.zalvovel.presentation.pallet

import androidx.compose.runtime.Composable
import com.zalvovel.data.pallet.model.PalletManifestProductRow

/**
 * The constant list item of PalletProductScreen.kt, kept apart under the name its Java callers use.
 */
object `ComposableSingletons$PalletProductScreenKt` {

    @JvmStatic
    @Composable
    fun palletManifestProductItem(index: Int, row: PalletManifestProductRow): Any {
        PalletManifestProductItem(row)
        return Unit
    }
}
