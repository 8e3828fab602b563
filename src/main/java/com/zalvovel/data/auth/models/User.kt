package com.zalvovel.data.auth.models

import json.JsonKey

/**
 * Each property is bound to its exact JSON key, so renaming a Kotlin property is safe but changing
 * a key string is not; "FullName_01" maps to fullName01. Privileges is the only non-null property.
 * Fields typed Any? carry no shape, so callers must check their runtime type before use. Equality
 * compares every field, including the Any? values.
 */
data class User(
    @JsonKey("AddressInfo") val addressInfo: String?,
    @JsonKey("Birthday") val birthday: Any?,
    @JsonKey("BusinessUnitID") val businessUnitID: String?,
    @JsonKey("BusinessUnitIDs") val businessUnitIDs: List<String>?,
    @JsonKey("CityID") val cityID: Any?,
    @JsonKey("CityTitle") val cityTitle: Any?,
    @JsonKey("DocumentInfoID") val documentInfoID: Any?,
    @JsonKey("DocumentName") val documentName: Any?,
    @JsonKey("Email") val email: Any?,
    @JsonKey("FirstName") val firstName: Any?,
    @JsonKey("FiscalYearID") val fiscalYearID: Int?,
    @JsonKey("FiscalYearTitle") val fiscalYearTitle: String?,
    @JsonKey("FullName") val fullName: String?,
    @JsonKey("FullName_01") val fullName01: String?,
    @JsonKey("FullName_02") val fullName02: String?,
    @JsonKey("GenderID") val genderID: Any?,
    @JsonKey("LastName") val lastName: Any?,
    @JsonKey("NationalCode") val nationalCode: String?,
    @JsonKey("Personalization") val personalization: Personalization?,
    @JsonKey("PhoneNumber") val phoneNumber: Any?,
    @JsonKey("PostalCode") val postalCode: Any?,
    @JsonKey("Privileges") val privileges: List<Privilege>,
    @JsonKey("ProvinceTitle") val provinceTitle: Any?,
    @JsonKey("RoleCode") val roleCode: String?,
    @JsonKey("RoleID") val roleID: String?,
    @JsonKey("RoleName") val roleName: String?,
    @JsonKey("UserInfo") val userInfo: UserInfo?,
    @JsonKey("WarehouseFlowTypeID") val warehouseFlowTypeID: Int?,
    @JsonKey("WarehouseID") val warehouseID: Int?,
    @JsonKey("WarehouseLocationBase") val warehouseLocationBase: Boolean?,
    @JsonKey("WarehouseReferenceNumber") val warehouseReferenceNumber: Any?,
    @JsonKey("WarehouseSerialBase") val warehouseSerialBase: Boolean?,
    @JsonKey("WarehouseTitle") val warehouseTitle: String?,
    @JsonKey("Website") val website: Any?
)
