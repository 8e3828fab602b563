/*
 * Turns one event handler from several screens into a no-argument function that forwards the
 * stored event callback. The selector, fixed at construction, indexes a flat table. Indexes 0 and
 * 1 reach the counting-detail screen, 2 to 18 the by-partner screen, and 19 upward the
 * counting-inception screen. Every handler receives the same callback, so this one type serves
 * back, refresh, submit, dialog, date-picker and list-end actions.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountingInceptionLambda implements Function0<Object> {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final Function1 source;

    /**
     * The index alone picks the handler, so inserting or reordering cases changes what every
     * existing index runs.
     */
    public CountingInceptionLambda(Function1 onEventCallback, int selector) {
        this.selector = selector;
        this.source = onEventCallback;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Function1 onEventCallback = this.source;
        switch (selector) {
            case 0:
                // Cases 0 and 1 are the only ones that forward to the counting-detail screen.
                return CountingDetailScreenKt.onBack(onEventCallback);
            case 1:
                return CountingDetailScreenKt.onRefresh(onEventCallback);
            case 2:
                // Cases 2 through 18 target the by-partner screen, which has separate plain and
                // packed handlers for list end and expire-date clicks. For example, onListReachEnd
                // is 8 and onPackedReachEnd is 9.
                return CountingInceptionByPartnerScreenKt.onExpireFieldClick(onEventCallback);
            case 3:
                return CountingInceptionByPartnerScreenKt.onExpireIconClick(onEventCallback);
            case 4:
                return CountingInceptionByPartnerScreenKt.onAddWeight(onEventCallback);
            case 5:
                return CountingInceptionByPartnerScreenKt.onAddClick(onEventCallback);
            case 6:
                return CountingInceptionByPartnerScreenKt.onBack(onEventCallback);
            case 7:
                return CountingInceptionByPartnerScreenKt.onShowConfirmDialog(onEventCallback);
            case 8:
                return CountingInceptionByPartnerScreenKt.onListReachEnd(onEventCallback);
            case 9:
                return CountingInceptionByPartnerScreenKt.onPackedReachEnd(onEventCallback);
            case 10:
                return CountingInceptionByPartnerScreenKt.onPackedExpireIconClick(onEventCallback);
            case 11:
                return CountingInceptionByPartnerScreenKt.onPackedExpireFieldClick(onEventCallback);
            case 12:
                return CountingInceptionByPartnerScreenKt.onSubmit(onEventCallback);
            case 13:
                return CountingInceptionByPartnerScreenKt.onCloseError(onEventCallback);
            case 14:
                return CountingInceptionByPartnerScreenKt.onHideToast(onEventCallback);
            case 15:
                return CountingInceptionByPartnerScreenKt.onRefresh(onEventCallback);
            case 16:
                return CountingInceptionByPartnerScreenKt.onDismissDatePicker(onEventCallback);
            case 17:
                return CountingInceptionByPartnerScreenKt.onDeselectItem(onEventCallback);
            case 18:
                return CountingInceptionByPartnerScreenKt.onDismissConfirmDialog(onEventCallback);
            case 19:
                // Cases 19 and up target the counting-inception screen, which reuses handler names
                // from the by-partner block under different indexes.
                return CountingInceptionScreenKt.onBack(onEventCallback);
            case 20:
                return CountingInceptionScreenKt.onRefresh(onEventCallback);
            case 21:
                return CountingInceptionScreenKt.onSubmit(onEventCallback);
            case 22:
                return CountingInceptionScreenKt.onCloseError(onEventCallback);
            case 23:
                return CountingInceptionScreenKt.onHideToast(onEventCallback);
            case 24:
                return CountingInceptionScreenKt.onListReachEnd(onEventCallback);
            case 25:
                return CountingInceptionScreenKt.onShowConfirmDialog(onEventCallback);
            case 26:
                return CountingInceptionScreenKt.onDismissConfirmDialog(onEventCallback);
            case 27:
                return CountingInceptionScreenKt.onDismissDatePicker(onEventCallback);
            case 28:
                return CountingInceptionScreenKt.onExpireFieldClick(onEventCallback);
            // Any selector above 28 or below 0 runs onExpireIconClick instead of failing.
            default:
                return CountingInceptionScreenKt.onExpireIconClick(onEventCallback);
        }
    }
}
