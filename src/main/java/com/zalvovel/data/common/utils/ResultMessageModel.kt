package com.zalvovel.data.common.utils

import com.google.gson.annotations.SerializedName

/**
 * The server's reply to a command: whether it was carried out, and the messages to show.
 */
data class ResultMessageModel(
    @SerializedName("IsSucceed")
    val isSucceed: Boolean,
    @SerializedName("Messages")
    val messages: List<String>?,
    @SerializedName("Message")
    val message: String? = null
)
