/*
 * Adapts date-selection handlers from six screens to Function2 over two Strings, forwarding them
 * after the stored event callback. Selectors 0 and 1 reach the two counting screens, 2 the
 * cycle-count detail screen, 3 the return detail screen and 4 the return list. Any other value
 * reaches the transfer screen.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.transfer.TransferScreenKt;

public final class CountingStringPairLambda implements Function2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final Function1 source;

    public CountingStringPairLambda(Function1 onEventCallback, int selector) {
        this.selector = selector;
        this.source = onEventCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        Function1 onEventCallback = this.source;
        // A null argument passes the String cast and is forwarded as null.
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (selector) {
            case 0:
                return CountingInceptionByPartnerScreenKt.onDatePicked(onEventCallback, str, str2);
            case 1:
                return CountingInceptionScreenKt.onDatePicked(onEventCallback, str, str2);
            case 2:
                return CycleDetailScreenKt.onDatePicked(onEventCallback, str, str2);
            case 3:
                // The return detail handler has a different name but takes the same callback and
                // two Strings as the others.
                return ReturnDetailScreenKt.selectExpireDate(onEventCallback, str, str2);
            case 4:
                return ReturnScreenKt.onDatePicked(onEventCallback, str, str2);
            default:
                return TransferScreenKt.onDatePicked(onEventCallback, str, str2);
        }
    }
}
