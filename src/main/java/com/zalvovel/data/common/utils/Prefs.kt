package com.zalvovel.data.common.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.zalvovel.data.auth.models.Privilage
import com.zalvovel.data.auth.models.User
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.modules.dataStore
import com.zalvovel.presentation.counting.contracts.CountingContract
import com.zalvovel.presentation.picking.contracts.PickingContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's settings and session, kept in the "prefs" DataStore under the property names. Plain
 * properties read and write synchronously (the network interceptor reads them off the main
 * thread); the settings that screens follow are Flows.
 */
class Prefs(private val context: Context) {

    var token by string()
    var address by string()
    var profile by string()
    var username by string()
    var password by string()
    var rememberMe by boolean()

    var user: User?
        get() = Gson().fromJson(userJson, User::class.java)
        set(value) {
            userJson = Gson().toJson(value)
        }
    private var userJson by string()

    var accessPermission: Privilage?
        get() = Gson().fromJson(accessPermissionJson, Privilage::class.java)
        set(value) {
            accessPermissionJson = Gson().toJson(value)
        }
    private var accessPermissionJson by string()

    var warehouse by json<WarehouseModel>()

    var countBySender by boolean()
    var countByPurchase by boolean()
    var pickByItem by boolean()
    var pickByStore by boolean()
    var pickAppending by boolean()
    var hasModifyPick by boolean()
    var enablePickByQuantity by boolean()

    var countingType: CountingContract.CountingType
        get() = CountingContract.CountingType.entries.find { it.name == countingTypeName } ?: CountingContract.CountingType.PO
        set(value) {
            countingTypeName = value.name
        }
    private var countingTypeName by string()

    var pickingType: PickingContract.PickingType
        get() = PickingContract.PickingType.entries.find { it.name == pickingTypeName } ?: PickingContract.PickingType.Store
        set(value) {
            pickingTypeName = value.name
        }
    private var pickingTypeName by string()

    var countingSort by string()
    var countingOrder by string()
    var countingDetailSort by string()
    var countingDetailOrder by string()
    var checkingSort by string()
    var checkingOrder by string()
    var pickingCustomerSort by string()
    var pickingCustomerOrder by string()
    var purchaseOrderSort by string()
    var purchaseOrderOrder by string()

    val tracking: Flow<Boolean> = flow(booleanPreferencesKey("tracking"), false)
    val labels: Flow<String> = flow(stringPreferencesKey("labels"), "{}")
    val lockKeyboard: Flow<Boolean> = flow(booleanPreferencesKey("lockKeyboard"), false)
    val enableScanner: Flow<Boolean> = flow(booleanPreferencesKey("enableScanner"), false)

    suspend fun setLabels(labels: String) = save(stringPreferencesKey("labels"), labels)

    suspend fun setLatitude(latitude: String) = save(stringPreferencesKey("latitude"), latitude)

    suspend fun setLongitude(longitude: String) = save(stringPreferencesKey("longitude"), longitude)

    // Emits when the setting changes, not on every write to the other settings
    private fun <T> flow(key: Preferences.Key<T>, default: T): Flow<T> =
        context.dataStore.data.map { it[key] ?: default }.distinctUntilChanged()

    private suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { it[key] = value }
    }

    private fun string() = Pref("", ::stringPreferencesKey)

    private fun boolean() = Pref(false, ::booleanPreferencesKey)

    /** An object kept as JSON text; null when nothing is stored. */
    private inline fun <reified T> json() = object : ReadWriteProperty<Prefs, T?> {
        private val text = string()

        override fun getValue(thisRef: Prefs, property: KProperty<*>): T? =
            Gson().fromJson(text.getValue(thisRef, property), T::class.java)

        override fun setValue(thisRef: Prefs, property: KProperty<*>, value: T?) =
            text.setValue(thisRef, property, Gson().toJson(value))
    }

    /** A value stored under the property's name. */
    private class Pref<T>(
        private val default: T,
        private val key: (String) -> Preferences.Key<T>
    ) : ReadWriteProperty<Prefs, T> {

        override fun getValue(thisRef: Prefs, property: KProperty<*>): T = runBlocking {
            thisRef.context.dataStore.data.first()[key(property.name)] ?: default
        }

        override fun setValue(thisRef: Prefs, property: KProperty<*>, value: T) = runBlocking {
            thisRef.save(key(property.name), value)
        }
    }
}
