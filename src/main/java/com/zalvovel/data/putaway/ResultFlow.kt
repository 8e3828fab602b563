package com.zalvovel.data.putaway

import com.google.gson.Gson
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.NoJsonException
import com.zalvovel.data.common.utils.ResultMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * One server call as a flow of one result: the parsed body, a lost session (the server answered
 * with its HTML login page) as UnAuthorized, or an HTTP error status as Error with the server's
 * reason. Anything else (no connection) reaches the caller's catch. Shared by the repositories.
 */
internal fun <T> resultFlow(call: suspend () -> T): Flow<BaseResult<T>> = flow {
    val result: BaseResult<T> = try {
        BaseResult.Success(call())
    } catch (e: NoJsonException) {
        BaseResult.UnAuthorized
    } catch (e: HttpException) {
        BaseResult.Error(errorMessage(e))
    }
    emit(result)
}

// The server's error shape carries the reason in Messages; without it the status line is shown.
private fun errorMessage(e: HttpException): String = runCatching {
    Gson().fromJson(e.response()?.errorBody()?.string(), ResultMessageModel::class.java)
        .messages?.firstOrNull()
}.getOrNull() ?: e.message()
