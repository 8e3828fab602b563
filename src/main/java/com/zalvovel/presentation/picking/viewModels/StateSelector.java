/*
 * Maps a screen state to a result through one of thirty static helpers, picked by the case id
 * given at construction. The object captures nothing else, so invoke depends only on the id and
 * its argument. Ids 0–2 target the pick-by-item detail screen, 3–5 pick-by-item, 6–17 picking
 * detail, 18–28 the BD picking list, and the default the picking screen. No branch takes a
 * purchase-order state.
 */
package com.zalvovel.presentation.picking.viewModels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;

public final class StateSelector implements Function1 {
    /**
     * Ids 0 to 28 are explicit. Id 29 and any other value, negative included, reach
     * startSearchLoading.
     */
    public final int caseId;

    public StateSelector(int i) {
        this.caseId = i;
    }

    @Override // Function1
    public final Object invoke(Object state) {
        // Branches are grouped by screen, so consecutive ids share a cast type. A state from
        // another screen throws ClassCastException. Because callers pass ids by number, inserting
        // a branch mid-range shifts every later id.
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel.clearKeywordState$lambda$22((PickByItemDetailContract.State) state);
            case 1:
                // This calls zeroQuantityErrorState$lambda$19, while StateMapper id 18 calls
                // zeroQuantityErrorState$lambda$21. They share a prefix but are different helpers,
                // so one cannot stand in for the other.
                return PickByItemDetailViewModel.zeroQuantityErrorState$lambda$19((PickByItemDetailContract.State) state);
            case 2:
                return PickByItemDetailViewModel.clearSearchState$lambda$26((PickByItemDetailContract.State) state);
            case 3:
                // From id 3 through 28, the number in each selectorState helper equals its case
                // id. For example, id 17 calls selectorState17.
                return PickByItemViewModel.selectorState3((PickByItemContract.State) state);
            case 4:
                return PickByItemViewModel.selectorState4((PickByItemContract.State) state);
            case 5:
                return PickByItemViewModel.selectorState5((PickByItemContract.State) state);
            case 6:
                return PickingDetailViewModel.selectorState6((PickingDetailContract.State) state);
            case 7:
                return PickingDetailViewModel.selectorState7((PickingDetailContract.State) state);
            case 8:
                return PickingDetailViewModel.selectorState8((PickingDetailContract.State) state);
            case 9:
                return PickingDetailViewModel.selectorState9((PickingDetailContract.State) state);
            case 10:
                return PickingDetailViewModel.selectorState10((PickingDetailContract.State) state);
            case 11:
                return PickingDetailViewModel.selectorState11((PickingDetailContract.State) state);
            case 12:
                return PickingDetailViewModel.selectorState12((PickingDetailContract.State) state);
            case 13:
                return PickingDetailViewModel.selectorState13((PickingDetailContract.State) state);
            case 14:
                return PickingDetailViewModel.selectorState14((PickingDetailContract.State) state);
            case 15:
                return PickingDetailViewModel.selectorState15((PickingDetailContract.State) state);
            case 16:
                return PickingDetailViewModel.selectorState16((PickingDetailContract.State) state);
            case 17:
                return PickingDetailViewModel.selectorState17((PickingDetailContract.State) state);
            case 18:
                // Here the cast switches to PickingListBDContract.State. Ids 17 and 18 need states
                // of different screens even though they are adjacent.
                return PickingListBDViewModel.selectorState18((PickingListBDContract.State) state);
            case 19:
                return PickingListBDViewModel.selectorState19((PickingListBDContract.State) state);
            case 20:
                return PickingListBDViewModel.selectorState20((PickingListBDContract.State) state);
            case 21:
                return PickingListBDViewModel.selectorState21((PickingListBDContract.State) state);
            case 22:
                return PickingListBDViewModel.selectorState22((PickingListBDContract.State) state);
            case 23:
                return PickingListBDViewModel.selectorState23((PickingListBDContract.State) state);
            case 24:
                return PickingListBDViewModel.selectorState24((PickingListBDContract.State) state);
            case 25:
                return PickingListBDViewModel.selectorState25((PickingListBDContract.State) state);
            case 26:
                return PickingListBDViewModel.selectorState26((PickingListBDContract.State) state);
            case 27:
                return PickingListBDViewModel.selectorState27((PickingListBDContract.State) state);
            case 28:
                return PickingListBDViewModel.selectorState28((PickingListBDContract.State) state);
            // This is the only branch that takes a PickingContract.State.
            default:
                return PickingViewModel.startSearchLoading((PickingContract.State) state);
        }
    }
}
