/*
 * Routes one-argument screen callbacks to top-level screen functions, so a single class can act as
 * the Function1 for many text fields, sort pickers, a failure-reason picker and error callbacks.
 * The caller builds it with an event handler and an index, then passes each new value to invoke.
 * invoke casts the value and forwards it, after the captured onEvent, to the target that index
 * selects, and returns that target's result unchanged. Both fields are final and set only in the
 * constructor, so one instance always reaches the same target.
 */
package com.zalvovel.presentation.counting;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import com.zalvovel.data.receiving.model.FailureReasonRow;
import com.zalvovel.data.transfer.models.ProductStatusRow;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.loading.LoadingScreenKt;

/** One-argument screen callbacks bound to an event handler, chosen by {@code index}. */
public final class CountingActionRouter implements Function1 {

    /**
     * Selects the target in invoke: 0 to 8 reach the counting inception fields, 9 and 10 the
     * partner detail screen, 11 and 12 the counting list, 13 the serial screen, 14 to 23 the cycle
     * detail screen, 24 and 25 the cycle list, and 26 onward the loading screens.
     */
    public final int index;

    /**
     * Handed unchanged as the first argument to whichever target index selects.
     */
    public final Function1 onEvent;

    /**
     * Neither value is checked here, so an unexpected index only takes effect when invoke runs.
     */
    public CountingActionRouter(Function1 onEvent, int index) {
        this.index = index;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen target expects. Passing a SortItem where
        // index 0 expects TextFieldValue throws ClassCastException instead of being ignored, while
        // null passes every cast.
        switch (this.index) {
            case 0:
                return CountingInceptionScreenKt.onPalletInputChange(this.onEvent, (TextFieldValue) obj);
            case 1:
                return CountingInceptionScreenKt.onLocationInputChange(this.onEvent, (TextFieldValue) obj);
            case 2:
                return CountingInceptionScreenKt.onProductInputChange(this.onEvent, (TextFieldValue) obj);
            case 3:
                return CountingInceptionScreenKt.onSerialInputChange(this.onEvent, (TextFieldValue) obj);
            case 4:
                return CountingInceptionScreenKt.onQuantityInputChange(this.onEvent, (TextFieldValue) obj);
            case 5:
                return CountingInceptionScreenKt.onBatchInputChange(this.onEvent, (TextFieldValue) obj);
            case 6:
                return CountingInceptionScreenKt.onReferenceInputChange(this.onEvent, (TextFieldValue) obj);
            case 7:
                return CountingInceptionScreenKt.onQualifierInputChange(this.onEvent, (TextFieldValue) obj);
            case 8:
                // Only the failure-reason picker takes a FailureReasonRow; every other inception
                // case expects a TextFieldValue.
                return CountingInceptionScreenKt.onFailureReasonSelected(this.onEvent, (FailureReasonRow) obj);
            case 9:
                return CountingPartnerDetailScreenKt.onSearchQueryChange(this.onEvent, (TextFieldValue) obj);
            case 10:
                return CountingPartnerDetailScreenKt.onSortItemSelected(this.onEvent, (SortItem) obj);
            case 11:
                return CountingScreenKt.onSortItemSelected(this.onEvent, (SortItem) obj);
            case 12:
                return CountingScreenKt.onSearchQueryChange(this.onEvent, (TextFieldValue) obj);
            case 13:
                return CountingSerialScreenKt.onSearchQueryChange(this.onEvent, (TextFieldValue) obj);
            case 14:
                return CycleDetailScreenKt.onSearchQueryChange(this.onEvent, (TextFieldValue) obj);
            case 15:
                return CycleDetailScreenKt.onLocationQueryChange(this.onEvent, (TextFieldValue) obj);
            case 16:
                // Cases 16 and 17 take a Throwable, so they fit error callbacks rather than text
                // fields.
                return CycleDetailScreenKt.onRetryError(this.onEvent, (Throwable) obj);
            case 17:
                return CycleDetailScreenKt.onItemListError(this.onEvent, (Throwable) obj);
            case 18:
                return CycleDetailScreenKt.onProductIdChange(this.onEvent, (TextFieldValue) obj);
            case 19:
                return CycleDetailScreenKt.onSortItemSelected(this.onEvent, (SortItem) obj);
            case 20:
                return CycleDetailScreenKt.onQtyCountedChange(this.onEvent, (TextFieldValue) obj);
            case 21:
                return CycleDetailScreenKt.onJustificationChange(this.onEvent, (TextFieldValue) obj);
            case 22:
                return CycleDetailScreenKt.onQueryChange(this.onEvent, (TextFieldValue) obj);
            case 23:
                return CycleDetailScreenKt.onProductSelected(this.onEvent, (ProductStatusRow) obj);
            case 24:
                return CycleScreenKt.onSortItemSelected(this.onEvent, (SortItem) obj);
            case 25:
                return CycleScreenKt.onSearchQueryChange(this.onEvent, (TextFieldValue) obj);
            case 26:
                return LoadingDetailScreenKt.onSortItemSelected(this.onEvent, (SortItem) obj);
            case 27:
                return LoadingDetailScreenKt.onSearchQueryChange(this.onEvent, (TextFieldValue) obj);
            case 28:
                return LoadingScreenKt.onSortItemSelected(this.onEvent, (SortItem) obj);
            // Any index not matched above, such as 29, 30 or a negative value, lands here; with
            // index 40 the argument is cast to TextFieldValue and sent to the loading list search.
            default:
                return LoadingScreenKt.onSearchQueryChange(this.onEvent, (TextFieldValue) obj);
        }
    }
}
