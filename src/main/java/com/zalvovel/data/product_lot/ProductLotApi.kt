/*
 * Retrofit endpoint returning the list of product statuses a lot can be counted in.
 */
package com.zalvovel.data.product_lot

import com.zalvovel.data.transfer.models.ProductStatusModel
import retrofit2.http.GET

interface ProductLotApi {

    @GET("ProductLot/GetProductStatusList")
    suspend fun getStatusList(): ProductStatusModel
}
