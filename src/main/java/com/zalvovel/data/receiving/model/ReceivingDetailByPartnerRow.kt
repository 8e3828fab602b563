/*
 * Holds one product's received quantity as Gson maps it from the JSON names in @SerializedName,
 * and can be passed as a java.io.Serializable value; code, name, quantity and weight flag are
 * nullable, while the id and worker task list are not.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * Data model for receiving detail grouped by partner.
 * Implements Animatable, keyed by the product ID.
 */
data class ReceivingDetailByPartnerRow(

    @SerializedName("ProductCode")
    val productCode: String?,

    @SerializedName("ProductName")
    val productName: String?,

    @SerializedName("ProductID")
    val productID: Long,

    @SerializedName("SumQuantity")
    val sumQuantity: Double?,

    @SerializedName("IsWeight")
    val isWeight: Boolean?,

    @SerializedName("ReceivingWorkerTasks")
    val receivingWorkerTasks: List<ReceivingWorkerTask>,

    ) : Animatable, Serializable {
    /**
     * Turns the Long id into its decimal text, so productID 1042 gives "1042" and any rows that
     * share a productID share one key.
     */
    override fun key(): String = productID.toString()


}
