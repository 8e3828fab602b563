/*
 * Gson-mapped owner record exposing a Selectable label built from its name and code.
 */
package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

data class OwnerInfoRow(
    @SerializedName("OwnerInfoID")
    val ownerInfoID: Long,
    @SerializedName("OwnerName")
    val ownerName: String,
    @SerializedName("OwnerCode")
    val ownerCode: String,
) : Selectable {
    override fun string(): String {
        // No trimming here, unlike the customer label, so "North " and "O7" give "North (O7)".
        return "$ownerName($ownerCode)"
    }
}
