/*
 * A pallet type read by Gson; as a Selectable, its text is its title.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

data class PalletTypeRow(
    @SerializedName("PalletTypeID")
    val palletTypeID: Long,

    @SerializedName("PalletTypeTitle")
    val palletTypeTitle: String?
) : Selectable {

    /**
     * A missing title becomes an empty string rather than the text "null".
     */
    override fun string(): String = palletTypeTitle ?: ""
}
