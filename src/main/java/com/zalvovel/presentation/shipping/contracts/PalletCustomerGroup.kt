package com.zalvovel.presentation.shipping.contracts

import com.zalvovel.data.shipping.models.PalletManifest

/** The loaded pallets of a shipping that carry one customer's goods. */
data class PalletCustomerGroup(
    val customerName: String,
    val pallets: List<PalletManifest>
)
