package com.zalvovel.data.pallet.model

import J2.b_2

/**
 * total is taken as given, not counted from rows, so they can differ.
 */
data class PalletInventoryHistoryModel(
    @b_2("rows") val rows: List<PalletInventoryHistoryRow>,
    @b_2("total") val total: Int
)
