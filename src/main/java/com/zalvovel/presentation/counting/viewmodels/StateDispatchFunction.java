/*
 * Collects thirty state-only updates across three view models into one raw Function1, where mode
 * picks both the helper and the state type its argument is cast to. Modes 0 to 4 take
 * CountingDetailContract.State, 5 to 19 take CountingInceptionByPartnerContract.State, and 20
 * onward take CountingInceptionContract.State. Nothing besides mode is captured, so one instance
 * always performs the same update on whatever state it is handed.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import kotlin.jvm.functions.Function1;

/**
 * A raw Function1, so a state of the wrong type is caught only by the cast inside invoke(), as a
 * ClassCastException.
 */
public final class StateDispatchFunction implements Function1 {
    // Selects which state update invoke() runs.
    public final int mode;

    /**
     * Any int is accepted; values outside 0 to 28 reach the default branch.
     */
    public StateDispatchFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            // Mode order does not follow the helpers' numeric suffixes; for example, mode 0 runs
            // nextPage$lambda$2 while mode 1 runs markDone$lambda$1.
            case 0:
                return CountingDetailViewModel.nextPage$lambda$2((CountingDetailContract.State) obj);
            case 1:
                return CountingDetailViewModel.markDone$lambda$1((CountingDetailContract.State) obj);
            case 2:
                return CountingDetailViewModel.resetCountingList$lambda$6((CountingDetailContract.State) obj);
            case 3:
                return CountingDetailViewModel.resetPaging$lambda$5((CountingDetailContract.State) obj);
            case 4:
                return CountingDetailViewModel.clearKeyword$lambda$4((CountingDetailContract.State) obj);
            case 5:
                // Modes 5 to 13 route to the error and warning helpers of
                // CountingInceptionByPartnerViewModel. Modes 6 and 19 both call helpers suffixed
                // $lambda$8, but they are differently named, so they are distinct methods.
                return CountingInceptionByPartnerViewModel.showWeightRequiredError$lambda$95((CountingInceptionByPartnerContract.State) obj);
            case 6:
                return CountingInceptionByPartnerViewModel.clearErrorMessage$lambda$8((CountingInceptionByPartnerContract.State) obj);
            case 7:
                return CountingInceptionByPartnerViewModel.clearWarningMessage$lambda$43((CountingInceptionByPartnerContract.State) obj);
            case 8:
                return CountingInceptionByPartnerViewModel.showFillAllFieldsError$lambda$53((CountingInceptionByPartnerContract.State) obj);
            case 9:
                return CountingInceptionByPartnerViewModel.showQuantityNegativeError$lambda$55((CountingInceptionByPartnerContract.State) obj);
            case 10:
                return CountingInceptionByPartnerViewModel.showWeightPcbError$lambda$93((CountingInceptionByPartnerContract.State) obj);
            case 11:
                return CountingInceptionByPartnerViewModel.showPcbError$lambda$88((CountingInceptionByPartnerContract.State) obj);
            case 12:
                return CountingInceptionByPartnerViewModel.showInvalidQuantityError$lambda$58((CountingInceptionByPartnerContract.State) obj);
            case 13:
                return CountingInceptionByPartnerViewModel.showBoxQuantityError$lambda$60((CountingInceptionByPartnerContract.State) obj);
            case 14:
                // Modes 14 to 17 run the adding, completing, deleting and weight-adding helpers,
                // and 18 and 19 run the page increment and reset.
                return CountingInceptionByPartnerViewModel.startAdding$lambda$71((CountingInceptionByPartnerContract.State) obj);
            case 15:
                return CountingInceptionByPartnerViewModel.setCompleting$lambda$80((CountingInceptionByPartnerContract.State) obj);
            case 16:
                return CountingInceptionByPartnerViewModel.setDeleting$lambda$76((CountingInceptionByPartnerContract.State) obj);
            case 17:
                return CountingInceptionByPartnerViewModel.startAddingWeight$lambda$74((CountingInceptionByPartnerContract.State) obj);
            case 18:
                return CountingInceptionByPartnerViewModel.incrementPage$lambda$17((CountingInceptionByPartnerContract.State) obj);
            case 19:
                return CountingInceptionByPartnerViewModel.resetPage$lambda$8((CountingInceptionByPartnerContract.State) obj);
            case 20:
                // From mode 20 the CountingInceptionViewModel helper suffix is mode minus 20, so
                // mode 23 runs updateState$lambda$3. The other selector class continues this
                // series from updateState$lambda$10.
                return CountingInceptionViewModel.updateState$lambda$0((CountingInceptionContract.State) obj);
            case 21:
                return CountingInceptionViewModel.updateState$lambda$1((CountingInceptionContract.State) obj);
            case 22:
                return CountingInceptionViewModel.updateState$lambda$2((CountingInceptionContract.State) obj);
            case 23:
                return CountingInceptionViewModel.updateState$lambda$3((CountingInceptionContract.State) obj);
            case 24:
                return CountingInceptionViewModel.updateState$lambda$4((CountingInceptionContract.State) obj);
            case 25:
                return CountingInceptionViewModel.updateState$lambda$5((CountingInceptionContract.State) obj);
            case 26:
                return CountingInceptionViewModel.updateState$lambda$6((CountingInceptionContract.State) obj);
            case 27:
                return CountingInceptionViewModel.updateState$lambda$7((CountingInceptionContract.State) obj);
            case 28:
                return CountingInceptionViewModel.updateState$lambda$8((CountingInceptionContract.State) obj);
            default:
                // Modes above 28 or below 0 run updateState$lambda$9 after a cast to
                // CountingInceptionContract.State.
                return CountingInceptionViewModel.updateState$lambda$9((CountingInceptionContract.State) obj);
        }
    }
}
