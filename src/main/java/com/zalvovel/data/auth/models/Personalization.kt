package com.zalvovel.data.auth.models

import json.JsonKey

data class Personalization(
    @JsonKey("Color")
    val color: String?,
    @JsonKey("CultureInfo")
    val cultureInfo: CultureInfo?,
    @JsonKey("DefaultCityID")
    val defaultCityID: String?,
    @JsonKey("DefaultCityTitle")
    val defaultCityTitle: Any?,
    @JsonKey("FiscalYearID")
    val fiscalYearID: Int?,
    @JsonKey("FiscalYearTitle")
    val fiscalYearTitle: String?,
    @JsonKey("FontSize")
    val fontSize: Any?,
    @JsonKey("Menu")
    val menu: Any?,
    @JsonKey("Theme")
    val theme: String?,
    @JsonKey("WarehouseFlowTypeID")
    val warehouseFlowTypeID: Int?,
    @JsonKey("WarehouseID")
    val warehouseID: Int?,
    @JsonKey("WarehouseLocationBase")
    val warehouseLocationBase: Boolean?,
    @JsonKey("WarehouseReferenceNumber")
    val warehouseReferenceNumber: Any?,
    @JsonKey("WarehouseSerialBase")
    val warehouseSerialBase: Boolean?,
    @JsonKey("WarehouseTitle")
    val warehouseTitle: String?
)
