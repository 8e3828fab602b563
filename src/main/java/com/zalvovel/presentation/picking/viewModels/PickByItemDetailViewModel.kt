package com.zalvovel.presentation.picking.viewModels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.DataResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.data.picking.models.PickingItemByProductDetail
import com.zalvovel.data.picking.models.PickingItemByProductRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.Effect
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.Event
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PickByItemDetailViewModel (private val prefs: Prefs, private val repository: PickingRepository, private val pickRow: PickByItemRow): BaseViewModel<Event, State, Effect>() {

    init {
        // State is seeded from prefs here. The list itself loads only on FetchData.
        setState {
            copy(
                warehouse = prefs.warehouse,
                detailRow = pickRow,
                enablePickByQuantity = prefs.enablePickByQuantity,
                hasModifyPick = prefs.hasModifyPick,
                pickAppending = prefs.pickAppending
            )
        }

        // The keyboard lock is followed for the ViewModel's whole lifetime.
        viewModelScope.launch {
            prefs.lockKeyboard.collect { lock ->
                setState { copy(lockKeyboard = lock) }
            }
        }
    }

    override fun setInitState() = State()

    override fun onEvent(event: Event) {
        when (event) {
            Event.CloseError -> setState {copy(errorMessage = "")}
            Event.CloseToast -> setState {copy(snackText = "")}

            is Event.OnSortChange -> {
                setState { copy(sort = event.sort) }
                getList(Loading.LOADING)
            }

            is Event.OnSearch -> {
                setState { copy(keyword = event.keyword) }
                getList(Loading.SEARCHING)
            }

            // Loads the next page only when the last one came back full, assuming 10 rows per
            // page. On page 2, a list of 20 rows fetches page 3, while 17 rows means the end was
            // reached.
            Event.ReachEnd -> if (state.page * 10 <= state.list.size) getList(nextPage = true)
            Event.Refresh -> getList(Loading.REFRESHING)
            is Event.ShowSortList -> setState { copy(showSort = event.show) }
            Event.FetchData -> getList(Loading.LOADING)
            is Event.OnConfirmDetail -> completePickingDetail(event.item)
            is Event.OnConfirmItem -> completePickingItem(event.item)
            Event.OnNavBack -> setEffect { Effect.NavBack }

            is Event.SelectDetailForConfirm -> setState {
                copy(
                    detailForForm = event.item,
                    quantity = TextFieldValue(event.item?.quantity?.removeZeroDecimal() ?: "")
                )
            }
            is Event.SelectItemForConfirm -> setState {
                copy(
                    itemForForm = event.item,
                    quantity = TextFieldValue(event.item?.sumQuantity?.removeZeroDecimal() ?: "")
                )
            }

            is Event.ChangeQuantity -> setState { copy(quantity = event.quantity) }
            is Event.SelectDetailForModify -> setState { copy(detailForModify = event.detail, quantity = TextFieldValue("")) }
            is Event.SelectItemForModify -> setState { copy(itemForModify = event.item, quantity = TextFieldValue("")) }
            is Event.OnModifyDetail -> modifyPicking(event.item)
            is Event.OnModifyItem -> {
                // A reset sends 0.0 with the reset flag and skips quantity validation. A normal
                // modify must be above zero.
                if (event.isReset) modifyPickingByPartner(event.item, 0.0, true)
                else {
                    if (state.quantity.text.isEmpty()) {
                        setState { copy(errorMessage = "Please fill quantity") }
                    } else {
                        // Digits are converted before parsing. Text that still doesn't parse
                        // becomes 0.0 and is rejected as zero.
                        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
                        if (quantity == 0.0) setState { copy(errorMessage = "Quantity must be greater then zero") }
                        else modifyPickingByPartner(event.item, quantity, false)
                    }
                }
            }

            is Event.SelectItemForReset -> setState { copy( itemForReset = event.item) }
        }
    }

    private fun completePickingDetail(detail: PickingItemByProductDetail){
        // Parses the raw field text, with no digit conversion applied.
        val quantityDouble = state.quantity.text.toDoubleOrNull() ?: 0.0
        if (prefs.enablePickByQuantity) {
            if (state.quantity.text.isEmpty()) {
                setState { copy(errorMessage = "Please fill the quantity") }
                return
            } else {
                if (quantityDouble <= 0.0) {
                    setState { copy(errorMessage = "Quantity must be greater then zero") }
                    return
                }
            }
        }

        // Guards against double submission. The flag is cleared on any result, success or error.
        if (!state.isConfirming) {
            setState { copy(isConfirming = true) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.completePicking(
                    detail.pickingID.toString(),
                    prefs.warehouse?.id ?: 0L,
                    detail.shippingOrderID,
                    if (prefs.enablePickByQuantity) quantityDouble else detail.quantity ?: 0.0
                )
                    .onEach { pickResult ->
                        setState { copy(isConfirming = false) }
                        // replacedItem is set before the refresh so the screen can identify the
                        // row just picked.
                        if (pickResult is DataResult.Success) {
                            setState {
                                copy(replacedItem = detail)
                            }
                            setEffect { Effect.ShowSnack("Picking item completed successfully") }
                        }
                    }
                    .collect { emit ->
                        when (emit) {
                            is DataResult.Success -> {
                                getList(Loading.REFRESHING)
                            }
                            is DataResult.Error -> {
                                setState { copy(errorMessage = emit.error) }
                            }
                        }
                    }
            }
        }
    }

    private fun completePickingItem(row: PickingItemByProductRow){
        // Only emptiness is checked here. Text that doesn't parse is sent as 0.0.
        val quantityDouble = state.quantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
        if (state.quantity.text.isEmpty()) {
            setState { copy(errorMessage = "Quantity can't be empty") }
            return
        }

        if (!state.isConfirming) {
            setState { copy(isConfirming = true) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.pickingCompletePartner(
                    row.pickingItemDetails.first().shippingOrderID,
                    pickRow.productID,
                    row.partnerID,
                    quantityDouble,
                    row.pickingItemDetails
                )
                    .onEach { pickResult ->
                        setState { copy(isConfirming = false) }
                        if (pickResult is DataResult.Success) {
                            setState {
                                // The first detail stands for the whole partner row, with its
                                // customerID set to the partner.
                                copy(replacedItem = row.pickingItemDetails.first().copy(
                                    customerID = row.partnerID,
                                ))
                            }
                            setEffect { Effect.ShowSnack("Picking completed successfully") }
                        }
                    }
                    .collect { emit ->
                        when (emit) {
                            is DataResult.Success -> {
                                getList(Loading.REFRESHING)
                            }
                            is DataResult.Error -> {
                                setState { copy(errorMessage = emit.error) }
                            }
                        }
                    }
            }
        }
    }

    private fun getList(loading: Loading = Loading.LOADING, nextPage: Boolean = false) {
        // Only one list request runs at a time. A request made while another is loading is
        // dropped, not queued.
        if (state.loadingState == Loading.NONE) {
            setState { copy(loadingState = loading) }
            // The page number is changed before the launch, because the request reads state.page.
            // A fresh load empties the list and restarts at page 1.
            if (nextPage) setState { copy(page = page + 1) }
            else setState { copy(list = emptyList(), page = 1) }
            viewModelScope.launch(Dispatchers.IO) {
                // With no sort chosen, rows are ordered by StoreName, descending.
                repository.getPickingItemsByProductCode(
                    state.keyword,
                    pickRow.productCode ?: "",
                    state.page,
                    state.sort?.sort ?: "StoreName",
                    state.sort?.order?.value ?: "desc",
                )
                    .onEach {
                        // onEach runs before collect for each emission, so loading is cleared
                        // before the result is handled. This lets the follow-up getList calls
                        // after a pick or modify pass the NONE check.
                        setState { copy(loadingState = Loading.NONE) }
                    }
                    .collect { emit ->
                        when (emit) {
                            is DataResult.Success -> {
                                // An empty page after page 1 just ends paging. An empty first page
                                // with no keyword leaves the screen, since nothing remains for
                                // this product. With a keyword it only shows the empty result.
                                if (emit.data.isNullOrEmpty()) {
                                    if (state.page == 1) {
                                        setState { copy(list = emptyList()) }
                                        if (state.keyword.isEmpty()) setEffect { Effect.NavBack }
                                    }
                                } else {
                                    // Pages are appended, so the list is cleared only by the
                                    // non-paging branch above.
                                    setState { copy(list = state.list + emit.data) }
                                    if (state.page == 1) setEffect { Effect.ScrollTop }
                                }
                            }
                            is DataResult.Error -> setState { copy(errorMessage = emit.error) }
                        }
                    }
            }

        }
    }

    private fun modifyPicking(item: PickingItemByProductDetail){
        // Zero passes this check; only a missing or negative number is rejected.
        val quantityDouble = state.quantity.text.toDoubleOrNull()

        if (quantityDouble == null) {
            setState { copy(errorMessage = "Please fill quantity") }
            return
        } else if (quantityDouble < 0.0) {
            setState { copy(errorMessage = "modified quantity can't be less then zero") }
            return
        }

        // Same single-flight guard as confirming, but with its own flag, so a modify can run while
        // a confirm is pending.
        if (!state.isModifying) {
            setState { copy(isModifying = true) }

            viewModelScope.launch(Dispatchers.IO) {
                repository.modifyPickQuantityBD(
                    item.pickingID,
                    item.purchaseOrderDetailID,
                    quantityDouble
                )
                    .onEach { pickResult ->
                        setState { copy(isModifying = false) }
                        if (pickResult is DataResult.Success) {
                            setState { copy(
                                replacedItem = (state.detailForModify ?: PickingItemByProductDetail()).copy(
                                    pickedQuantity = quantityDouble
                                )
                            ) }
                            setEffect { Effect.ShowSnack("Picking modified successfully") }
                        }
                    }
                    .collect { emit ->
                        when (emit) {
                            is DataResult.Success -> {
                                getList(Loading.REFRESHING)
                            }
                            is DataResult.Error -> {
                                setState { copy(errorMessage = emit.error) }
                            }
                        }
                    }
            }
        }
    }

    private fun modifyPickingByPartner(item: PickingItemByProductRow, quantity: Double, reset: Boolean){

        if (!state.isModifying) {
            setState { copy(isModifying = true) }

            viewModelScope.launch(Dispatchers.IO) {
                repository.modifyPickingQuantityBDByPartner(
                    pickRow.productID,
                    item.partnerID,
                    item.pickingItemDetails,
                    quantity,
                    reset
                )
                    .onEach { pickResult ->
                        setState { copy(isModifying = false) }
                        if (pickResult is DataResult.Success) {
                            // Partner-level changes are reported by partner ID, not by a single
                            // detail.
                            setState {
                                copy(
                                    replacedPartner = item.partnerID
                                )
                            }
                            if (reset) setEffect { Effect.ShowSnack( "Picking reset successfully") }
                            else setEffect { Effect.ShowSnack( "Picking modified successfully") }
                        }
                    }
                    .collect { emit ->
                        when (emit) {
                            is DataResult.Success -> {
                                getList(Loading.REFRESHING)
                            }
                            is DataResult.Error -> {
                                setState { copy(errorMessage = emit.error) }
                            }
                        }
                    }
            }
        }
    }
}
