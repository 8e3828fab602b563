/*
 * Routes a bottom sheet's column content to one of seven screen renderers across the cycle count,
 * pallet, return receiving, RS integration and transfer features. The constructor captures a UI
 * state, an event callback, a coroutine scope and a sheet state. Compose then calls invoke with
 * the column scope, Composer and an integer, and invoke forwards the captured values and these
 * three arguments to the renderer chosen by kind. The captured state must be the contract State
 * type that matches kind, because each branch casts it down.
 */
package com.zalvovel.presentation.cycle_count;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.transfer.TransferScreenKt;
import com.zalvovel.presentation.transfer.contracts.TransferContract;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentRouter implements Function3 {
    // Selects which screen's sheet content this instance renders.
    public final int kind;

    public final UiState state;

    public final Function1 onEvent;

    public final CoroutineScope sheetCallback;

    /**
     * Stores modalSheetState in onNavigate, the field declared below invoke. Every field is final,
     * so kind and the captured values are fixed for the life of the instance.
     */
    public ScreenContentRouter(UiState uiState, Function1 onEventCallback, CoroutineScope sheetCallback, SheetState modalSheetState, int kind) {
        this.kind = kind;
        this.state = uiState;
        this.onEvent = onEventCallback;
        this.sheetCallback = sheetCallback;
        this.onNavigate = modalSheetState;
    }

    @Override
    public final Object invoke(Object dialogScope, Object composer, Object force) {
        // Kinds 0 to 5 map to cycle detail, pallet confirm, pallet product, return detail modal,
        // return and RS integration. Every other value, negative ones included, reaches the
        // transfer screen.
        switch (this.kind) {
            case 0:
                // Each argument is cast to the type its renderer expects, so a mismatched state
                // throws ClassCastException during composition. For example, kind 0 given a
                // TransferContract.State fails this way.
                return CycleDetailScreenKt.cycleDetailScreen((CycleDetailContract.State) this.state, this.onEvent, this.sheetCallback, this.onNavigate, (ColumnScope) dialogScope, (Composer) composer, (Integer) force);
            case 1:
                return PalletConfirmScreenKt.palletConfirmScreen((PalletConfirmContract.State) this.state, this.onEvent, this.sheetCallback, this.onNavigate, (ColumnScope) dialogScope, (Composer) composer, (Integer) force);
            case 2:
                return PalletProductScreenKt.palletProductScreen((PalletProductContract.State) this.state, this.onEvent, this.sheetCallback, this.onNavigate, (ColumnScope) dialogScope, (Composer) composer, (Integer) force);
            case 3:
                return ReturnDetailScreenKt.addReturnDetailModal((ReturnDetailContract.State) this.state, this.onEvent, this.sheetCallback, this.onNavigate, (ColumnScope) dialogScope, (Composer) composer, (Integer) force);
            case 4:
                return ReturnScreenKt.returnScreen((ReturnReceivingContract.State) this.state, this.onEvent, this.sheetCallback, this.onNavigate, (ColumnScope) dialogScope, (Composer) composer, (Integer) force);
            case 5:
                return RSIntegrationScreenKt.rsIntegrationScreen((RSIntegrationContract.State) this.state, this.onEvent, this.sheetCallback, this.onNavigate, (ColumnScope) dialogScope, (Composer) composer, (Integer) force);
            default:
                return TransferScreenKt.transferScreen((TransferContract.State) this.state, this.onEvent, this.sheetCallback, this.onNavigate, (ColumnScope) dialogScope, (Composer) composer, (Integer) force);
        }
    }

    /**
     * Sheet state handed to every renderer, taken from the constructor's modalSheetState
     * parameter.
     */
    public final SheetState onNavigate;
}
