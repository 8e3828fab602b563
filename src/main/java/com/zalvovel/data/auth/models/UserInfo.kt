/*
 * Holds a user record decoded by Gson, binding each PascalCase JSON key to a camelCase property
 * through @SerializedName.
 */
package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys arrive as null; CultureName, EntityID, EntityStringKey
 * and ProcessName are Any?, so a JSON number there becomes a Double, while CreatedOn stays an
 * unparsed string.
 */
data class UserInfo(
    @SerializedName("AuthenticateTypeID")
    val authenticateTypeID: Int?,
    @SerializedName("BusinessUnitID")
    val businessUnitID: String?,
    @SerializedName("CreatedOn")
    val createdOn: String?,
    @SerializedName("CultureName")
    val cultureName: Any?,
    @SerializedName("EntityID")
    val entityID: Any?,
    @SerializedName("EntityState")
    val entityState: Int?,
    @SerializedName("EntityStringKey")
    val entityStringKey: Any?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
    @SerializedName("IsDirty")
    val isDirty: Boolean?,
    @SerializedName("Owner")
    val owner: String?,
    @SerializedName("ProcessName")
    val processName: Any?,
    @SerializedName("UserID")
    val userID: String?,
    @SerializedName("Username")
    val username: String?,
    @SerializedName("Version")
    val version: String?
)
