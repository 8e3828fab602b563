package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

/** A command's reply (ResultMessageModel's shape) that also carries what the command made or found. */
data class ReturnValueModel<T>(
    @SerializedName("IsSucceed") val isSucceed: Boolean,
    @SerializedName("Messages") val messages: List<String>?,
    @SerializedName("ReturnValue") val returnValue: T?
)
