/*
 * Wraps one event callback as a no-argument function that can stand for any of thirty handlers
 * spread over three screens. The id, fixed in the constructor, selects the target, and invoke
 * passes only the callback and returns whatever the handler returns. Ids 0–13 reach
 * ShippingScreenKt, 14–17 reach ShippingSerialScreenKt, and 18 upward reach TransferScreenKt, so
 * one class type serves all three screens. Because id and onEvent are final, an instance keeps its
 * target for its whole life.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.transfer.TransferScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShippingScreenFunction0 implements Function0 {
    /**
     * Index into the switch in invoke. No range check is made, so a value past 28 or below 0 lands
     * on TransferScreenKt.eventLambda11.
     */
    public final int id;
    /**
     * This class only forwards the callback; any call to it happens inside the chosen handler.
     */
    public final Function1 onEvent;

    public ShippingScreenFunction0(Function1 onEventCallback, int i) {
        this.id = i;
        this.onEvent = onEventCallback;
    }

    @Override
    public final Object invoke() {
        // The handler number within a screen is id minus that screen's first id. For example, id
        // 20 gives 20 − 18 = 2, so TransferScreenKt.eventLambda2 runs, and id 15 gives 15 − 14 =
        // 1, so ShippingSerialScreenKt.eventLambda1 runs.
        switch (this.id) {
            case 0:
                return ShippingScreenKt.eventLambda0(this.onEvent);
            case 1:
                return ShippingScreenKt.eventLambda1(this.onEvent);
            case 2:
                return ShippingScreenKt.eventLambda2(this.onEvent);
            case 3:
                return ShippingScreenKt.eventLambda3(this.onEvent);
            case 4:
                return ShippingScreenKt.eventLambda4(this.onEvent);
            case 5:
                return ShippingScreenKt.eventLambda5(this.onEvent);
            case 6:
                return ShippingScreenKt.eventLambda6(this.onEvent);
            case 7:
                return ShippingScreenKt.eventLambda7(this.onEvent);
            case 8:
                return ShippingScreenKt.eventLambda8(this.onEvent);
            case 9:
                return ShippingScreenKt.eventLambda9(this.onEvent);
            case 10:
                return ShippingScreenKt.eventLambda10(this.onEvent);
            case 11:
                return ShippingScreenKt.eventLambda11(this.onEvent);
            case 12:
                return ShippingScreenKt.eventLambda12(this.onEvent);
            case 13:
                return ShippingScreenKt.eventLambda13(this.onEvent);
            case 14:
                return ShippingSerialScreenKt.eventLambda0(this.onEvent);
            case 15:
                return ShippingSerialScreenKt.eventLambda1(this.onEvent);
            case 16:
                return ShippingSerialScreenKt.eventLambda2(this.onEvent);
            case 17:
                return ShippingSerialScreenKt.eventLambda3(this.onEvent);
            case 18:
                return TransferScreenKt.eventLambda0(this.onEvent);
            case 19:
                return TransferScreenKt.eventLambda1(this.onEvent);
            case 20:
                return TransferScreenKt.eventLambda2(this.onEvent);
            case 21:
                return TransferScreenKt.eventLambda3(this.onEvent);
            case 22:
                return TransferScreenKt.eventLambda4(this.onEvent);
            case 23:
                return TransferScreenKt.eventLambda5(this.onEvent);
            case 24:
                return TransferScreenKt.eventLambda6(this.onEvent);
            case 25:
                return TransferScreenKt.eventLambda7(this.onEvent);
            case 26:
                return TransferScreenKt.eventLambda8(this.onEvent);
            case 27:
                return TransferScreenKt.eventLambda9(this.onEvent);
            case 28:
                return TransferScreenKt.eventLambda10(this.onEvent);
            default:
                return TransferScreenKt.eventLambda11(this.onEvent);
        }
    }
}
