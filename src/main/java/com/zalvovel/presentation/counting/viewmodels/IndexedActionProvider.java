package com.zalvovel.presentation.counting.viewmodels;

/**
 * Returns a value chosen by the variant alone, with no state or payload.
 */
public final class IndexedActionProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 to 4 call createEffect on one operation class per screen, 5 to 9 the screens' own
        // provideEffect. Any other value gives CountingViewModel.provideEffect, which has no
        // operation-class counterpart here.
        // A compiled holder whose name kotlinc now gives its own lambda class ($done$2$2 and the
        // like) has its members on the view model, named after the operation (doneApplyError).
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel$getList$4$2.createEffect();
            case 1:
                return CountingDetailViewModel$getReceivingDetailList$2$2.createEffect();
            case 2:
                return CountingInceptionByPartnerViewModel.doneCreateEffect();
            case 3:
                return CountingInceptionViewModel.doneCreateEffect();
            case 4:
                return CountingSerialViewModel.confirmCreateEffect();
            case 5:
                return CountingDetailByPartnerViewModel.provideEffect();
            case 6:
                return CountingDetailViewModel.provideEffect();
            case 7:
                return CountingInceptionByPartnerViewModel.provideEffect();
            case 8:
                return CountingInceptionViewModel.provideEffect();
            case 9:
                return CountingSerialViewModel.provideEffect();
            default:
                return CountingViewModel.provideEffect();
        }
    }

    public IndexedActionProvider(int variant) {
        this.variant = variant;
    }
}
