/*
 * Holds one user's settings as Gson reads them from JSON, with each PascalCase key mapped to a
 * property by its SerializedName. Every property is nullable, so a key absent from the payload
 * leaves its property null.
 */
package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? get whatever Gson builds for their key (a String, Double, map or list), so
 * callers must check the type before using them.
 */
data class Personalization(
    @SerializedName("Color")
    val color: String?,
    @SerializedName("CultureInfo")
    val cultureInfo: CultureInfo?,
    @SerializedName("DefaultCityID")
    val defaultCityID: String?,
    @SerializedName("DefaultCityTitle")
    val defaultCityTitle: Any?,
    @SerializedName("FiscalYearID")
    val fiscalYearID: Int?,
    @SerializedName("FiscalYearTitle")
    val fiscalYearTitle: String?,
    @SerializedName("FontSize")
    val fontSize: Any?,
    @SerializedName("Menu")
    val menu: Any?,
    @SerializedName("Theme")
    val theme: String?,
    @SerializedName("WarehouseFlowTypeID")
    val warehouseFlowTypeID: Int?,
    @SerializedName("WarehouseID")
    val warehouseID: Int?,
    @SerializedName("WarehouseLocationBase")
    val warehouseLocationBase: Boolean?,
    @SerializedName("WarehouseReferenceNumber")
    val warehouseReferenceNumber: Any?,
    @SerializedName("WarehouseSerialBase")
    val warehouseSerialBase: Boolean?,
    @SerializedName("WarehouseTitle")
    val warehouseTitle: String?
)
