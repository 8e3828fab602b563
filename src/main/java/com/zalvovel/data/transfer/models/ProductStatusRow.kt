package com.zalvovel.data.transfer.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

/**
 * A product status (quiddity type), such as sound or damaged; lists show its title.
 */
data class ProductStatusRow(
    @SerializedName("QuiddityTypeID")
    val quiddityTypeID: Long,
    @SerializedName("QuiddityTypeTitle")
    val quiddityTypeTitle: String?
) : Selectable {
    override fun string(): String = quiddityTypeTitle ?: ""
}
