package com.zalvovel.data.rs.models

import J2.b_2

/**
 * Both fields are nullable, so callers must handle a missing claim or ID list.
 */
data class ClaimModel(
    @field:b_2("claim") val claim: Claim?,
    @field:b_2("documentInfoIDs") val documentInfoIDs: List<String>?,
)
