package com.zalvovel.presentation.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * The labels shown for the app's texts, keyed by the default text. MainActivity loads them from
 * the settings and saves them back, with every text asked for since, when it stops.
 */
object LabelManager {
    private val labels = ConcurrentHashMap<String, String>()

    fun loadFromJson(json: String) {
        val loaded: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        loaded?.let { labels.putAll(it) }
    }

    fun toJson(): String = Gson().toJson(labels)

    fun labelOf(text: String): String = labels.getOrPut(text) { text }
}

/**
 * The label for a default text; a text without a label shows as it is.
 */
fun getLabelOf(text: String): String = LabelManager.labelOf(text)
