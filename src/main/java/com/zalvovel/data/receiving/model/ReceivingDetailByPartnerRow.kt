package com.zalvovel.data.receiving.model

import J2.b_2
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * Data model for receiving detail grouped by partner.
 * Implements Animatable, keyed by the product ID.
 */
data class ReceivingDetailByPartnerRow(

    @b_2(("ProductCode"))
    val productCode: String?,

    @b_2(("ProductName"))
    val productName: String?,

    @b_2(("ProductID"))
    val productID: Long,

    @b_2(("SumQuantity"))
    val sumQuantity: Double?,

    @b_2(("IsWeight"))
    val isWeight: Boolean?,

    @b_2(("ReceivingWorkerTasks"))
    val receivingWorkerTasks: List<ReceivingWorkerTask>,

    ) : Animatable, Serializable {
    /**
     * The key comes from productID alone, so rows for the same product share a key. For example,
     * productID 42 gives the key "42".
     */
    override fun key(): String = productID.toString()


}
