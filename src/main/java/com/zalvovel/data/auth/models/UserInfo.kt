package com.zalvovel.data.auth.models

import J2.b_2

/**
 * All properties are nullable. createdOn and version stay unparsed Strings. cultureName, entityID,
 * entityStringKey and processName are Any?, so callers must check their type.
 */
data class UserInfo(
    @b_2("AuthenticateTypeID")
    val authenticateTypeID: Int?,
    @b_2("BusinessUnitID")
    val businessUnitID: String?,
    @b_2("CreatedOn")
    val createdOn: String?,
    @b_2("CultureName")
    val cultureName: Any?,
    @b_2("EntityID")
    val entityID: Any?,
    @b_2("EntityState")
    val entityState: Int?,
    @b_2("EntityStringKey")
    val entityStringKey: Any?,
    @b_2("IsActive")
    val isActive: Boolean?,
    @b_2("IsDirty")
    val isDirty: Boolean?,
    @b_2("Owner")
    val owner: String?,
    @b_2("ProcessName")
    val processName: Any?,
    @b_2("UserID")
    val userID: String?,
    @b_2("Username")
    val username: String?,
    @b_2("Version")
    val version: String?
)
