/*
 * Describes a JSON response for Gson, binding each PascalCase key to a camelCase property through
 * @SerializedName, with status fields (IsSucceed, ErrorCode, Messages) beside a Privilage payload
 * in ReturnValue.
 */
package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key reads as null; EntityID and EntityStringKey are
 * Any?, so Gson fills them with whatever JSON value appears.
 */
data class SwitchWarehouseModel(
    @SerializedName("EnableClose")
    val enableClose: Boolean?,
    @SerializedName("EnableConfirm")
    val enableConfirm: Boolean?,
    @SerializedName("EnableInsert")
    val enableInsert: Boolean?,
    @SerializedName("EnableUpdate")
    val enableUpdate: Boolean?,
    @SerializedName("EntityID")
    val entityID: Any?,
    @SerializedName("EntityStringKey")
    val entityStringKey: Any?,
    @SerializedName("ErrorCode")
    val errorCode: Int?,
    @SerializedName("IsSucceed")
    val isSucceed: Boolean?,
    @SerializedName("MessageType")
    val messageType: Int?,
    @SerializedName("Messages")
    val messages: List<String>?,
    @SerializedName("ReturnValue")
    val returnValue: Privilage?,
    @SerializedName("UpdatedAny")
    val updatedAny: Boolean?
)
