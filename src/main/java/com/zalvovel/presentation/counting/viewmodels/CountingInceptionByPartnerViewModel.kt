package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Drives counting of one partner receiving detail: pages its existing counts, adds counts by
 * quantity or by weight, deletes counts and completes the tasks. Each network action is guarded by
 * its own flag so that repeated taps send one request.
 */
class CountingInceptionByPartnerViewModel(
    private val repository: ReceivingRepository,
    prefs: Prefs,
    private val detail: ReceivingDetailByPartnerRow,
    private val supplier: String
) :
    BaseViewModel<CountingInceptionByPartnerContract.Event, CountingInceptionByPartnerContract.State, CountingInceptionByPartnerContract.Effect>() {
    override fun setInitState() = CountingInceptionByPartnerContract.State()

    /**
     * The quantity per packet starts at "1", so a plain count passes the box-quantity checks in
     * insert without extra input.
     */
    init {
        setState {
            copy(
                detail = detail,
                supplier = supplier,
                quantityInPacket = TextFieldValue("1"),
                isLotNumbered = false,
                isExpireDated = false,
                warehouse = prefs.warehouse
            )
        }
        // Sets the warehouse a second time, off the main thread, after the synchronous copy above.
        viewModelScope.launch(Dispatchers.IO) {
            setState {
                copy(
                    warehouse = prefs.warehouse
                )
            }
        }
        // The first page loads here only if the initial State has loadingState NONE, because
        // getItems ignores calls otherwise.
        getItems()
    }

    private fun getItems(loading: Loading = Loading.LOADING) {
        // Only one page load runs at a time. A call made while loadingState is not NONE is
        // dropped, and both ERROR and SUCCESS set it back to NONE so the next call can run.
        if (state.loadingState == Loading.NONE) {
            setState {
                copy(
                    loadingState = loading
                )
            }
            viewModelScope.launch(Dispatchers.IO) {
                repository.getReceivingDetailCountGetItemsByPartner(
                    receivingWorkerTasks = detail.receivingWorkerTasks,
                    page = state.page
                ).onEach {
                    when (it.loadingState) {
                        Loading.ERROR -> {
                            setState {
                                copy(
                                    loadingState = Loading.NONE
                                )
                            }
                        }

                        Loading.SUCCESS -> {
                            setState {
                                copy(
                                    loadingState = Loading.NONE,
                                    details = details.toMutableList().also { details ->
                                        details.addAll(it.items?.filter {
                                                // The size of details is read before addAll runs, so
                                                // every row of the page is tested against the length
                                                // the list had before this page.
                                                item -> details.size < item.count
                                        } ?: listOf())
                                    },
                                    count = it.items?.maxOf { item ->
                                        item.count
                                    } ?: 0
                                )
                            }
                        }

                        else -> {}
                    }
                }.collect {
                    // This runs for every emission, not only SUCCESS. When items is null the
                    // quantity becomes 0.0 and no counts are appended. The !! is reached only
                    // inside ?.copy, so it runs only when detail is non-null.
                    val updatedDetail = state.detail?.copy(
                        quantity = it.items?.sumOf { item ->
                            item.quantity
                        } ?: 0.0,
                        receivingDetailCounts = (state.detail!!.receivingDetailCounts.toMutableList()
                            .also { counts ->
                                it.items?.let { it1 -> counts.addAll(it = it1) }
                            })
                    )
                    // The label is the sum of countedQuantity over all counts, followed by the
                    // unit name. For example, counts of 2.0 and 3.0 give 5.0 before handleQuantity
                    // formats it.
                    setState {
                        copy(
                            detail = updatedDetail.validateFullyCountedStatus(),
                            pickedQuantity = "${
                                updatedDetail?.receivingDetailCounts?.sumOf { detail ->
                                    detail.countedQuantity
                                }.handleQuantity()
                            } ${updatedDetail?.unitName.handleUnitName()}"
                        )
                    }
                }
            }
        }
    }

    fun delete(item: ReceivingDetailCountModel) {
        // Deletes are serialized through isDeleting, and the flag is cleared on both ERROR and
        // SUCCESS.
        if (!state.isDeleting) {
            setState {
                copy(
                    isDeleting = true
                )
            }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskCountDelete(
                    item.receivingWorkerTaskCountID.toString(),
                    isOrder = false
                ).onEach {
                    when (it.loadingState) {
                        Loading.ERROR -> {
                            setState {
                                copy(
                                    isDeleting = false,
                                    error = it.message
                                )
                            }
                        }

                        // onEach runs before collect for the same emission. The list is therefore
                        // already empty and the page is back at 1 when the reload below appends.
                        Loading.SUCCESS -> {
                            setState {
                                copy(
                                    isDeleting = false,
                                    page = 1,
                                    details = listOf()
                                )
                            }
                        }

                        else -> {}
                    }
                }.collect {
                    // Reload the counts after a successful delete
                    if (it.loadingState == Loading.SUCCESS) {
                        getItems(Loading.REFRESHING)
                    }
                }
            }
        }
    }

    fun done() {
        // isCompleting keeps a second completion request from starting while one is pending.
        if (!state.isCompleting) {
            setState {
                copy(
                    isCompleting = true
                )
            }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskByPartnerDone(
                    detail.receivingWorkerTasks
                )
                    .onEach {
                        when (it.loadingState) {
                            Loading.ERROR -> setState {
                                copy(
                                    isCompleting = false,
                                    error = it.message
                                )
                            }

                            Loading.SUCCESS -> setState {
                                copy(
                                    isCompleting = false,
                                    detail = state.detail?.copy(
                                        receivingWorkerTaskStatus = 6
                                    ).validateFullyCountedStatus(),
                                    completed = true
                                )
                            }

                            else -> {}
                        }
                    }.collect { }
            }
        }
    }

    fun insert() {
        // A packet size that does not parse counts as 0.0, which then fails the check requiring at
        // least 1.
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 0.0
        // A box quantity is required only when a packet holds more than one unit.
        if (state.quantity.text.isEmpty() || state.quantityInPacket.text.isEmpty()
            || (quantityInPacket > 1.0 && state.boxQuantity.text.isEmpty())
        ) {
            setState {
                copy(
                    error = "Please fill all fields"
                )
            }
            return
        }
        // A non-empty quantity that does not parse is treated as 0.0 and passes as a zero count.
        val quantity = state.quantity.text.toDoubleOrNull() ?: 0.0
        if (quantity < 0.0) {
            setState {
                copy(
                    error = "Quantity must be equal to 0 or greater than 0"
                )
            }
            return
        } else if (quantityInPacket < 1.0) {
            setState {
                copy(
                    error = "Pcb must be greater then 0"
                )
            }
            return
        } else if (quantity % quantityInPacket != 0.0) {
            setState {
                copy(
                    error = "Quantity has wrong value"
                )
            }
            return
        } else if ((state.boxQuantity.text.toDoubleOrNull() ?: 0.0) < 1.0 && quantityInPacket > 1.0 && quantity > 0.0) {
            setState {
                copy(
                    error = "Box Quantity must be greater then 0"
                )
            }
            return
        }
        // Validation runs on every tap, but while an insert is in flight no second request is
        // sent.
        if (!state.isAdding) {
            setState {
                copy(
                    isAdding = true
                )
            }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskCountInsertByPartner(
                    receivingWorkerTasks = detail.receivingWorkerTasks,
                    quantity = quantity,
                    expireDate = state.selectedDate.trim(),
                    lotNumber = state.batchNumber.text.trim(),
                    quantityInPacket = quantityInPacket
                ).onEach {
                    when (it.loadingState) {
                        Loading.ERROR -> {
                            setState {
                                copy(
                                    isAdding = false,
                                    error = it.message
                                )
                            }
                        }

                        // On success the returned row is added to the list shown on screen. The
                        // collect block then adds the same row to detail's own counts.
                        Loading.SUCCESS -> {
                            setState {
                                copy(
                                    isAdding = false,
                                    details = details.toMutableList().also { details ->
                                        details.add(element = it.data!!)
                                    }
                                )
                            }
                        }

                        else -> {}
                    }
                }.collect {
                    // Both quantity and countedQuantity grow by the number currently in the
                    // quantity field. The label is computed from detail before this update, so the
                    // entry is added again. For example, 10 counted plus 4 entered shows 14.
                    if (it.loadingState == Loading.SUCCESS) {
                        setState {
                            copy(
                                detail = state.detail?.copy(
                                    quantity = state.detail!!.quantity + (state.quantity.text.toDoubleOrNull()
                                        ?: 0.0),
                                    countedQuantity = state.detail!!.countedQuantity + (state.quantity.text.toDoubleOrNull()
                                        ?: 0.0),
                                    receivingDetailCounts = state.detail!!.receivingDetailCounts.toMutableList()
                                        .also { details ->
                                            details.add(
                                                it.data!!
                                            )
                                        },
                                    receivingWorkerTaskStatus = 5,
                                    receivingWorkerTaskStatusID = 1
                                ).validateFullyCountedStatus(),
                                pickedQuantity = "${
                                    (state.detail?.countedQuantity?.plus(
                                        (state.quantity.text.toDoubleOrNull() ?: 0.0)
                                    )).handleQuantity()
                                } ${state.detail?.unitName.handleUnitName()}"
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * A weight entry needs only a non-empty quantity. There is no multiple or box check, and an
     * unparseable packet size defaults to 1.0, where insert uses 0.0.
     */
    fun insertWeight() {
        if (state.quantity.text.isEmpty()) {
            setState {
                copy(
                    error = "Weight is required."
                )
            }
            return
        }
        val quantity = state.quantity.text.toDoubleOrNull() ?: 0.0
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 1.0
        if (quantityInPacket < 1.0) {
            setState {
                copy(
                    error = "Pcb must be greater then 0"
                )
            }
            return
        }
        if (!state.isAdding && !state.isAdding) {
            setState {
                copy(
                    isAdding = true
                )
            }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskCountInsertByPartner(
                    receivingWorkerTasks = detail.receivingWorkerTasks,
                    quantity = quantity,
                    expireDate = state.selectedDate.trim(),
                    lotNumber = state.batchNumber.text.trim(),
                    quantityInPacket = quantityInPacket
                ).onEach {
                    when (it.loadingState) {
                        Loading.ERROR -> {
                            setState {
                                copy(
                                    isAdding = false,
                                    error = it.message
                                )
                            }
                        }

                        Loading.SUCCESS -> {
                            setState {
                                copy(
                                    isAdding = false,
                                    details = details.toMutableList().also { details ->
                                        details.add(element = it.data!!)
                                    }
                                )
                            }
                        }

                        else -> {}
                    }
                }.collect {
                    if (it.loadingState == Loading.SUCCESS) {
                        setState {
                            copy(
                                detail = state.detail?.copy(
                                    quantity = state.detail!!.quantity + (state.quantity.text.toDoubleOrNull()
                                        ?: 0.0),
                                    countedQuantity = state.detail!!.countedQuantity + (state.quantity.text.toDoubleOrNull()
                                        ?: 0.0),
                                    receivingDetailCounts = state.detail!!.receivingDetailCounts.toMutableList()
                                        .also { details ->
                                            details.add(
                                                it.data!!
                                            )
                                        },
                                    receivingWorkerTaskStatus = 5,
                                    receivingWorkerTaskStatusID = 1
                                ).validateFullyCountedStatus(),
                                pickedQuantity = "${
                                    (state.detail?.countedQuantity?.plus(
                                        (state.quantity.text.toDoubleOrNull() ?: 0.0)
                                    )).handleQuantity()
                                } ${state.detail?.unitName.handleUnitName()}"
                            )
                        }
                    }
                }
            }

        }
    }

    override fun onEvent(event: CountingInceptionByPartnerContract.Event) {
        when (event) {
            CountingInceptionByPartnerContract.Event.OnBack -> {
                setEffect {
                    CountingInceptionByPartnerContract.Effect.NavBack
                }
            }

            CountingInceptionByPartnerContract.Event.CloseError -> {
                setState {
                    copy(
                        error = ""
                    )
                }
            }

            CountingInceptionByPartnerContract.Event.HideToast -> {
                setState {
                    copy(
                        success = ""
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnChangeBatchNumber -> {
                setState {
                    copy(
                        batchNumber = event.value
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnChangeExpireDate -> {
                setState {
                    copy(
                        expireDate = event.value
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnChangeQuantity -> {
                // totalQuantity uses integer parsing, so text such as "2.5" counts as 0 for the
                // quantity and 1 for the packet size. For example, 3 × 4 gives 12.
                val quantity = event.value.text.toIntOrNull() ?: 0
                val quantityInPacket = state.quantityInPacket.text.toIntOrNull() ?: 1
                setState {
                    copy(
                        quantity = event.value,
                        totalQuantity = quantity * quantityInPacket
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnChangeQuantityInPacket -> {
                val quantity = state.quantity.text.toIntOrNull() ?: 0
                val quantityInPacket = event.value.text.toIntOrNull() ?: 1
                setState {
                    copy(
                        quantityInPacket = event.value,
                        totalQuantity = quantity * quantityInPacket
                    )
                }
            }

            CountingInceptionByPartnerContract.Event.OnSubmit -> {
                done()
            }

            is CountingInceptionByPartnerContract.Event.OnChangeBoxQuantity -> {
                setState {
                    copy(
                        boxQuantity = event.value
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnSelectedDateChange -> {
                setState {
                    copy(
                        selectedDate = event.date
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnDeleteCount -> {
                delete(item = event.model)
            }

            is CountingInceptionByPartnerContract.Event.OnSelectedItem -> {
                setState {
                    copy(
                        selectedItem = event.item
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnShowConfirmDialog -> {
                setState {
                    copy(
                        isConfirmDialogDisplayed = event.show
                    )
                }
            }

            is CountingInceptionByPartnerContract.Event.OnShowDatePicker -> {
                setState {
                    copy(
                        datePickerVisibility = event.value
                    )
                }
            }

            CountingInceptionByPartnerContract.Event.OnAddClick -> {
                insert()
            }

            CountingInceptionByPartnerContract.Event.OnReachEnd -> {
                // Pages are taken as 10 rows. Another page is requested only while details holds
                // at least page × 10 rows. For example, page 2 with 20 rows loads page 3, while
                // page 2 with 17 rows stops. The page is raised before getItems reads it.
                if (state.page * 10 <= state.details.size) {
                    setState {
                        copy(
                            page = page.inc()
                        )
                    }
                    getItems()
                }
            }

            CountingInceptionByPartnerContract.Event.OnAddWeight -> {
                insertWeight()
            }

            // A refresh resets to page 1 with an empty list, then reloads with the REFRESHING
            // state.
            CountingInceptionByPartnerContract.Event.OnRefresh -> {
                setState {
                    copy(
                        page = 1,
                        details = listOf()
                    )
                }
                getItems(Loading.REFRESHING)
            }
        }
    }
}
