package com.zalvovel.data.putaway.model

import com.google.gson.annotations.SerializedName

/**
 * The server's reply to a put: the result messages and, on success, the put it recorded.
 */
data class PutResultModel(
    @SerializedName("IsSucceed")
    val isSucceed: Boolean,
    @SerializedName("Messages")
    val messages: List<String>?,
    @SerializedName("ReturnValue")
    val returnValue: PutReturnValue?
)
