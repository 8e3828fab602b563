/*
 * Applies a PickByItemDetailContract.Event to a PickByItemDetailContract.State through one of nine
 * static helpers on PickByItemDetailViewModel, selected by a case id fixed at construction. Every
 * branch targets the same screen, so the cast never varies and only the helper changes. invoke
 * returns the helper's result directly.
 */
package com.zalvovel.presentation.picking.viewModels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;

public final class PickByItemDetailEventReducer implements Function1 {
    /**
     * Ids 0 to 7 have explicit branches. Id 8 and any other value run
     * selectItemResetState$lambda$5.
     */
    public final int caseId;
    /**
     * Given to the chosen helper on every invoke. Nothing here checks that this event fits the
     * case id, so the caller has to pair them.
     */
    public final PickByItemDetailContract.Event event;

    public PickByItemDetailEventReducer(PickByItemDetailContract.Event event, int i) {
        this.caseId = i;
        this.event = event;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // A state that is not a PickByItemDetailContract.State throws ClassCastException in every
        // branch.
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel.searchState$lambda$7(this.event, (PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemDetailViewModel.sortChangeState$lambda$3(this.event, (PickByItemDetailContract.State) obj);
            case 2:
                return PickByItemDetailViewModel.showSortListState$lambda$1(this.event, (PickByItemDetailContract.State) obj);
            case 3:
                return PickByItemDetailViewModel.selectDetailConfirmState$lambda$15(this.event, (PickByItemDetailContract.State) obj);
            case 4:
                return PickByItemDetailViewModel.selectItemConfirmState$lambda$11(this.event, (PickByItemDetailContract.State) obj);
            case 5:
                return PickByItemDetailViewModel.changeQuantityState$lambda$13(this.event, (PickByItemDetailContract.State) obj);
            case 6:
                return PickByItemDetailViewModel.selectDetailModifyState$lambda$17(this.event, (PickByItemDetailContract.State) obj);
            case 7:
                return PickByItemDetailViewModel.selectItemModifyState$lambda$9(this.event, (PickByItemDetailContract.State) obj);
            default:
                return PickByItemDetailViewModel.selectItemResetState$lambda$5(this.event, (PickByItemDetailContract.State) obj);
        }
    }
}
