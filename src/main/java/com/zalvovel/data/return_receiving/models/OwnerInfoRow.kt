package com.zalvovel.data.return_receiving.models

import J2.b_2
import com.zalvovel.presentation.common.utils.Selectable

data class OwnerInfoRow(
    @field:b_2("OwnerInfoID")
    val ownerInfoID: Long,
    @field:b_2("OwnerName")
    val ownerName: String,
    @field:b_2("OwnerCode")
    val ownerCode: String,
) : Selectable {
    override fun string(): String {
        // Nothing is trimmed here, unlike CustomerRow, e.g. "A" and "01" give "A(01)".
        return "$ownerName($ownerCode)"
    }
}
