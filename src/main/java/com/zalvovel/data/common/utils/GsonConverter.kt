/*
 * Turns a Retrofit response body into a typed value with a Gson TypeAdapter, choosing by media
 * type: JSON bodies are parsed and must be read to the end, HTML bodies raise NoJsonException, and
 * any other or missing type raises IllegalArgumentException.
 */
package com.zalvovel.data.common.utils

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonToken
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // use closes the body on every path, including each thrown exception.
        value.use { body ->
            val contentType = body.contentType()
            val mediaType = contentType?.toString()

            if (mediaType != null && mediaType.startsWith("application/json")) {
                val jsonReader = gson.newJsonReader(body.charStream())
                val result: T = adapter.read(jsonReader)
                // Anything left after the first JSON value makes the read fail instead of being
                // dropped.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("Json not fully consumed")
                }
                return result
            } else if (mediaType != null && mediaType.startsWith("text/html")) {
                throw NoJsonException()
            } else {
                throw IllegalArgumentException()
            }
        }
    }
}
