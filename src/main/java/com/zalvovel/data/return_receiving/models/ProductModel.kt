/*
 * Gson-mapped wrapper holding only the product list, with no total count.
 */
package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName

data class ProductModel(
    @SerializedName("products")
    val products: List<Product>
)
