/*
 * Routes a single argument to one of nine handlers across the picking, PickByItem and purchase
 * order screens, casting it to the type each handler expects. Kind, fixed at construction, decides
 * which handler runs. Unlike the other dispatch classes in this package, it captures no callback
 * or state, only the kind.
 */
package com.zalvovel.presentation.picking;

import androidx.navigation.NavOptionsBuilder;

import androidx.compose.ui.text.input.TextFieldValue;

import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

import kotlin.jvm.functions.Function1;

public final class PickingEventHandler implements Function1 {
    public final int kind;

    public PickingEventHandler(int kind2) {
        this.kind = kind2;
    }

    @Override // Function1
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                return PickingDetailScreenKt$PickingDetailScreen$2$1$1.navigateToPutaway((NavOptionsBuilder) event);
            case 1:
                return PickByItemDetailScreenKt.ignoreEvent((PickByItemDetailContract.Event) event);
            case 2:
                return PickByItemScreenKt.ignoreEvent((PickByItemContract.Event) event);
            case 3:
                return PickingDetailScreenKt.onDetailEvent((PickingDetailContract.Event) event);
            case 4:
                return PickingDetailScreenKt.onSearchTextChange((TextFieldValue) event);
            case 5:
                return PickingListBDScreenKt.onSearchBDTextChange((TextFieldValue) event);
            case 6:
                return PickingListBDScreenKt.onListBDEvent((PickingListBDContract.Event) event);
            case 7:
                return PickingScreenKt.onPickingEvent((PickingContract.Event) event);
            // Kind 8 and any unmatched value cast the argument to
            // PurchaseOrderDetailContract.Event.
            default:
                return PurchaseOrderDetailScreenKt.onPoDetailEvent((PurchaseOrderDetailContract.Event) event);
        }
    }
}
