package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * The user's culture, e.g. "en-US".
 */
data class CultureInfo(
    @SerializedName("Name")
    val name: String?
)
