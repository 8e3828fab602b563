/*
 * Models one privilege entry that Gson deserializes, mapping its PascalCase JSON keys onto
 * camelCase properties.
 */
package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a property null when its JSON key is absent, so callers must null-check every field.
 */
data class Privilege(
    @SerializedName("ActionName")
    val actionName: String?,
    @SerializedName("AdditionalDataKey")
    val additionalDataKey: String?,
    @SerializedName("EntityName")
    val entityName: String?,
    @SerializedName("LevelAccessID")
    val levelAccessID: Int?,
    @SerializedName("ResourceID")
    val resourceID: String?
)
