/*
 * Turns a bare case number into a state update that needs no captured data: invoke casts the
 * current state to the type the chosen branch expects and returns what one of twenty-nine static
 * update methods produces. Cases 0 to 7 go to handlers tied to individual requests, in the same
 * order as the request cases of ErrorStateReducer and ThrowableStateReducer. Case 8 onward goes to
 * methods on the view models themselves, grouped by screen.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Updates a pallet screen state without captured values; caseId selects the update. */
public final class StateOnlyReducer implements Function1 {
    /**
     * The only field; invoke reads nothing else, so two instances with the same number behave
     * identically.
     */
    public final int caseId;

    public StateOnlyReducer(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ranges: 0 to 7 are request handlers, 8 to 16 the confirm screen, 17 to 19 the history
        // screen, 20 to 22 the inventory screen, and 23 onward the product screen.
        switch (this.caseId) {
            // Each branch casts obj; if the state belongs to another screen than the branch
            // expects, the cast throws ClassCastException before any update runs.
            case 0:
                return PalletConfirmViewModel$confirmPallet$2$2.updateState((PalletConfirmContract.State) obj);
            case 1:
                return PalletConfirmViewModel$getPalletList$1$2.updateState((PalletConfirmContract.State) obj);
            case 2:
                return PalletConfirmViewModel$palletManifestBox$4$2.updateState((PalletConfirmContract.State) obj);
            case 3:
                return PalletInventoryHistoryViewModel$getList$4$2.updateState((PalletInventoryHistoryContract.State) obj);
            case 4:
                return PalletInventoryViewModel$getList$4$2.updateState((PalletInventoryContract.State) obj);
            case 5:
                return PalletProductViewModel$confirmPallet$2$2.updateState((PalletProductContract.State) obj);
            case 6:
                return PalletProductViewModel$getPalletProducts$3$2.updateState((PalletProductContract.State) obj);
            case 7:
                return PalletProductViewModel$palletManifestBox$4$2.updateState((PalletProductContract.State) obj);
            // Case 8 begins the view model methods; for example, StateOnlyReducer(12) calls
            // PalletConfirmViewModel.transformState on a confirm State.
            case 8:
                return PalletConfirmViewModel.updateState((PalletConfirmContract.State) obj);
            case 9:
                return PalletConfirmViewModel.copyState((PalletConfirmContract.State) obj);
            case 10:
                return PalletConfirmViewModel.nextState((PalletConfirmContract.State) obj);
            case 11:
                return PalletConfirmViewModel.modifyState((PalletConfirmContract.State) obj);
            case 12:
                return PalletConfirmViewModel.transformState((PalletConfirmContract.State) obj);
            case 13:
                return PalletConfirmViewModel.adjustState((PalletConfirmContract.State) obj);
            case 14:
                return PalletConfirmViewModel.changeState((PalletConfirmContract.State) obj);
            case 15:
                return PalletConfirmViewModel.reviseState((PalletConfirmContract.State) obj);
            case 16:
                return PalletConfirmViewModel.alterState((PalletConfirmContract.State) obj);
            case 17:
                return PalletInventoryHistoryViewModel.updateState((PalletInventoryHistoryContract.State) obj);
            case 18:
                return PalletInventoryHistoryViewModel.copyState((PalletInventoryHistoryContract.State) obj);
            case 19:
                return PalletInventoryHistoryViewModel.nextState((PalletInventoryHistoryContract.State) obj);
            case 20:
                return PalletInventoryViewModel.updateState((PalletInventoryContract.State) obj);
            case 21:
                return PalletInventoryViewModel.copyState((PalletInventoryContract.State) obj);
            case 22:
                return PalletInventoryViewModel.nextState((PalletInventoryContract.State) obj);
            case 23:
                return PalletProductViewModel.updateState((PalletProductContract.State) obj);
            case 24:
                return PalletProductViewModel.copyState((PalletProductContract.State) obj);
            case 25:
                return PalletProductViewModel.nextState((PalletProductContract.State) obj);
            case 26:
                return PalletProductViewModel.modifyState((PalletProductContract.State) obj);
            case 27:
                return PalletProductViewModel.transformState((PalletProductContract.State) obj);
            // Reached for 28 and for any value not matched above, including negatives, so an
            // out-of-range number still runs PalletProductViewModel.adjustState and needs a
            // product State.
            default:
                return PalletProductViewModel.adjustState((PalletProductContract.State) obj);
        }
    }
}
