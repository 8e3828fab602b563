package com.zalvovel

import android.app.Application
import com.zalvovel.data.common.modules.mainModule
import com.zalvovel.data.log.logModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.io.File

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(mainModule, logModule)
        }
        keepCrashLogs()
    }

    // A crash is written to CrashLogs; MainActivity sends those files to the server on its next
    // resume.
    private fun keepCrashLogs() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching {
                val directory = File(getExternalFilesDir(null), "CrashLogs").apply { mkdirs() }
                File(directory, "crash_${System.currentTimeMillis()}.txt").writeText(error.stackTraceToString())
            }
            previous?.uncaughtException(thread, error)
        }
    }
}
