package com.zalvovel.data.receiving.model

import J2.b_2

/**
 * Only receiving is nullable; rows, total and dataCountWithoutSearch are always required.
 */
data class ReceivingDetailModel(
    @b_2(("rows"))
    val rows: List<ReceivingDetailRow>,

    @b_2(("total"))
    val total: Int,

    @b_2(("receiving"))
    val receiving: ReceivingRow?,

    @b_2(("DataCountWithoutSearch"))
    val dataCountWithoutSearch: Int,
)
