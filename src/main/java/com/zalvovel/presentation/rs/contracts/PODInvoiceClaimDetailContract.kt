/*
 * Declares the State, Events and Effect of the screen that shows and edits the claim on one
 * invoice line; PODInvoiceClaimDetailViewModel uses them. The screen sends Events, the view model
 * answers with copies of State, and Effect carries navigation that must happen only once. The edit
 * fields in State are filled from the saved claim when the edit sheet opens, and they go to the
 * server only on OnEdit.
 */
package com.zalvovel.presentation.rs.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.rs.models.ClaimModel
import com.zalvovel.data.rs.models.ClaimReasonRow
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState
import java.io.File

class PODInvoiceClaimDetailContract {

    /**
     * The claim of one invoice line and its documents. selectedDoc is the document shown full
     * screen ("" for none); savedDocs are the claim's documents that the edit keeps.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val isArchive: Boolean = false,
        val warehouse: WarehouseModel? = null,
        val claim: ClaimModel? = null,
        val reasonList: List<ClaimReasonRow> = listOf(),
        val detail: PODInvoiceDetailRow? = null,
        val selectedDoc: String = "",
        val cookie: String = "",
        val baseUrl: String = "",
        val showEdit: Boolean = false,
        val quantity: TextFieldValue = TextFieldValue(""),
        val selectedReason: ClaimReasonRow? = null,
        val description: TextFieldValue = TextFieldValue(""),
        val selectedFiles: List<File> = listOf(),
        val savedDocs: List<String> = listOf(),
        val isEdit: Boolean = false,
        val showReasonList: Boolean = false
    ) : UiState

    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object Refresh : Event()
        data object OnNavBack : Event()
        /**
         * Saves the sheet: the view model sends the fields, then uploads selectedFiles.
         */
        data object OnEdit : Event()
        /**
         * true refills the sheet from the saved claim; false closes the sheet together with the
         * reason list.
         */
        data class OnShowEdit(val show: Boolean) : Event()
        data class OnSelectDoc(val doc: String) : Event()
        data class OnQuantityChange(val quantity: TextFieldValue) : Event()
        data class OnShowReasonList(val show: Boolean) : Event()
        data class OnSelectReason(val reason: ClaimReasonRow) : Event()
        data class OnDescriptionChange(val description: TextFieldValue) : Event()
        /**
         * Only drops the document from savedDocs. The server learns of it at save time, as one of
         * the claim's documents missing from savedDocs.
         */
        data class RemoveDoc(val doc: String) : Event()
        /**
         * Replaces selectedFiles rather than adding to them.
         */
        data class OnSelectFiles(val files: List<File>) : Event()
    }

    /**
     * NavBack is the only one-shot effect; everything else is shown through State.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
