package com.zalvovel.data.log

/**
 * Sends a report (a crash log) to the server. A failed send is dropped: reporting never breaks
 * the screen that reports.
 */
class Logger(private val api: LogApi) {

    suspend fun logMessage(title: String, message: String) {
        runCatching { api.logException(mapOf("Title" to title, "Message" to message)) }
            .onFailure { it.printStackTrace() }
    }
}
