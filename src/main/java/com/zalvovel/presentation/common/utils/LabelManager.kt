package com.zalvovel.presentation.common.utils

import androidx.compose.runtime.mutableStateMapOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * The labels shown for the app's texts, keyed by the default text. MainActivity loads them from
 * the settings and saves them back, with every text asked for since, when it stops. The labels are
 * Compose state, so a text read through getLabelOf redraws once they are loaded.
 */
object LabelManager {
    private val labels = mutableStateMapOf<String, String>()
    private val asked = ConcurrentHashMap.newKeySet<String>()

    fun loadFromJson(json: String) {
        val loaded: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        loaded?.let { labels.putAll(it) }
    }

    fun toJson(): String = Gson().toJson(asked.associateWith { it } + labels)

    fun labelOf(text: String): String = labels[text] ?: text.also { asked.add(it) }
}

/**
 * The label for a default text; a text without a label shows as it is.
 */
fun getLabelOf(text: String): String = LabelManager.labelOf(text)
