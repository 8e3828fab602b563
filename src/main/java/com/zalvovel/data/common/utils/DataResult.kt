package com.zalvovel.data.common.utils

/**
 * A result without the session case, for calls whose callers only tell success from failure.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T?) : DataResult<T>()
    data class Error(val error: String) : DataResult<Nothing>()
}
