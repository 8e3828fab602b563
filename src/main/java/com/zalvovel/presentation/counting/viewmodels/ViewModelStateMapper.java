/*
 * Pairs a view model instance with a state update. invoke casts the stored BaseViewModel to the
 * concrete view model that the variant names and casts the incoming state to that screen's State.
 * It returns whatever that class's static applyModel returns.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.common.utils.BaseViewModel;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class ViewModelStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final BaseViewModel model;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // Five cases: 0 partner detail, 1 detail, 2 inception, 3 serial, and any other value
        // counting. Variant 2 here is inception, while LoadingStateMapper's 2 is inception by
        // partner. Both casts must match, or ClassCastException is thrown.
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel.applyModel((CountingDetailByPartnerViewModel) this.model, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel.applyModel((CountingDetailViewModel) this.model, (CountingDetailContract.State) state);
            case 2:
                return CountingInceptionViewModel.applyModel((CountingInceptionViewModel) this.model, (CountingInceptionContract.State) state);
            case 3:
                return CountingSerialViewModel.applyModel((CountingSerialViewModel) this.model, (CountingSerialContract.State) state);
            default:
                return CountingViewModel.applyModel((CountingViewModel) this.model, (CountingContract.State) state);
        }
    }

    public ViewModelStateMapper(BaseViewModel baseViewModel, int variant) {
        this.variant = variant;
        this.model = baseViewModel;
    }
}
