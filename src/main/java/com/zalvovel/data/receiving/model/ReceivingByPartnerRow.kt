/*
 * A receiving summary for one partner as Gson decodes it, with its list of receiving IDs; the
 * name, total and count may be null. It is Serializable and Animatable.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

data class ReceivingByPartnerRow(
    @SerializedName("ReceivingID")
    val receivingID: Long,
    @SerializedName("CustomerFullName")
    val customerFullName: String?,
    @SerializedName("Total")
    val total: Double?,
    @SerializedName("Count")
    val count: Double?,
    @SerializedName("ReceivingIDs")
    val receivingIDs: List<Long>,
    @SerializedName("PartnerID")
    val partnerID: Long
): Animatable, Serializable {
    /**
     * The key comes from partnerID rather than receivingID, so any two rows with the same partner
     * share one key.
     */
    override fun key(): String {
        return partnerID.toString()
    }
}
