package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * The newest app build the server offers: its version code, the name shown to the user and where
 * the APK is downloaded from.
 */
data class CurrentVersionModel(
    @SerializedName("CurrentVersion")
    val currentVersion: Int?,
    @SerializedName("ShowVersion")
    val showVersion: String?,
    @SerializedName("DownloadUrl")
    val downloadUrl: String?
)
