/*
 * Gives Koin a single app-wide Prefs and declares the "prefs" DataStore on Context. The top-level
 * preferencesDataStore delegate keeps one store per process, and that store runs its work on an IO
 * scope.
 */
package com.zalvovel.data.common.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.zalvovel.data.common.utils.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "prefs",
    scope = CoroutineScope(
        Dispatchers.IO.plus(
        SupervisorJob()))
)

val prefsModule = module {
    single { providePrefs(androidContext()) }
}

private fun providePrefs(context: Context): Prefs {
    return Prefs(context = context)
}
