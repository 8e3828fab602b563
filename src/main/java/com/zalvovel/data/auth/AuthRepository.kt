package com.zalvovel.data.auth

import com.zalvovel.data.auth.models.CurrentVersionModel
import com.zalvovel.data.auth.models.DashboardModel
import com.zalvovel.data.auth.models.SwitchWarehouseModel
import com.zalvovel.data.auth.models.User
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.NoJsonException
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

/**
 * The session, the user's warehouses and the app's own calls. A login and a warehouse switch keep
 * what they return in [prefs]: the token, the user, the warehouse and its privileges.
 */
class AuthRepository(private val api: AuthApi, private val prefs: Prefs) {

    /**
     * Signs in, then enters the warehouse given (the last one used) when the user still has it,
     * else the user's own warehouse, which brings that warehouse's privileges.
     */
    fun login(
        username: String,
        password: String,
        language: String,
        device: String,
        warehouseId: Long
    ): Flow<BaseResult<User>> = flow<BaseResult<User>> {
        val body = mapOf("UserName" to username, "Password" to password, "Language" to language, "DeviceName" to device)
        val result = request({ if (it.isSucceed == true) null else it.messages?.firstOrNull().orEmpty() }) {
            api.login(body).also { response ->
                response.headers()["Set-Cookie"]?.let { prefs.token = it.substringBefore(';') }
            }
        }.last()
        val user = when (result) {
            is BaseResult.Success -> result.data?.returnValue ?: return@flow emit(BaseResult.Error(""))
            is BaseResult.Error -> return@flow emit(result)
            BaseResult.UnAuthorized -> return@flow emit(BaseResult.UnAuthorized)
        }
        prefs.user = user
        prefs.profile = user.userInfo?.userID.orEmpty()
        val warehouses = when (val listed = getWarehouses().last()) {
            is BaseResult.Success -> listed.data.orEmpty()
            is BaseResult.Error -> return@flow emit(listed)
            BaseResult.UnAuthorized -> return@flow emit(BaseResult.UnAuthorized)
        }
        val warehouse = warehouses.find { it.id == warehouseId }
            ?: warehouses.find { it.id == user.warehouseID?.toLong() }
            ?: warehouses.firstOrNull()
        if (warehouse == null) {
            emit(BaseResult.Error("No warehouse is assigned to this user"))
            return@flow
        }
        when (val switched = switchWarehouse(warehouse).last()) {
            is BaseResult.Success -> emit(BaseResult.Success(user))
            is BaseResult.Error -> emit(switched)
            BaseResult.UnAuthorized -> emit(BaseResult.UnAuthorized)
        }
    }.flowOn(Dispatchers.IO)

    fun getCurrentVersionInfo(): Flow<BaseResult<CurrentVersionModel>> = request { api.getCurrentVersionInfo() }

    fun getDashboard(): Flow<BaseResult<DashboardModel>> = request { api.getDashboard() }

    fun getWarehouses(): Flow<BaseResult<List<WarehouseModel>>> = request { api.getWarehouses() }

    /**
     * Enters the warehouse; on success it and its privileges replace the stored ones.
     */
    fun switchWarehouse(warehouse: WarehouseModel): Flow<BaseResult<SwitchWarehouseModel>> =
        request({ if (it.isSucceed == true) null else it.messages?.firstOrNull().orEmpty() }) {
            api.switchWarehouse(mapOf("WarehouseID" to warehouse.id))
        }.onEach { result ->
            val access = (result as? BaseResult.Success)?.data?.returnValue ?: return@onEach
            prefs.warehouse = warehouse
            prefs.accessPermission = access
            prefs.countBySender = access.countBySender == true
            prefs.countByPurchase = access.countByPurchase == true
            prefs.pickByItem = access.pickByItem == true
            prefs.pickByStore = access.pickByStore == true
            prefs.pickAppending = access.pickAppending == true
            prefs.hasModifyPick = access.hasModifyPickQty == true
        }

    fun changePassword(
        username: String,
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Flow<BaseResult<ResultMessageModel>> = command {
        api.changePassword(
            mapOf(
                "UserName" to username,
                "OldPassword" to oldPassword,
                "NewPassword" to newPassword,
                "ConfirmPassword" to confirmPassword
            )
        )
    }

    /**
     * Uploads the user's profile picture, with the contact details of the profile.
     */
    fun uploadFile(file: File, email: String, phoneNumber: String): Flow<BaseResult<ResultMessageModel>> = command {
        api.uploadFile(
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType())),
            MultipartBody.Part.createFormData("Email", email),
            MultipartBody.Part.createFormData("PhoneNumber", phoneNumber)
        )
    }

    fun createVehicleTracking(latitude: Double, longitude: Double, speed: Float): Flow<BaseResult<ResultMessageModel>> =
        command {
            api.createVehicleTracking(mapOf("Latitude" to latitude, "Longitude" to longitude, "Speed" to speed.toDouble()))
        }

    // A command's reply says itself whether it was carried out
    private fun command(call: suspend () -> Response<ResultMessageModel>) =
        request({ if (it.isSucceed) null else it.messages?.firstOrNull().orEmpty() }, call)

    /**
     * One call as a flow: the body, the failure's message (a reply the [failure] check refuses
     * included), or UnAuthorized when the server answered with its login page.
     */
    private fun <T> request(
        failure: (T) -> String? = { null },
        call: suspend () -> Response<T>
    ): Flow<BaseResult<T>> = flow {
        val response = call()
        val body = response.body()
        val error = if (response.isSuccessful) body?.let(failure) else response.message()
        emit(if (error == null) BaseResult.Success(body) else BaseResult.Error(error))
    }.catch { e ->
        emit(if (e is NoJsonException) BaseResult.UnAuthorized else BaseResult.Error(e.message.orEmpty()))
    }.flowOn(Dispatchers.IO)
}
