package com.zalvovel.data.putaway

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.NoJsonException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * One server call as a flow of one result: the parsed body, a lost session (the server answered
 * with its HTML login page) as UnAuthorized, or an HTTP error status as Error. Anything else (no
 * connection) reaches the caller's catch. Shared by the putaway, manual putaway and transfer
 * repositories.
 */
internal fun <T> resultFlow(call: suspend () -> T): Flow<BaseResult<T>> = flow {
    val result: BaseResult<T> = try {
        BaseResult.Success(call())
    } catch (e: NoJsonException) {
        BaseResult.UnAuthorized
    } catch (e: HttpException) {
        BaseResult.Error(e.message())
    }
    emit(result)
}
