/*
 * Turns one shared Function1 event callback into a no-argument action, with an integer fixed at
 * construction choosing which screen handler receives it. A caller builds one instance per
 * handler. Each invoke passes the stored callback to a static method on the loading detail,
 * loading list, manual putaway detail, manual putaway list or putaway screen class and returns
 * that method's result. Both fields are final and set only in the constructor, so every call on an
 * instance reaches the same handler with the same callback.
 */
package com.zalvovel.presentation.loading;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;

public final class LoadingScreenSupplier implements Function0 {
    /**
     * Picks the target handler. Values 0 to 28 each map to one fixed handler, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int classId;
    /**
     * Handed unchanged to the selected handler; invoke itself never calls it.
     */
    public final Function1 callback;

    public LoadingScreenSupplier(Function1 onEventCallback, int i) {
        this.classId = i;
        this.callback = onEventCallback;
    }

    @Override
    public final Object invoke() {
        // Ids 0-4 go to the loading detail screen, 5-10 to the loading list screen, 11-22 to the
        // manual putaway detail screen and 23-28 to the manual putaway list screen. For example,
        // id 7 calls LoadingScreenKt.onSortClick with the stored callback.
        switch (this.classId) {
            case 0:
                return LoadingDetailScreenKt.onBackClick(this.callback);
            case 1:
                return LoadingDetailScreenKt.onRefresh(this.callback);
            case 2:
                return LoadingDetailScreenKt.onSortClick(this.callback);
            case 3:
                return LoadingDetailScreenKt.onDismissError(this.callback);
            case 4:
                return LoadingDetailScreenKt.onCompleteClick(this.callback);
            case 5:
                return LoadingScreenKt.onBackClick(this.callback);
            case 6:
                return LoadingScreenKt.onRefresh(this.callback);
            case 7:
                return LoadingScreenKt.onSortClick(this.callback);
            case 8:
                return LoadingScreenKt.onDismissError(this.callback);
            case 9:
                return LoadingScreenKt.onSearchClear(this.callback);
            case 10:
                return LoadingScreenKt.onFilterClick(this.callback);
            case 11:
                return ManualPutawayDetailScreenKt.onBackClick(this.callback);
            case 12:
                return ManualPutawayDetailScreenKt.onRefresh(this.callback);
            case 13:
                return ManualPutawayDetailScreenKt.onDismissError(this.callback);
            case 14:
                return ManualPutawayDetailScreenKt.onConfirmClick(this.callback);
            case 15:
                return ManualPutawayDetailScreenKt.onCancelClick(this.callback);
            case 16:
                return ManualPutawayDetailScreenKt.onScanClick(this.callback);
            case 17:
                return ManualPutawayDetailScreenKt.onClearLocation(this.callback);
            case 18:
                return ManualPutawayDetailScreenKt.onClearBarcode(this.callback);
            case 19:
                return ManualPutawayDetailScreenKt.onClearQuantity(this.callback);
            case 20:
                return ManualPutawayDetailScreenKt.onSaveClick(this.callback);
            case 21:
                return ManualPutawayDetailScreenKt.onDismissDialog(this.callback);
            case 22:
                return ManualPutawayDetailScreenKt.onDismissSuccess(this.callback);
            case 23:
                return ManualPutawayScreenKt.onBackClick(this.callback);
            case 24:
                return ManualPutawayScreenKt.onRefresh(this.callback);
            case 25:
                return ManualPutawayScreenKt.onDismissError(this.callback);
            case 26:
                return ManualPutawayScreenKt.onSearchClear(this.callback);
            case 27:
                return ManualPutawayScreenKt.onScanClick(this.callback);
            case 28:
                return ManualPutawayScreenKt.onSortClick(this.callback);
            // Ids of 29 and above and negative ids all reach the putaway screen's back handler, so
            // an out-of-range id does not throw but goes to this handler.
            default:
                return PutawayScreenKt.onBackClick(this.callback);
        }
    }
}
