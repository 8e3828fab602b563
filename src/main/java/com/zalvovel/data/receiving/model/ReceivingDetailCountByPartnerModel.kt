package com.zalvovel.data.receiving.model

import J2.b_2

/**
 * Unlike ReceivingDetailGetItemsModel, this holds a list of tasks and a non-null usePcb flag.
 */
data class ReceivingDetailCountByPartnerModel(
    @b_2(("rows"))
    val rows: List<ReceivingDetailCountModel>,

    @b_2(("total"))
    val total: Int,

    @b_2(("Tasks"))
    val tasks: List<ReceivingDetailRow>,

    @b_2(("UsePcb"))
    val usePcb: Boolean,
)
