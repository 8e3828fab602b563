package com.zalvovel.data.receiving.model

import J2.b_2

/**
 * Holds exactly one task row and one PcbModel, both declared non-nullable.
 */
data class ReceivingDetailGetItemsModel(
    @b_2(("rows"))
    val rows: List<ReceivingDetailCountModel>,

    @b_2(("total"))
    val total: Int,

    @b_2(("Task"))
    val receivingDetailRow: ReceivingDetailRow,

    @b_2(("PCB"))
    val pcb: PcbModel,

    )
