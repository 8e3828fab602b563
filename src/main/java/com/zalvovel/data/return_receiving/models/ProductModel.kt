package com.zalvovel.data.return_receiving.models

import J2.b_2

/**
 * Unlike the other list models, has no total, only the products list.
 */
data class ProductModel(
    @field:b_2("products")
    val products: List<Product>
)
