package com.zalvovel.data.shipping.models

import J2.b_2

/**
 * total is a separate field from rows, so it need not equal rows.size.
 */
data class ShippingSerialModel(
    @b_2("rows")
    val rows: List<ShippingSerialRow>,
    @b_2("total")
    val total: Int
)
