/*
 * Returns a JSON object as a generic value built by the context, and anything else, or an object
 * that fails to deserialize, as its string form.
 */
package com.zalvovel.data.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class StringOrObjectDeserializer {
    fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        return try {
            if (json is JsonObject) {
                context.deserialize<Any>(json, Any::class.java)
            } else {
                json.asString
            }
        } catch (e: Exception) {
            json.asString
        }
    }
}
