package com.zalvovel.data.auth

import com.zalvovel.data.auth.models.CurrentVersionModel
import com.zalvovel.data.auth.models.DashboardModel
import com.zalvovel.data.auth.models.LoginModel
import com.zalvovel.data.auth.models.SwitchWarehouseModel
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.utils.ResultMessageModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthApi {
    // Body keys: UserName, Password, Language, DeviceName. The session comes back as Set-Cookie.
    @POST("Account/Login")
    suspend fun login(@Body body: Map<String, String>): Response<LoginModel>

    @GET("Account/GetCurrentVersionInfo")
    suspend fun getCurrentVersionInfo(): Response<CurrentVersionModel>

    @GET("Dashboard/GetDashboard")
    suspend fun getDashboard(): Response<DashboardModel>

    @GET("Warehouse/GetWarehouses")
    suspend fun getWarehouses(): Response<List<WarehouseModel>>

    // Body keys: WarehouseID
    @POST("Account/SwitchWarehouse")
    suspend fun switchWarehouse(@Body body: Map<String, Long>): Response<SwitchWarehouseModel>

    // Body keys: UserName, OldPassword, NewPassword, ConfirmPassword
    @POST("Account/ChangePassword")
    suspend fun changePassword(@Body body: Map<String, String>): Response<ResultMessageModel>

    // Parts: file, Email, PhoneNumber
    @Multipart
    @POST("Account/UploadProfileImage")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part email: MultipartBody.Part,
        @Part phoneNumber: MultipartBody.Part
    ): Response<ResultMessageModel>

    // Body keys: Latitude, Longitude, Speed
    @POST("Vehicle/CreateVehicleTracking")
    suspend fun createVehicleTracking(@Body body: Map<String, Double>): Response<ResultMessageModel>
}
