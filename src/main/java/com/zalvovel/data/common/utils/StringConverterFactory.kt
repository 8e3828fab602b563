/*
 * Retrofit converter factory that hands every response type to GsonConverter with Gson's adapter
 * for that type, so bodies are checked by media type before parsing.
 */
package com.zalvovel.data.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class StringConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // Because this never returns null, any converter factories registered after it are never
        // consulted.
        return GsonConverter(gson, adapter)
    }

    companion object {
        fun create(gson: Gson): StringConverterFactory = StringConverterFactory(gson)
    }
}
