package com.zalvovel.data.pallet.model

import J2.b_2

/**
 * total is kept apart from rows, so rows.size need not equal it.
 */
data class PalletConfirmModel(
    @b_2("rows") val rows: List<PalletConfirmRow>,
    @b_2("total") val total: Int,
    @b_2("DataCountWithoutSearch") val dataCountWithoutSearch: Int?
)
