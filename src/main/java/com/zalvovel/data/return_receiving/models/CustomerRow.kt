/*
 * Gson-mapped customer that presents itself as a Selectable label made of its trimmed name
 * followed by its code in parentheses.
 */
package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

data class CustomerRow(
    @SerializedName("PartnerID")
    val partnerID: Long,
    @SerializedName("PartnerName")
    val partnerName: String,
    @SerializedName("PartnerCode")
    val partnerCode: String,
) : Selectable {
    override fun string(): String {
        // Only partnerName is trimmed, e.g. " North " and "C01" give "North(C01)".
        return partnerName.trim() + "(" + partnerCode + ")"
    }

    /**
     * Delegating to string() makes printing and string templates show the same label as the
     * Selectable text.
     */
    override fun toString(): String = string()
}
