package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Only fiscalYearID and onPickCacncelLocationCode may be null; every other field must be given a
 * non-null value to build a WarehouseModel.
 */
data class WarehouseModel(
    @SerializedName("Code")
    val code: String,
    @SerializedName("EnableTransferOnPickCancel")
    val enableTransferOnPickCancel: Boolean,
    @SerializedName("FiscalYearID")
    val fiscalYearID: Int?,
    @SerializedName("FiscalYearTitle")
    val fiscalYearTitle: String,
    @SerializedName("FlowTypeID")
    val flowTypeID: Int,
    @SerializedName("HasBoxOnShipping")
    val hasBoxOnShipping: Boolean,
    @SerializedName("Id")
    val id: Long,
    @SerializedName("LocationBase")
    val locationBase: Boolean,
    @SerializedName("Name")
    val name: String,
    @SerializedName("OnPickCacncelLocationCode")
    val onPickCacncelLocationCode: String?,
    @SerializedName("Serialbase")
    val serialbase: Boolean,
    @SerializedName("SupplyFailureReasonRequired")
    val supplyFailureReasonRequired: Boolean
)
