/*
 * Retrofit declaration of the single endpoint Logger uses to post a report's title and message.
 */
package com.zalvovel.data.log

import com.zalvovel.data.common.utils.ResultMessageModel
import retrofit2.http.Body
import retrofit2.http.POST

interface LogApi {
    // Body keys: Title, Message
    @POST("LogException")
    suspend fun logException(@Body body: Map<String, String>): ResultMessageModel
}
