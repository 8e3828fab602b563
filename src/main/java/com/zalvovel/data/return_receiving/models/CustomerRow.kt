package com.zalvovel.data.return_receiving.models

import J2.b_2
import com.zalvovel.presentation.common.utils.Selectable
import l4.h

data class CustomerRow(
    @field:b_2("PartnerID")
    val partnerID: Long,
    @field:b_2("PartnerName")
    val partnerName: String,
    @field:b_2("PartnerCode")
    val partnerCode: String,
) : Selectable {
    override fun string(): String {
        // Only partnerName is trimmed, e.g. " North " and "C01" give h.K("North") + "(C01)".
        return h.K(partnerName.trim()) + "(" + partnerCode + ")"
    }

    /**
     * Replaces the data-class toString with the display text.
     */
    override fun toString(): String = string()
}
