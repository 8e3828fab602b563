/*
 * Turns a single event callback into a no-argument Function0 that, when invoked, hands the
 * callback to one of thirty handler functions spread over three screens. The kind chosen at
 * construction picks the handler: 0 to 17 go to the checking detail screen, 18 to 23 go to the
 * checking list screen, and 24 onward go to the counting detail screen.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.presentation.counting.CountingDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckingDetailLookup implements Function0 {
    /**
     * The ranges matter because handler names repeat across screens. For example, kind 20 calls
     * CheckingScreenKt.onSearch, while kind 12 calls the detail screen's onSearch.
     */
    public final int kind;
    public final Function1 callback;

    public CheckingDetailLookup(Function1 onEvent, int i) {
        this.kind = i;
        this.callback = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CheckingDetailScreenKt.onBack(this.callback);
            case 1:
                return CheckingDetailScreenKt.onConfirm(this.callback);
            case 2:
                return CheckingDetailScreenKt.onCancel(this.callback);
            case 3:
                return CheckingDetailScreenKt.onDismiss(this.callback);
            case 4:
                return CheckingDetailScreenKt.onSubmit(this.callback);
            case 5:
                return CheckingDetailScreenKt.onScan(this.callback);
            case 6:
                return CheckingDetailScreenKt.onRefresh(this.callback);
            case 7:
                return CheckingDetailScreenKt.onClear(this.callback);
            case 8:
                return CheckingDetailScreenKt.onSave(this.callback);
            case 9:
                return CheckingDetailScreenKt.onRetry(this.callback);
            case 10:
                return CheckingDetailScreenKt.onClose(this.callback);
            case 11:
                return CheckingDetailScreenKt.onOpen(this.callback);
            case 12:
                return CheckingDetailScreenKt.onSearch(this.callback);
            case 13:
                return CheckingDetailScreenKt.onFilter(this.callback);
            case 14:
                return CheckingDetailScreenKt.onReset(this.callback);
            case 15:
                return CheckingDetailScreenKt.onFinish(this.callback);
            case 16:
                return CheckingDetailScreenKt.onPrint(this.callback);
            case 17:
                return CheckingDetailScreenKt.onSelect(this.callback);
            case 18:
                return CheckingScreenKt.onBack(this.callback);
            case 19:
                return CheckingScreenKt.onRefresh(this.callback);
            case 20:
                return CheckingScreenKt.onSearch(this.callback);
            case 21:
                return CheckingScreenKt.onClearSearch(this.callback);
            case 22:
                return CheckingScreenKt.onDismissDialog(this.callback);
            case 23:
                return CheckingScreenKt.onOpenFilter(this.callback);
            case 24:
                return CountingDetailScreenKt.onBack(this.callback);
            case 25:
                return CountingDetailScreenKt.onConfirm(this.callback);
            case 26:
                return CountingDetailScreenKt.onCancel(this.callback);
            case 27:
                return CountingDetailScreenKt.onSave(this.callback);
            case 28:
                return CountingDetailScreenKt.onScan(this.callback);
            // Reached by kind 29 and by any value outside 0 to 28, negatives included, so an
            // unexpected kind calls the counting detail onDismissDialog rather than failing.
            default:
                return CountingDetailScreenKt.onDismissDialog(this.callback);
        }
    }
}
