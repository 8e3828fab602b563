/*
 * Builds a Kotlin Function1 over a screen's State that carries no payload. invoke casts the
 * incoming state to the contract class the variant implies and returns what the chosen static
 * updateState, resetState, clearState or refreshState method makes of it. Cases 0 to 23 reach
 * per-operation handlers. Cases 24 to 27 reach the partner detail view model's own four methods,
 * and 28 plus the default reach the detail view model's own pair.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class IndexedStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * The only field, so the variant alone decides both the handler and the State class that the
     * argument must be.
     */
    public final int variant;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // Cases 0 to 23 use the operation classes of ThrowableStateMapper and ErrorStateMapper,
        // with another numbering. Operations with both updateState and resetState take two numbers
        // (3, 8, 10, 15, 17), and getReasonList has none. So variant 11 is inception delete here
        // but getReasonList in ErrorStateMapper.
        // A compiled holder whose name kotlinc now gives its own lambda class ($done$2$2 and the
        // like) has its members on the view model, named after the operation (doneApplyError).
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel$getList$4$2.updateState((CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel.doneUpdateState((CountingDetailContract.State) state);
            // Where an operation has both methods, updateState takes the lower number and
            // resetState the next one, as with 2 and 3 for getReceivingDetailList.
            case 2:
                return CountingDetailViewModel$getReceivingDetailList$2$2.updateState((CountingDetailContract.State) state);
            case 3:
                return CountingDetailViewModel$getReceivingDetailList$2$2.resetState((CountingDetailContract.State) state);
            case 4:
                return CountingInceptionByPartnerViewModel.deleteUpdateState((CountingInceptionByPartnerContract.State) state);
            case 5:
                return CountingInceptionByPartnerViewModel.doneUpdateState((CountingInceptionByPartnerContract.State) state);
            case 6:
                return CountingInceptionByPartnerViewModel$getItems$2$2.updateState((CountingInceptionByPartnerContract.State) state);
            case 7:
                return CountingInceptionByPartnerViewModel$insert$7$2.updateState((CountingInceptionByPartnerContract.State) state);
            case 8:
                return CountingInceptionByPartnerViewModel$insert$7$2.resetState((CountingInceptionByPartnerContract.State) state);
            case 9:
                return CountingInceptionByPartnerViewModel$insertWeight$4$2.updateState((CountingInceptionByPartnerContract.State) state);
            case 10:
                return CountingInceptionByPartnerViewModel$insertWeight$4$2.resetState((CountingInceptionByPartnerContract.State) state);
            case 11:
                return CountingInceptionViewModel.deleteUpdateState((CountingInceptionContract.State) state);
            case 12:
                return CountingInceptionViewModel.doneUpdateState((CountingInceptionContract.State) state);
            case 13:
                return CountingInceptionViewModel$getItems$2$2.updateState((CountingInceptionContract.State) state);
            case 14:
                return CountingInceptionViewModel$insert$16$2.updateState((CountingInceptionContract.State) state);
            case 15:
                return CountingInceptionViewModel$insert$16$2.resetState((CountingInceptionContract.State) state);
            case 16:
                return CountingInceptionViewModel$insertWeight$14$2.updateState((CountingInceptionContract.State) state);
            case 17:
                return CountingInceptionViewModel$insertWeight$14$2.resetState((CountingInceptionContract.State) state);
            case 18:
                return CountingSerialViewModel.confirmUpdateState((CountingSerialContract.State) state);
            case 19:
                return CountingSerialViewModel.deleteSerialUpdateState((CountingSerialContract.State) state);
            case 20:
                return CountingSerialViewModel$getList$4$2.updateState((CountingSerialContract.State) state);
            case 21:
                return CountingSerialViewModel.scanSerialUpdateState((CountingSerialContract.State) state);
            case 22:
                return CountingViewModel$getCountingByPartner$4$2.updateState((CountingContract.State) state);
            // 22 and 23 are the only counting-list cases, so a CountingContract.State passed with
            // 24 or above fails the cast.
            case 23:
                return CountingViewModel.getCountingListUpdateState((CountingContract.State) state);
            // From here the targets are view model methods with no operation in their name.
            // Variants 24 to 27 all expect a CountingPartnerDetailContract.State.
            case 24:
                return CountingDetailByPartnerViewModel.updateState((CountingPartnerDetailContract.State) state);
            case 25:
                return CountingDetailByPartnerViewModel.resetState((CountingPartnerDetailContract.State) state);
            case 26:
                return CountingDetailByPartnerViewModel.clearState((CountingPartnerDetailContract.State) state);
            case 27:
                return CountingDetailByPartnerViewModel.refreshState((CountingPartnerDetailContract.State) state);
            // Unlike the other mappers, the default here is not the counting list. Variant 28
            // gives CountingDetailViewModel.updateState, and any value outside 0 to 28, negative
            // included, gives its resetState, so it needs a CountingDetailContract.State.
            case 28:
                return CountingDetailViewModel.updateState((CountingDetailContract.State) state);
            default:
                return CountingDetailViewModel.resetState((CountingDetailContract.State) state);
        }
    }

    /**
     * Stores the variant without a range check, so an out-of-range value is accepted here and only
     * routed when invoke runs.
     */
    public IndexedStateMapper(int variant) {
        this.variant = variant;
    }
}
