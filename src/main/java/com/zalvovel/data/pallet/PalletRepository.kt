/*
 * Routes every PalletApi call through resultFlow, the wrapper the cycle count, loading and manual
 * putaway repositories also use, so pallet screens see the same BaseResult flows. The 10 is
 * written into each of the four list calls separately, so changing the page length means editing
 * all four.
 */
package com.zalvovel.data.pallet

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.pallet.model.PalletConfirmModel
import com.zalvovel.data.pallet.model.PalletInventoryHistoryModel
import com.zalvovel.data.pallet.model.PalletInventoryModel
import com.zalvovel.data.pallet.model.PalletManifestProductModel
import com.zalvovel.data.putaway.resultFlow
import kotlinx.coroutines.flow.Flow

/**
 * Pallet confirm, a pallet's products and the pallet inventory. Lists come 10 rows a page.
 */
class PalletRepository(private val api: PalletApi) {

    /**
     * Only the page number comes from the caller, and the 10 goes in the Rows position.
     */
    fun getPalletList(keyword: String, warehouseId: Long, page: Int, sort: String, order: String): Flow<BaseResult<PalletConfirmModel>> =
        result { api.getPalletList(keyword, warehouseId, page, 10, sort, order) }

    fun confirmPallet(palletBarcode: String, locationCode: String): Flow<BaseResult<ResultMessageModel>> =
        result { api.confirmPallet(palletBarcode, locationCode) }

    /** Puts boxes on a pallet: quantity boxes of the product, or, with no product, the pallet's whole box count. */
    fun palletManifestBox(palletBarcode: String, productBarcode: String, quantity: Double): Flow<BaseResult<ResultMessageModel>> =
        result { api.palletManifestBox(palletBarcode, productBarcode, quantity) }

    /**
     * palletManifestId is the PalletManifestID of the PalletConfirmRow that the products screen
     * receives.
     */
    fun getPalletProducts(palletManifestId: Long, keyword: String, page: Int, sort: String, order: String): Flow<BaseResult<PalletManifestProductModel>> =
        result { api.getPalletProducts(palletManifestId, keyword, page, 10, sort, order) }

    /**
     * Lists pallet counts per type and status for one warehouse.
     */
    fun getPalletInventoryList(keyword: String, warehouseId: Long, page: Int, sort: String, order: String): Flow<BaseResult<PalletInventoryModel>> =
        result { api.getPalletInventoryList(keyword, warehouseId, page, 10, sort, order) }

    /**
     * The first two arguments come from a PalletInventoryRow. The page size is inserted between
     * page and sort, so keep the argument order when editing.
     */
    fun getPalletInventoryHistory(
        palletTypeId: Long,
        palletStatusId: Long,
        keyword: String,
        warehouseId: Long,
        page: Int,
        sort: String,
        order: String
    ): Flow<BaseResult<PalletInventoryHistoryModel>> =
        result { api.getPalletInventoryHistory(palletTypeId, palletStatusId, keyword, warehouseId, page, 10, sort, order) }

    /**
     * All six public methods route through this helper.
     */
    private fun <T> result(call: suspend () -> T): Flow<BaseResult<T>> = resultFlow(call)
}
