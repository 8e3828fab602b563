/*
 * Gson wrapper of product status rows; no total, since the call takes no page.
 */
package com.zalvovel.data.transfer.models

import com.google.gson.annotations.SerializedName

data class ProductStatusModel(
    @SerializedName("rows")
    val rows: List<ProductStatusRow>?
)
