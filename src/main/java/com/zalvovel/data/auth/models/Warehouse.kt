package com.zalvovel.data.auth.models

import J2.b_2

/**
 * Only fiscalYearID and onPickCacncelLocationCode may be null; every other field must be given a
 * non-null value to build a Warehouse.
 */
data class Warehouse(
    @b_2("Code")
    val code: String,
    @b_2("EnableTransferOnPickCancel")
    val enableTransferOnPickCancel: Boolean,
    @b_2("FiscalYearID")
    val fiscalYearID: Int?,
    @b_2("FiscalYearTitle")
    val fiscalYearTitle: String,
    @b_2("FlowTypeID")
    val flowTypeID: Int,
    @b_2("HasBoxOnShipping")
    val hasBoxOnShipping: Boolean,
    @b_2("Id")
    val id: Long,
    @b_2("LocationBase")
    val locationBase: Boolean,
    @b_2("Name")
    val name: String,
    @b_2("OnPickCacncelLocationCode")
    val onPickCacncelLocationCode: String?,
    @b_2("Serialbase")
    val serialbase: Boolean,
    @b_2("SupplyFailureReasonRequired")
    val supplyFailureReasonRequired: Boolean
)
