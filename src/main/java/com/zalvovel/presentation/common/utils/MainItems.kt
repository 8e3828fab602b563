/*
 * Lists the app's jobs as enum constants, each pairing a title, a drawable, a Direction built from
 * a route string and an access check run with a Privilage as receiver. The check returns Boolean?,
 * so whoever reads it decides what null means. The companion groups the constants into drawer
 * sections by reference, so the drawer's order and grouping come from drawerItems, not from
 * declaration order.
 */
package com.zalvovel.presentation.common.utils

import androidx.annotation.DrawableRes
import com.ramcosta.composedestinations.spec.Direction
import com.zalvovel.R
import com.zalvovel.data.auth.models.Privilage

/**
 * The app's menu: each job's title (a line break splits a tile's title), icon, screen (by its
 * route) and the privilege that opens it.
 */
enum class MainItems(
    val title: String,
    @DrawableRes val icon: Int,
    val destination: Direction?,
    val access: Privilage.() -> Boolean?
) {
    Counting("Counting", R.drawable.box_search, Direction("counting_screen"), { hasCount }),
    /**
     * The embedded line break makes a tile show 'Cycle' above 'Count'; titles without one, like
     * Counting's, stay on a single line.
     */
    CycleCount("Cycle\nCount", R.drawable.inventory_management, Direction("cycle_screen"), { hasCycleCount }),
    Putaway("Putaway", R.drawable.putaway, Direction("putaway_screen"), { hasPutaway }),
    Transfer("Transfer", R.drawable.vuesax_bulk_convert_3d_cube, Direction("transfer_screen"), { hasTransfer }),
    PalletInventory("Pallet\nInventory", R.drawable.parcel_stock, Direction("pallet_inventory_screen"), { hasPalletInventory }),
    Picking("Picking", R.drawable.picking_icon, Direction("picking_screen"), { hasPicking }),
    PickByItem("Pick\nBy Item", R.drawable.trolley, Direction("pick_by_item_screen"), { pickByItem }),
    /**
     * Access is whatever the lambda reads, here hasPickingBD, so a constant's name says nothing
     * about which privilege opens it.
     */
    PurchaseOrder("Purchase\nOrder", R.drawable.receipt_2, Direction("purchase_order_screen"), { hasPickingBD }),
    Checking("Checking", R.drawable.trolley_check, Direction("checking_screen"), { hasChecking }),
    Pallet("Pallet\nConfirm", R.drawable.pallet, Direction("pallet_screen"), { hasPalletConfirm }),
    /**
     * Inside this enum, Loading names this constant and hides the package's Loading type used for
     * screen loading states; code in here that needs that type must qualify it.
     */
    Loading("Loading", R.drawable.truck_fast, Direction("loading_screen"), { hasLoading }),
    Shipping("Shipping", R.drawable.delivery, Direction("shipping_screen"), { hasShipping }),
    ShippingSerial("Shipping\nSerial", R.drawable.fluent_barcode_scanner_20_regular, Direction("shipping_serial_screen"), { distpachSerial }),
    Return("Return\nReceiving", R.drawable.delivery_return, Direction("return_screen"), { hasReturnReceiving }),
    RS("RS", R.drawable.rs, Direction("r_s_screen"), { hasRS }),
    Waybill("Waybill", R.drawable.invoice, Direction("waybill_screen"), { hasWaybill }),
    /**
     * The semicolon closing the constant list is required because the companion object follows.
     */
    PODInvoice("POD\nInvoice", R.drawable.proof_of_delivery, Direction("p_o_d_invoice_customer_screen"), { hasPODInvoice });

    /**
     * drawerItems places all 17 constants, each in exactly one of five groups; Return sits under
     * Stock though declared after ShippingSerial. A new constant shows in the drawer only once it
     * is added to one of these lists.
     */
    companion object {
        /**
         * The drawer's groups, each with its items.
         */
        val drawerItems: List<Pair<String, List<MainItems>>> = listOf(
            "Count" to listOf(Counting, CycleCount),
            "Stock" to listOf(Putaway, Transfer, PalletInventory, Return),
            "Picking" to listOf(Picking, PickByItem, PurchaseOrder, Checking),
            "Shipping" to listOf(Pallet, Loading, Shipping, ShippingSerial),
            "Integration" to listOf(RS, Waybill, PODInvoice)
        )
    }
}
