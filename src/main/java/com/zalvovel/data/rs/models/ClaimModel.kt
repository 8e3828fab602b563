/*
 * Gson-mapped pairing of a nullable claim with nullable document info IDs.
 */
package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName

data class ClaimModel(
    @SerializedName("claim") val claim: Claim?,
    @SerializedName("documentInfoIDs") val documentInfoIDs: List<String>?,
)
