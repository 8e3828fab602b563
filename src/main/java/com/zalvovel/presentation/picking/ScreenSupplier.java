/*
 * Provides parameterless functions that capture nothing but a variant, each delegating to a fixed
 * no-argument helper on the pick-by-item detail, pick-by-item list, picking detail or BD list
 * screen. An instance holds only an int, so one built for a given variant can be reused wherever
 * that helper is needed.
 */
package com.zalvovel.presentation.picking;

import kotlin.jvm.functions.Function0;

// Captureless zero-argument lambdas shared by the picking screens; variant selects the body.
public final class ScreenSupplier implements Function0 {
    public final int variant;

    public ScreenSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 go to the detail sheet helpers, 4 to the pick-by-item list, 5 to 10 to
        // picking detail, and 11 and 12 to the BD list.
        switch (this.variant) {
            case 0:
                return PickByItemDetailScreenKt.noOpStoreSheet();
            case 1:
                return PickByItemDetailScreenKt.noOpDetailSheet();
            case 2:
                return PickByItemDetailScreenKt.noOpModifyItem();
            case 3:
                return PickByItemDetailScreenKt.noOpModifyDetail();
            case 4:
                return PickByItemScreenKt.noOp();
            case 5:
                return PickingDetailScreenKt.defaultAction();
            case 6:
                return PickingDetailScreenKt.defaultCallback();
            case 7:
                return PickingDetailScreenKt.defaultHandler();
            case 8:
                return PickingDetailScreenKt.defaultListener();
            case 9:
                return PickingDetailScreenKt.defaultOnClick();
            case 10:
                return PickingDetailScreenKt.defaultOnDismiss();
            case 11:
                return PickingListBDScreenKt.defaultAction();
            case 12:
                return PickingListBDScreenKt.defaultCallback();
            // Variant 13 and any other unlisted value, including negatives, call
            // PickingListBDScreenKt.defaultHandler.
            default:
                return PickingListBDScreenKt.defaultHandler();
        }
    }
}
