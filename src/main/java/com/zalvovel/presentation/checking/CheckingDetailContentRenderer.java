/*
 * Adapts one of four bottom-sheet content functions to the three-argument Function3 shape, picking
 * the target by the kind fixed at construction. The constructor captures a UI state, an event
 * callback, a FocusRequester, a CoroutineScope and a SheetState. Each invoke call casts its three
 * arguments to a ColumnScope, a Composer and an int, and passes them after the captured values to
 * the chosen function. The captured state must be the concrete State type that matches the kind,
 * because each branch casts it.
 */
package com.zalvovel.presentation.checking;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class CheckingDetailContentRenderer implements Function3 {
    /**
     * Selects the branch in invoke: 0 is the checking detail sheet, 1 the cycle detail sheet, 2
     * the claim edit sheet, and any other value the invoice detail sheet.
     */
    public final int kind;
    /**
     * Held as the general UiState type and cast per branch, so a state of the wrong concrete type
     * throws ClassCastException only when invoke runs, not at construction.
     */
    public final UiState uiState;
    public final Function1 callback;
    public final FocusRequester listener;
    public final CoroutineScope owner;
    public final SheetState data;

    public CheckingDetailContentRenderer(UiState state, Function1 onEvent, FocusRequester listener, CoroutineScope owner, SheetState sheetState, int i) {
        this.kind = i;
        this.uiState = state;
        this.callback = onEvent;
        this.listener = listener;
        this.owner = owner;
        this.data = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    CheckingDetailContract.State state = (CheckingDetailContract.State) this.uiState;
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    Function1 onEvent = this.callback;
                    FocusRequester listener = this.listener;
                    CoroutineScope owner = this.owner;
                    SheetState sheetState = this.data;
                    return CheckingDetailScreenKt.bottomSheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
            case 1:
                {
                    // This branch uses the fully qualified cycle-count State, so the captured
                    // state must come from that screen's contract.
                    com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.State state = (com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.State) this.uiState;
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    Function1 onEvent = this.callback;
                    FocusRequester listener = this.listener;
                    CoroutineScope owner = this.owner;
                    SheetState sheetState = this.data;
                    return CycleDetailScreenKt.bottomSheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
            case 2:
                {
                    PODInvoiceClaimDetailContract.State state = (PODInvoiceClaimDetailContract.State) this.uiState;
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    Function1 onEvent = this.callback;
                    FocusRequester listener = this.listener;
                    CoroutineScope owner = this.owner;
                    SheetState sheetState = this.data;
                    return PODInvoiceClaimDetailScreenKt.editClaimSheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
            // Catches every kind other than 0, 1 and 2, negatives included; for example, kind 3
            // and kind -1 both reach the invoice detail sheet.
            default:
                {
                    PODInvoiceDetailContract.State state = (PODInvoiceDetailContract.State) this.uiState;
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    Function1 onEvent = this.callback;
                    FocusRequester listener = this.listener;
                    CoroutineScope owner = this.owner;
                    SheetState sheetState = this.data;
                    return PODInvoiceDetailScreenKt.sheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
        }
    }
}
