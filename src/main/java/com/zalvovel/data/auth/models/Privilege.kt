package com.zalvovel.data.auth.models

import J2.b_2

/**
 * Every field is nullable, so callers must handle each one being null.
 */
data class Privilege(
    @b_2("ActionName")
    val actionName: String?,
    @b_2("AdditionalDataKey")
    val additionalDataKey: String?,
    @b_2("EntityName")
    val entityName: String?,
    @b_2("LevelAccessID")
    val levelAccessID: Int?,
    @b_2("ResourceID")
    val resourceID: String?
)
