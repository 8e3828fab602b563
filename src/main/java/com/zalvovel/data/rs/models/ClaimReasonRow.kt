package com.zalvovel.data.rs.models

import J2.b_2
import com.zalvovel.presentation.common.utils.Selectable

data class ClaimReasonRow(
    @field:b_2("ClaimReasonID") val claimReasonID: Long,
    @field:b_2("ClaimReasonTitle") val claimReasonTitle: String,
) : Selectable {
    /**
     * Only the title is exposed, so two reasons with equal titles give identical strings.
     */
    override fun string(): String {
        return claimReasonTitle
    }
}
