/*
 * One waste type as Gson reads it, listed through Selectable by its title.
 */
package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

data class WasteTypeRow(
    @SerializedName("WasteTypeID")
    val wasteTypeID: Long,

    @SerializedName("WasteTypeTitle")
    val wasteTypeTitle: String?
) : Selectable {

    override fun string(): String {
        // A missing title yields an empty string, so string() never returns null.
        return if (wasteTypeTitle != null) wasteTypeTitle!! else ""
    }
}
