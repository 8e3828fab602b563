/*
 * Turns one no-argument event handler from four screens into a Function0 bound to a stored event
 * callback. invoke passes that callback to the handler the selector picks from a flat table.
 * Indexes 0 to 3 reach the counting-serial screen, 4 to 20 the cycle-count detail screen, 21 to 26
 * the cycle-count list, and 27 upward the loading detail screen. This table order is what links
 * each index given at construction to the handler it runs.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;

public final class CountingScreenSelector implements Function0<Object> {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final Function1 source;

    /**
     * Each index is a position in this one table, so inserting a case shifts the meaning of every
     * later index.
     */
    public CountingScreenSelector(Function1 onEventCallback, int selector) {
        this.selector = selector;
        this.source = onEventCallback;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Function1 onEventCallback = this.source;
        switch (selector) {
            case 0:
                // Cases 0 to 3 go to CountingSerialScreenKt: closing the toast, refreshing,
                // clearing the delete selection and dismissing the confirm prompt.
                return CountingSerialScreenKt.onCloseToast(onEventCallback);
            case 1:
                return CountingSerialScreenKt.onRefresh(onEventCallback);
            case 2:
                return CountingSerialScreenKt.clearSelectionForDelete(onEventCallback);
            case 3:
                return CountingSerialScreenKt.dismissConfirm(onEventCallback);
            case 4:
                // Cases 4 to 20 go to CycleDetailScreenKt.
                return CycleDetailScreenKt.onBack(onEventCallback);
            case 5:
                return CycleDetailScreenKt.onRefresh(onEventCallback);
            case 6:
                return CycleDetailScreenKt.onCloseToast(onEventCallback);
            case 7:
                return CycleDetailScreenKt.onCloseError(onEventCallback);
            case 8:
                return CycleDetailScreenKt.onListReachEnd(onEventCallback);
            case 9:
                return CycleDetailScreenKt.onSubmit(onEventCallback);
            case 10:
                return CycleDetailScreenKt.onShowConfirmDialog(onEventCallback);
            case 11:
                return CycleDetailScreenKt.onDismissConfirmDialog(onEventCallback);
            case 12:
                return CycleDetailScreenKt.onDismissDatePicker(onEventCallback);
            case 13:
                return CycleDetailScreenKt.onExpireFieldClick(onEventCallback);
            case 14:
                return CycleDetailScreenKt.onExpireIconClick(onEventCallback);
            case 15:
                return CycleDetailScreenKt.onAddClick(onEventCallback);
            case 16:
                return CycleDetailScreenKt.onDeselectItem(onEventCallback);
            case 17:
                return CycleDetailScreenKt.onClearSearch(onEventCallback);
            case 18:
                return CycleDetailScreenKt.onScanClick(onEventCallback);
            case 19:
                return CycleDetailScreenKt.onDismissScanner(onEventCallback);
            case 20:
                return CycleDetailScreenKt.onDismissBottomSheet(onEventCallback);
            case 21:
                // Cases 21 to 26 go to CycleScreenKt, which reuses handler names from the detail
                // screen under different indexes. For example, onRefresh is 5 for the detail
                // screen and 22 here.
                return CycleScreenKt.onBack(onEventCallback);
            case 22:
                return CycleScreenKt.onRefresh(onEventCallback);
            case 23:
                return CycleScreenKt.onListReachEnd(onEventCallback);
            case 24:
                return CycleScreenKt.onCloseToast(onEventCallback);
            case 25:
                return CycleScreenKt.onCloseError(onEventCallback);
            case 26:
                return CycleScreenKt.onClearSearch(onEventCallback);
            case 27:
                // Cases 27 and up go to LoadingDetailScreenKt.
                return LoadingDetailScreenKt.onBack(onEventCallback);
            case 28:
                return LoadingDetailScreenKt.onRefresh(onEventCallback);
            // Selector 29, and every value outside 0 to 28, runs the loading detail screen's
            // onCloseToast.
            default:
                return LoadingDetailScreenKt.onCloseToast(onEventCallback);
        }
    }
}
