package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * The dashboard of the current warehouse: the open documents of each menu item, keyed by the
 * MainItems name, and the stores waiting for cross-dock deliveries.
 */
data class DashboardModel(
    @SerializedName("Counts")
    val counts: Map<String, Int>?,
    @SerializedName("Stores")
    val stores: List<Store>?
)
