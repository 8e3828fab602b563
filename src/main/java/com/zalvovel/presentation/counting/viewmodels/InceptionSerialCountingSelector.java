/*
 * Groups thirty state-only updates from three view models behind one raw Function1, and invoke()
 * casts its argument to the state type the selected helper expects before returning that helper's
 * result. Modes 0 to 17 go to CountingInceptionViewModel, 18 to 24 to CountingSerialViewModel, and
 * 25 onward to CountingViewModel. The caller must therefore pair each mode with the matching state
 * type. No event or other value is captured, so mode alone decides the work.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;
import kotlin.jvm.functions.Function1;

/**
 * Implemented as a raw Function1, so the compiler checks neither argument nor result type; a
 * mismatched state surfaces only as a ClassCastException inside invoke().
 */
public final class InceptionSerialCountingSelector implements Function1 {
    // Selects which state update invoke() runs.
    public final int mode;

    /**
     * There is no range check: any int is accepted, and unlisted values fall to the default
     * branch.
     */
    public InceptionSerialCountingSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // For the CountingInceptionViewModel group the helper suffix is mode plus 10; for example,
        // mode 4 runs updateState$lambda$14 and mode 17 runs updateState$lambda$27.
        switch (this.mode) {
            case 0:
                return CountingInceptionViewModel.updateState$lambda$10((CountingInceptionContract.State) obj);
            case 1:
                return CountingInceptionViewModel.updateState$lambda$11((CountingInceptionContract.State) obj);
            case 2:
                return CountingInceptionViewModel.updateState$lambda$12((CountingInceptionContract.State) obj);
            case 3:
                return CountingInceptionViewModel.updateState$lambda$13((CountingInceptionContract.State) obj);
            case 4:
                return CountingInceptionViewModel.updateState$lambda$14((CountingInceptionContract.State) obj);
            case 5:
                return CountingInceptionViewModel.updateState$lambda$15((CountingInceptionContract.State) obj);
            case 6:
                return CountingInceptionViewModel.updateState$lambda$16((CountingInceptionContract.State) obj);
            case 7:
                return CountingInceptionViewModel.updateState$lambda$17((CountingInceptionContract.State) obj);
            case 8:
                return CountingInceptionViewModel.updateState$lambda$18((CountingInceptionContract.State) obj);
            case 9:
                return CountingInceptionViewModel.updateState$lambda$19((CountingInceptionContract.State) obj);
            case 10:
                return CountingInceptionViewModel.updateState$lambda$20((CountingInceptionContract.State) obj);
            case 11:
                return CountingInceptionViewModel.updateState$lambda$21((CountingInceptionContract.State) obj);
            case 12:
                return CountingInceptionViewModel.updateState$lambda$22((CountingInceptionContract.State) obj);
            case 13:
                return CountingInceptionViewModel.updateState$lambda$23((CountingInceptionContract.State) obj);
            case 14:
                return CountingInceptionViewModel.updateState$lambda$24((CountingInceptionContract.State) obj);
            case 15:
                return CountingInceptionViewModel.updateState$lambda$25((CountingInceptionContract.State) obj);
            case 16:
                return CountingInceptionViewModel.updateState$lambda$26((CountingInceptionContract.State) obj);
            case 17:
                return CountingInceptionViewModel.updateState$lambda$27((CountingInceptionContract.State) obj);
            case 18:
                // The serial helpers restart at suffix 0, so mode 18 runs updateState$lambda$0 and
                // mode 24 runs updateState$lambda$6; these expect CountingSerialContract.State.
                return CountingSerialViewModel.updateState$lambda$0((CountingSerialContract.State) obj);
            case 19:
                return CountingSerialViewModel.updateState$lambda$1((CountingSerialContract.State) obj);
            case 20:
                return CountingSerialViewModel.updateState$lambda$2((CountingSerialContract.State) obj);
            case 21:
                return CountingSerialViewModel.updateState$lambda$3((CountingSerialContract.State) obj);
            case 22:
                return CountingSerialViewModel.updateState$lambda$4((CountingSerialContract.State) obj);
            case 23:
                return CountingSerialViewModel.updateState$lambda$5((CountingSerialContract.State) obj);
            case 24:
                return CountingSerialViewModel.updateState$lambda$6((CountingSerialContract.State) obj);
            case 25:
                // From here the helpers take CountingContract.State and carry purpose names rather
                // than a plain updateState series.
                return CountingViewModel.clearErrorMessage$lambda$9((CountingContract.State) obj);
            case 26:
                return CountingViewModel.loadingNextPage$lambda$13((CountingContract.State) obj);
            case 27:
                return CountingViewModel.refreshingState$lambda$11((CountingContract.State) obj);
            case 28:
                return CountingViewModel.resetSearchLoading$lambda$16((CountingContract.State) obj);
            default:
                // Any mode above 28 or below 0 lands here and casts to CountingContract.State, so
                // an out-of-range mode handed another state type fails on that cast.
                return CountingViewModel.nextSupplierPage$lambda$23((CountingContract.State) obj);
        }
    }
}
