package com.zalvovel.data.putaway.model

import J2.b_2

/**
 * No property has a default, so every field must be supplied when built directly.
 */
data class PutRemoveModel(
    @field:b_2("EntityID")
    val entityID: String,
    @field:b_2("IsSucceed")
    val isSucceed: Boolean,
    @field:b_2("Message")
    val message: String,
    @field:b_2("ReturnValue")
    val returnValue: Int
)
