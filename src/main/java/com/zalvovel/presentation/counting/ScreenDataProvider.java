/*
 * Turns a no-argument call into a call on one of the click, refresh and dialog handlers of the
 * counting inception, partner detail, counting list and counting serial screens. Each target
 * receives only the captured onEvent, and invoke returns whatever that target returns. The index
 * is fixed at construction, so each distinct action needs its own instance.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/** No-argument screen callbacks bound to an event handler, chosen by {@code index}. */
public final class ScreenDataProvider implements Function0 {

    /**
     * Ranges: 0 to 8 belong to the inception screen, 9 to 15 to the partner detail screen, 16 to
     * 22 to the counting list and 23 onward to the serial screen; for example index 12 calls
     * CountingPartnerDetailScreenKt.onSearchClick.
     */
    public final int index;

    public final Function1 onEvent;

    /**
     * Neither value is checked here; an index outside 0 to 28 is still accepted and reaches the
     * serial screen's retry handler.
     */
    public ScreenDataProvider(Function1 onEvent, int index) {
        this.index = index;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Several screens share handler names such as onBackClick, onScanClick or onRetryClick, so
        // the index, not the name, decides which screen's handler runs: 0, 9, 16 and 23 each call
        // a different onBackClick.
        switch (this.index) {
            case 0:
                return CountingInceptionScreenKt.onBackClick(this.onEvent);
            case 1:
                return CountingInceptionScreenKt.onConfirmClick(this.onEvent);
            case 2:
                return CountingInceptionScreenKt.onCancelClick(this.onEvent);
            case 3:
                return CountingInceptionScreenKt.onClearPalletClick(this.onEvent);
            case 4:
                return CountingInceptionScreenKt.onClearSerialClick(this.onEvent);
            case 5:
                return CountingInceptionScreenKt.onScanClick(this.onEvent);
            case 6:
                return CountingInceptionScreenKt.onSaveClick(this.onEvent);
            case 7:
                return CountingInceptionScreenKt.onDismissDialog(this.onEvent);
            case 8:
                return CountingInceptionScreenKt.onRetryClick(this.onEvent);
            case 9:
                return CountingPartnerDetailScreenKt.onBackClick(this.onEvent);
            case 10:
                return CountingPartnerDetailScreenKt.onRefresh(this.onEvent);
            case 11:
                return CountingPartnerDetailScreenKt.onSortClick(this.onEvent);
            case 12:
                return CountingPartnerDetailScreenKt.onSearchClick(this.onEvent);
            case 13:
                return CountingPartnerDetailScreenKt.onDismissSort(this.onEvent);
            case 14:
                return CountingPartnerDetailScreenKt.onStartClick(this.onEvent);
            case 15:
                return CountingPartnerDetailScreenKt.onRetryClick(this.onEvent);
            case 16:
                return CountingScreenKt.onBackClick(this.onEvent);
            case 17:
                return CountingScreenKt.onRefresh(this.onEvent);
            case 18:
                return CountingScreenKt.onSortClick(this.onEvent);
            case 19:
                return CountingScreenKt.onSearchClick(this.onEvent);
            case 20:
                return CountingScreenKt.onDismissSort(this.onEvent);
            case 21:
                return CountingScreenKt.onRetryClick(this.onEvent);
            case 22:
                return CountingScreenKt.onScanClick(this.onEvent);
            case 23:
                return CountingSerialScreenKt.onBackClick(this.onEvent);
            case 24:
                return CountingSerialScreenKt.onRefresh(this.onEvent);
            case 25:
                return CountingSerialScreenKt.onSaveClick(this.onEvent);
            case 26:
                return CountingSerialScreenKt.onScanClick(this.onEvent);
            case 27:
                return CountingSerialScreenKt.onDismissDialog(this.onEvent);
            case 28:
                return CountingSerialScreenKt.onConfirmClick(this.onEvent);
            // Reached by index 29 and by every index not listed, including negative ones.
            default:
                return CountingSerialScreenKt.onRetryClick(this.onEvent);
        }
    }
}
