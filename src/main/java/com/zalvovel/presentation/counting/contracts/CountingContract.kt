/*
 * Describes the counting screen's UI contract as three nested types: a State snapshot, the Events
 * the UI sends, and one-shot navigation Effects. State keeps two parallel sets of data, one per
 * CountingType: countingList with sortList, sort and page, and countingByPartnerList with
 * supplierSortList, supplierSort and supplierPage. In State, the defaults for sort and
 * supplierSort are the first entries of their lists, so passing an empty list without an explicit
 * sort throws NoSuchElementException.
 */
package com.zalvovel.presentation.counting.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingModel
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class CountingContract {

    // Tipe counting yang bisa dipilih
    enum class CountingType(val value: String) {
        /**
         * The value string is only the label shown for the type; PO is the type State starts with.
         */
        PO("By Purchase"),
        Sender("By Sender")
    }

    // State: berisi semua data dan status UI untuk halaman counting
    data class State(
        val receivingModel: ReceivingModel? = null,
        val countingList: List<ReceivingRow> = emptyList(),
        val countingByPartnerList: List<ReceivingByPartnerRow> = emptyList(),
        val keyword: String = "",
        val loadingState: Loading = Loading.NONE,
        val showSortList: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Receiving Date closed to now", "ReceivingDate", Order.Desc),
            SortItem("Receiving Date farthest from now", "ReceivingDate", Order.Asc),
            SortItem("Reference Number Descending", "ReferenceNumber", Order.Desc),
            SortItem("Reference Number Ascending", "ReferenceNumber", Order.Asc)
        ),
        val supplierSortList: List<SortItem> = listOf(
            SortItem("Sender Name A-Z", "PartnerName", Order.Asc),
            SortItem("Sender Name Z-A", "PartnerName", Order.Desc),
            SortItem("Sender Code A-Z", "PartnerCode", Order.Asc),
            SortItem("Sender Code Z-A", "PartnerCode", Order.Desc)
        ),
        val sort: SortItem = sortList.first(),
        val supplierSort: SortItem = supplierSortList.first(),
        val page: Int = 1,
        val supplierPage: Int = 1,
        val error: String = "",
        val lockKeyboard: Boolean = false,
        val rowCount: Int = 0,
        val warehouse: WarehouseModel? = null,
        val type: CountingType = CountingType.PO,
        val hasCountBySender: Boolean = true,
        val hasCountByPurchase: Boolean = true,
        val enableScanner: Boolean = false
    ) : UiState

    // Events yang bisa dipanggil dari UI (aksi pengguna atau trigger)
    sealed class Event : UiEvent {
        /**
         * Carries the raw text to search for, the same kind of value State.keyword holds.
         */
        data class OnSearch(val keyword: String) : Event()
        /**
         * The chosen item is expected to come from sortList or supplierSortList, depending on the
         * active type.
         */
        data class OnSelectSort(val sort: SortItem) : Event()
        data object OnListEndReached : Event()
        data object OnRefresh : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data object FetchData : Event()
        data object ClearError : Event()
        data object OnBackPressed : Event()
        /**
         * Switches between the two row lists and their separate sort and page fields in State.
         */
        data class OnSelectType(val type: CountingType) : Event()
        /**
         * Each navigation Event has a matching Effect below that carries the same row object.
         */
        data class OnNavToReceivingDetail(val receivingRow: ReceivingRow) : Event()
        data class OnNavToCountingPartnerDetail(val row: ReceivingByPartnerRow) : Event()
    }

    // Side effect: aksi satu kali seperti navigasi (tidak tersimpan di state)
    sealed class Effect : UiSideEffect {
        /**
         * Pairs with OnBackPressed; as an Effect it is consumed once rather than kept in State.
         */
        data object NavBack : Effect()
        data class NavToReceivingDetail(val receivingRow: ReceivingRow) : Effect()
        data class NavToCountingPartnerDetail(val row: ReceivingByPartnerRow) : Effect()
    }
}
