/*
 * Adapts an event callback into a one-argument function for the shipping, serial and transfer
 * screens. Invoke casts its argument to the type the chosen handler needs and forwards the
 * callback and argument together. Handlers for ids 0–3 live on ShippingScreenKt, id 4 on
 * ShippingSerialScreenKt, and 5 upward on TransferScreenKt. The returned value is whatever the
 * handler returns.
 */
package com.zalvovel.presentation.shipping;

import androidx.compose.ui.text.input.TextFieldValue;

import com.zalvovel.data.shipping.models.ShippingCustomerRow;
import com.zalvovel.data.transfer.models.ProductStatusRow;
import com.zalvovel.data.transfer.models.WarehouseLocationRow;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.transfer.TransferScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * A single-argument dispatcher whose expected argument type depends on the id. Id 0 takes a
 * ShippingCustomerRow; ids 1, 2 and 7 take a Throwable; 12 a ProductStatusRow; 13 a
 * WarehouseLocationRow; 14 a SortItem; all others a TextFieldValue.
 */
public final class ShippingScreenFunction1 implements Function1 {
    /**
     * Fixed at construction, so an instance always expects the same argument type. Whoever creates
     * it must pair an id with the value its consumer will pass, for example id 13 only with a
     * WarehouseLocationRow.
     */
    public final int id;
    /**
     * Passed to every handler as the first argument, ahead of the cast value.
     */
    public final Function1 onEvent;

    public ShippingScreenFunction1(Function1 onEventCallback, int i) {
        this.id = i;
        this.onEvent = onEventCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type throws ClassCastException before any target runs. Ids
        // outside 0–15 fall through to TransferScreenKt.valueLambda6, which expects a TextFieldValue.
        switch (this.id) {
            // A null argument passes any of these casts, so the handler receives null unchanged.
            // The cast fails only on a non-null object of another type.
            case 0:
                return ShippingScreenKt.customerRowLambda(this.onEvent, (ShippingCustomerRow) obj);
            case 1:
                return ShippingScreenKt.errorLambda0(this.onEvent, (Throwable) obj);
            case 2:
                return ShippingScreenKt.errorLambda1(this.onEvent, (Throwable) obj);
            case 3:
                return ShippingScreenKt.valueLambda(this.onEvent, (TextFieldValue) obj);
            case 4:
                return ShippingSerialScreenKt.valueLambda(this.onEvent, (TextFieldValue) obj);
            case 5:
                return TransferScreenKt.valueLambda0(this.onEvent, (TextFieldValue) obj);
            case 6:
                return TransferScreenKt.valueLambda1(this.onEvent, (TextFieldValue) obj);
            case 7:
                return TransferScreenKt.errorLambda(this.onEvent, (Throwable) obj);
            case 8:
                return TransferScreenKt.valueLambda2(this.onEvent, (TextFieldValue) obj);
            case 9:
                return TransferScreenKt.valueLambda3(this.onEvent, (TextFieldValue) obj);
            case 10:
                return TransferScreenKt.valueLambda4(this.onEvent, (TextFieldValue) obj);
            case 11:
                return TransferScreenKt.valueLambda5(this.onEvent, (TextFieldValue) obj);
            case 12:
                return TransferScreenKt.productStatusLambda(this.onEvent, (ProductStatusRow) obj);
            case 13:
                return TransferScreenKt.warehouseLocationLambda(this.onEvent, (WarehouseLocationRow) obj);
            case 14:
                return TransferScreenKt.sortItemLambda(this.onEvent, (SortItem) obj);
            default:
                return TransferScreenKt.valueLambda6(this.onEvent, (TextFieldValue) obj);
        }
    }
}
