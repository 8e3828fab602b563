/*
 * Passes each argument straight into the matching ShippingApi call inside resultFlow, adding only
 * the page size or a request body. Commands build a map whose keys are the server's field names,
 * so a misspelt key breaks that one call only. Reads send ids, keywords and page numbers as call
 * arguments. Paged lists always ask for PAGE_SIZE rows, so a caller only moves the page number.
 */
package com.zalvovel.data.shipping

import com.zalvovel.data.putaway.resultFlow

/**
 * The shipping calls (dispatch list, loaded pallets, pallet handover, serial dispatch), each as a flow of
 * one BaseResult.
 */
class ShippingRepository(private val api: ShippingApi) {

    /**
     * sort and order go through unchanged; with PAGE_SIZE 10, page 3 asks for the third block of
     * ten rows.
     */
    fun getShipping(warehouseId: Long, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getShippingList(warehouseId, keyword, page, PAGE_SIZE, sort, order) }

    fun getCustomers(warehouseId: Long) = resultFlow { api.getCustomers(warehouseId) }

    fun scanDriverId(driverCode: String) = resultFlow { api.scanDriverId(driverCode) }

    /**
     * The new shipping is described only by warehouse, customer, driver and car number; no pallets
     * go with it.
     */
    fun createShipping(warehouseId: Long, customerId: Long, driverId: Long, carNumber: String) = resultFlow {
        api.createShipping(
            mapOf("WarehouseID" to warehouseId, "CustomerID" to customerId, "DriverID" to driverId, "CarNumber" to carNumber)
        )
    }

    /**
     * Confirm, rollback, invoice and RS interface each send a body holding only ShippingID, so the
     * endpoint alone decides what happens.
     */
    fun confirmShipping(shippingId: Long) = resultFlow { api.confirmShipping(mapOf("ShippingID" to shippingId)) }

    fun rollbackShipping(shippingId: Long) = resultFlow { api.rollbackShipping(mapOf("ShippingID" to shippingId)) }

    fun createInvoice(shippingId: Long) = resultFlow { api.createInvoice(mapOf("ShippingID" to shippingId)) }

    fun createRSInterface(shippingId: Long) = resultFlow { api.createRSInterface(mapOf("ShippingID" to shippingId)) }

    fun getShippingPalletManifestList(shippingId: Long) = resultFlow { api.getShippingPalletManifestList(shippingId) }

    fun getPallets(shippingId: Long) = resultFlow { api.getPallets(shippingId) }

    /** Loads a checked pallet onto the shipping; the detail also says the pallet's type. */
    fun addPalletBarcode(shippingId: Long, barcode: String, palletTypeId: Long? = null) = resultFlow {
        // palletTypeId defaults to null, and the map still holds the PalletTypeID key, with a null
        // value, when a caller leaves it out.
        api.addPalletBarcode(mapOf("ShippingID" to shippingId, "PalletBarcode" to barcode, "PalletTypeID" to palletTypeId))
    }

    /**
     * Deletes by PalletManifestID, the id of the loaded-pallet row, not by ShippingID or barcode.
     */
    fun deletePallet(palletManifestId: Long) = resultFlow { api.deletePallet(mapOf("PalletManifestID" to palletManifestId)) }

    /**
     * Reads the products of one loaded pallet, chosen by its manifest id.
     */
    fun getPalletProducts(palletManifestId: Long) = resultFlow { api.getPalletProducts(palletManifestId) }

    fun getPalletList(shippingId: Long) = resultFlow { api.getPalletList(shippingId) }

    fun getCustomerPalletIsNotInShipping(shippingId: Long) = resultFlow { api.getCustomerPalletIsNotInShipping(shippingId) }

    /**
     * All ids go in one request as a list under PalletIDs, so several pallets are added together;
     * an empty list still makes the call.
     */
    fun addShippingPallet(shippingId: Long, palletIds: List<Long>) =
        resultFlow { api.addShippingPallet(mapOf("ShippingID" to shippingId, "PalletIDs" to palletIds)) }

    /**
     * Addressed by ShippingPalletID, the row id of the pallet in this shipping, not PalletID; type
     * and status are always sent together.
     */
    fun updateShippingPallet(shippingPalletId: Long, palletTypeId: Long, palletStatusId: Long) = resultFlow {
        api.updateShippingPallet(
            mapOf("ShippingPalletID" to shippingPalletId, "PalletTypeID" to palletTypeId, "PalletStatusID" to palletStatusId)
        )
    }

    /**
     * Removes the handed-over pallet row by its ShippingPalletID.
     */
    fun deleteShippingPallet(shippingPalletId: Long) =
        resultFlow { api.deleteShippingPallet(mapOf("ShippingPalletID" to shippingPalletId)) }

    /**
     * Creates a pallet from type and status alone; no barcode is sent.
     */
    fun createPallet(shippingId: Long, palletTypeId: Long, palletStatusId: Long) = resultFlow {
        api.createPallet(mapOf("ShippingID" to shippingId, "PalletTypeID" to palletTypeId, "PalletStatusID" to palletStatusId))
    }

    /**
     * Lookup list with no arguments and no paging.
     */
    fun getPalletTypes() = resultFlow { api.getPalletTypes() }

    fun getPalletStatuses() = resultFlow { api.getPalletStatuses() }

    /**
     * Paged with PAGE_SIZE like the dispatch list, but with no sort or order.
     */
    fun getShippingSerialList(warehouseId: Long, keyword: String, page: Int) =
        resultFlow { api.getShippingSerialList(warehouseId, keyword, page, PAGE_SIZE) }

    fun getShippingDetailSerialList(shippingId: Long, keyword: String, page: Int) =
        resultFlow { api.getShippingDetailSerialList(shippingId, keyword, page, PAGE_SIZE) }

    /**
     * Serials of one line are paged but take no keyword.
     */
    fun getShippingDetailSerialItems(shippingDetailId: Long, page: Int) =
        resultFlow { api.getShippingDetailSerialItems(shippingDetailId, page, PAGE_SIZE) }

    fun scanSerial(shippingId: Long, shippingDetailId: Long, serialNo: String) = resultFlow {
        // The serial text goes as given, together with both the shipping and the line it is
        // scanned into.
        api.scanSerial(mapOf("ShippingID" to shippingId, "ShippingDetailID" to shippingDetailId, "SerialNo" to serialNo))
    }

    /**
     * Removes one scanned serial by its row id.
     */
    fun deleteSerial(shippingDetailSerialId: Long) =
        resultFlow { api.deleteSerial(mapOf("ShippingDetailSerialID" to shippingDetailSerialId)) }

    /**
     * Shared by every paged call in this class.
     */
    companion object {
        /** Rows per page of every list; a shorter page is the last one. */
        const val PAGE_SIZE = 10
    }
}
