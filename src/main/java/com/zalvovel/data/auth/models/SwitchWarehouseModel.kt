package com.zalvovel.data.auth.models

import J2.b_2

/**
 * Every property is nullable, so callers must null-check each, including isSucceed and
 * returnValue. entityID and entityStringKey are Any? and need a type check.
 */
data class SwitchWarehouseModel(
    @b_2("EnableClose")
    val enableClose: Boolean?,
    @b_2("EnableConfirm")
    val enableConfirm: Boolean?,
    @b_2("EnableInsert")
    val enableInsert: Boolean?,
    @b_2("EnableUpdate")
    val enableUpdate: Boolean?,
    @b_2("EntityID")
    val entityID: Any?,
    @b_2("EntityStringKey")
    val entityStringKey: Any?,
    @b_2("ErrorCode")
    val errorCode: Int?,
    @b_2("IsSucceed")
    val isSucceed: Boolean?,
    @b_2("MessageType")
    val messageType: Int?,
    @b_2("Messages")
    val messages: List<String>?,
    @b_2("ReturnValue")
    val returnValue: SwitchReturnValue?,
    @b_2("UpdatedAny")
    val updatedAny: Boolean?
)
