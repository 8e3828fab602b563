/*
 * Turns a CountingInceptionByPartnerContract.Event into a one-argument state function. Given a
 * CountingInceptionByPartnerContract.State, invoke() passes the event and that state to one of
 * seven CountingInceptionByPartnerViewModel helpers and returns the result. mode is set once in
 * the constructor and decides which helper runs on every call, so one instance always applies the
 * same update.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;

public final class InceptionByPartnerEventReducer implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    /**
     * Shared by all seven branches and forwarded as is.
     */
    public final CountingInceptionByPartnerContract.Event event;

    public InceptionByPartnerEventReducer(CountingInceptionByPartnerContract.Event event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 through 5 cover expiry date, date picker, item selection, confirm dialog, box
        // quantity and selected date; any other value, for example 6 or 99, runs setBatchNumber.
        // The argument must be a CountingInceptionByPartnerContract.State, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return CountingInceptionByPartnerViewModel.setExpireDate$lambda$22(this.event, (CountingInceptionByPartnerContract.State) obj);
            case 1:
                return CountingInceptionByPartnerViewModel.showDatePicker$lambda$20(this.event, (CountingInceptionByPartnerContract.State) obj);
            case 2:
                return CountingInceptionByPartnerViewModel.selectItem$lambda$41(this.event, (CountingInceptionByPartnerContract.State) obj);
            case 3:
                return CountingInceptionByPartnerViewModel.setConfirmDialog$lambda$83(this.event, (CountingInceptionByPartnerContract.State) obj);
            case 4:
                return CountingInceptionByPartnerViewModel.setBoxQuantity$lambda$35(this.event, (CountingInceptionByPartnerContract.State) obj);
            case 5:
                return CountingInceptionByPartnerViewModel.setSelectedDate$lambda$33(this.event, (CountingInceptionByPartnerContract.State) obj);
            default:
                return CountingInceptionByPartnerViewModel.setBatchNumber$lambda$10(this.event, (CountingInceptionByPartnerContract.State) obj);
        }
    }
}
