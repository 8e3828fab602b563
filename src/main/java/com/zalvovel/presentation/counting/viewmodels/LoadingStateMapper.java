/*
 * Wraps a Loading value as a Kotlin Function1 over a screen's State. invoke passes it with the
 * incoming state to that screen's applyLoading and returns the result. The variant chooses one of
 * six screens.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class LoadingStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Uses the same screen numbers as FlagStateMapper, so for a given screen one variant value
     * serves both mappers. Unlisted values, negative included, go to CountingViewModel.
     */
    public final int variant;
    public final Loading loading;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // Each case casts to its own screen's State, so a State from another screen throws
        // ClassCastException instead of being updated.
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel.applyLoading(this.loading, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel.applyLoading(this.loading, (CountingDetailContract.State) state);
            case 2:
                return CountingInceptionByPartnerViewModel.applyLoading(this.loading, (CountingInceptionByPartnerContract.State) state);
            case 3:
                return CountingInceptionViewModel.applyLoading(this.loading, (CountingInceptionContract.State) state);
            case 4:
                return CountingSerialViewModel.applyLoading(this.loading, (CountingSerialContract.State) state);
            default:
                return CountingViewModel.applyLoading(this.loading, (CountingContract.State) state);
        }
    }

    /**
     * Stores both values without checks; a null loading is passed through to applyLoading
     * unchanged.
     */
    public LoadingStateMapper(Loading loading, int variant) {
        this.variant = variant;
        this.loading = loading;
    }
}
