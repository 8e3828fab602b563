/*
 * Turns a boolean into a Kotlin Function1 over a screen's State. invoke hands the stored flag and
 * the incoming state to the applyFlag of the screen chosen by variant and returns its result. The
 * variant must match the State class passed in, since each case casts to that screen's contract.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class FlagStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    /**
     * Forwarded as it is; the mapper never branches on it, and only the chosen applyFlag reads it.
     */
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // Numbering matches LoadingStateMapper: 0 partner detail, 1 detail, 2 inception by
        // partner, 3 inception, 4 serial, anything else the counting list.
        // CountingViewModel$3$1 is now the name of kotlinc's own collector class, so its applyFlag
        // sits on CountingViewModel.
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel$2$1.applyFlag(this.flag, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel$3$1.applyFlag(this.flag, (CountingDetailContract.State) state);
            case 2:
                return CountingInceptionByPartnerViewModel$2$1.applyFlag(this.flag, (CountingInceptionByPartnerContract.State) state);
            case 3:
                return CountingInceptionViewModel$2$1.applyFlag(this.flag, (CountingInceptionContract.State) state);
            case 4:
                return CountingSerialViewModel$2$1.applyFlag(this.flag, (CountingSerialContract.State) state);
            default:
                return CountingViewModel.applyFlag(this.flag, (CountingContract.State) state);
        }
    }

    /**
     * Takes the variant first and the flag second, unlike the other mappers here that carry a
     * payload, which take the payload before the variant.
     */
    public FlagStateMapper(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }
}
