/*
 * Holds the user record that Gson builds from a JSON payload. Each property is bound by
 * @SerializedName to an exact PascalCase key such as "FullName_01", so Kotlin property names can
 * be renamed freely but the annotation strings must match the payload character for character. The
 * nested Personalization, Privilege and UserInfo values are filled by the same mapping.
 */
package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? receive Gson's untyped mapping: a String for JSON text, a Double for any
 * JSON number, a map for an object, a list for an array, or null. Readers must check the runtime
 * type before casting. privileges is the only property declared non-nullable.
 */
data class User(
    @SerializedName("AddressInfo") val addressInfo: String?,
    @SerializedName("Birthday") val birthday: Any?,
    @SerializedName("BusinessUnitID") val businessUnitID: String?,
    @SerializedName("BusinessUnitIDs") val businessUnitIDs: List<String>?,
    @SerializedName("CityID") val cityID: Any?,
    @SerializedName("CityTitle") val cityTitle: Any?,
    @SerializedName("DocumentInfoID") val documentInfoID: Any?,
    @SerializedName("DocumentName") val documentName: Any?,
    @SerializedName("Email") val email: Any?,
    @SerializedName("FirstName") val firstName: Any?,
    @SerializedName("FiscalYearID") val fiscalYearID: Int?,
    @SerializedName("FiscalYearTitle") val fiscalYearTitle: String?,
    @SerializedName("FullName") val fullName: String?,
    @SerializedName("FullName_01") val fullName01: String?,
    @SerializedName("FullName_02") val fullName02: String?,
    @SerializedName("GenderID") val genderID: Any?,
    @SerializedName("LastName") val lastName: Any?,
    @SerializedName("NationalCode") val nationalCode: String?,
    @SerializedName("Personalization") val personalization: Personalization?,
    @SerializedName("PhoneNumber") val phoneNumber: Any?,
    @SerializedName("PostalCode") val postalCode: Any?,
    @SerializedName("Privileges") val privileges: List<Privilege>,
    @SerializedName("ProvinceTitle") val provinceTitle: Any?,
    @SerializedName("RoleCode") val roleCode: String?,
    @SerializedName("RoleID") val roleID: String?,
    @SerializedName("RoleName") val roleName: String?,
    @SerializedName("UserInfo") val userInfo: UserInfo?,
    @SerializedName("WarehouseFlowTypeID") val warehouseFlowTypeID: Int?,
    @SerializedName("WarehouseID") val warehouseID: Int?,
    @SerializedName("WarehouseLocationBase") val warehouseLocationBase: Boolean?,
    @SerializedName("WarehouseReferenceNumber") val warehouseReferenceNumber: Any?,
    @SerializedName("WarehouseSerialBase") val warehouseSerialBase: Boolean?,
    @SerializedName("WarehouseTitle") val warehouseTitle: String?,
    @SerializedName("Website") val website: Any?
)
