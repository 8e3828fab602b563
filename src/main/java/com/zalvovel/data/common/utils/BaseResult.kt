package com.zalvovel.data.common.utils

/**
 * What a repository flow emits for one request: the parsed body, an error message to show, or a
 * lost session (the caller clears the token and restarts).
 */
sealed class BaseResult<out T> {
    data class Success<out T>(val data: T?) : BaseResult<T>()
    data class Error(val message: String) : BaseResult<Nothing>()
    data object UnAuthorized : BaseResult<Nothing>()
}
