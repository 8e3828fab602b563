/*
 * Dispatches a no-argument call to one of thirty event helpers spread across
 * PickingDetailScreenKt, PickingListBDScreenKt and PickingScreenKt. Each helper gets only the
 * captured event callback. The kind fixed at construction picks the helper, so an instance stays
 * bound to a single action for its whole life.
 */
package com.zalvovel.presentation.picking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickingDetailSupplier2 implements Function0 {
    /**
     * Event callback passed as the sole argument to whichever helper kind selects.
     */
    public final Function1 scope;
    public final int kind;

    /**
     * The int is stored as kind unchecked, so any value builds a working instance.
     */
    public PickingDetailSupplier2(Function1 onEventCallback, int port) {
        this.kind = port;
        this.scope = onEventCallback;
    }

    @Override // Function0
    public final Object invoke() {
        // Kinds 0 to 10 route to PickingDetailScreenKt and 11 to 26 to PickingListBDScreenKt.
        // Kinds 27 and 28, plus every unmatched value, route to PickingScreenKt. For example, kind
        // 29 and kind -1 both reach onClosePicking, so an unlisted kind triggers that action
        // instead of failing.
        switch (this.kind) {
            case 0:
                return PickingDetailScreenKt.onCloseDetail(this.scope);
            case 1:
                return PickingDetailScreenKt.onDismissDetailSheet(this.scope);
            case 2:
                return PickingDetailScreenKt.onShowDetailSheet(this.scope);
            case 3:
                return PickingDetailScreenKt.onRefreshDetail(this.scope);
            case 4:
                return PickingDetailScreenKt.onSaveDetail(this.scope);
            case 5:
                return PickingDetailScreenKt.onNavBackDetail(this.scope);
            case 6:
                return PickingDetailScreenKt.onEditDetail(this.scope);
            case 7:
                return PickingDetailScreenKt.onCancelEdit(this.scope);
            case 8:
                return PickingDetailScreenKt.onDeleteDetail(this.scope);
            case 9:
                return PickingDetailScreenKt.onConfirmDetail(this.scope);
            case 10:
                return PickingDetailScreenKt.onResetDetail(this.scope);
            case 11:
                return PickingListBDScreenKt.onSelectListBD(this.scope);
            case 12:
                return PickingListBDScreenKt.onSearchBD(this.scope);
            case 13:
                return PickingListBDScreenKt.onCloseBD(this.scope);
            case 14:
                return PickingListBDScreenKt.onSortBD(this.scope);
            case 15:
                return PickingListBDScreenKt.onRefreshBD(this.scope);
            case 16:
                return PickingListBDScreenKt.onReachEndBD(this.scope);
            case 17:
                return PickingListBDScreenKt.onBackBD(this.scope);
            case 18:
                return PickingListBDScreenKt.onScanBD(this.scope);
            case 19:
                return PickingListBDScreenKt.onClearBD(this.scope);
            case 20:
                return PickingListBDScreenKt.onOpenFilterBD(this.scope);
            case 21:
                return PickingListBDScreenKt.onApplyBD(this.scope);
            case 22:
                return PickingListBDScreenKt.onDismissBD(this.scope);
            case 23:
                return PickingListBDScreenKt.onItemSelectBD(this.scope);
            case 24:
                return PickingListBDScreenKt.onTapBD(this.scope);
            case 25:
                return PickingListBDScreenKt.onRetryBD(this.scope);
            case 26:
                return PickingListBDScreenKt.onAnyBD(this.scope);
            case 27:
                return PickingScreenKt.onSelectPicking(this.scope);
            case 28:
                return PickingScreenKt.onSearchPicking(this.scope);
            // The default branch acts as kind 29 and as the target for any out-of-range kind.
            default:
                return PickingScreenKt.onClosePicking(this.scope);
        }
    }
}
