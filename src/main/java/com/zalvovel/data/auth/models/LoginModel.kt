package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * The server's reply to a login: the signed-in user, or the messages saying why not.
 */
data class LoginModel(
    @SerializedName("IsSucceed")
    val isSucceed: Boolean?,
    @SerializedName("Messages")
    val messages: List<String>?,
    @SerializedName("ReturnValue")
    val returnValue: User?
)
