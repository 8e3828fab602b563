/*
 * Stands in for nine composable content lambdas with a single Function3 class. Each instance
 * captures up to six values and an integer route. invoke passes those values, plus the scope,
 * Composer and changed-flags Integer it is called with, to the static function the route selects,
 * and returns that function's result. The general constructor takes the route explicitly, while
 * the other two fix route 1 or route 4 and store their arguments in the slots those routes read.
 * The route and slot contents must agree, because invoke casts each slot to the type its target
 * expects; a mismatch throws ClassCastException only when the lambda is called.
 */
package com.zalvovel;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import com.zalvovel.data.auth.models.WarehouseModel;
import com.zalvovel.presentation.common.composables.AutoDropdownTextFieldKt;
import com.zalvovel.presentation.common.composables.SortBottomSheetKt;
import com.zalvovel.presentation.common.composables.TopBarKt;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

import java.util.List;
import java.util.Map;

public final class ComposableRouter implements Function3 {
    /**
     * Values 0 to 7 select a specific target, and any other value, including a negative one, falls
     * through to the putaway sheet content.
     */
    public final int $dispatchIndex;
    /**
     * The six slots have no fixed meaning of their own; for example, first is a MutableState in
     * route 0, a Map in route 2, a Modifier in route 4 and a screen State in routes 6, 7 and the
     * default.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch ($dispatchIndex) {
            case 0:
                return MainActivityKt.downloadSheetContent((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                // Route 1 reads third to sixth before first and second, which matches how the List
                // constructor fills the slots.
                return AutoDropdownTextFieldKt.dropdownMenuContent((List) this.third, (Density) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (MutableState) this.first, (MutableState) this.second, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                // Routes 2 and 3 share a slot layout and differ only in the first slot (Map or
                // List) and the sixth (String or SortItem) passed to the sort sheet.
                return SortBottomSheetKt.mapSortOptionsContent((Map) this.first, (Function1) this.second, (CoroutineScope) this.third, (SheetState) this.fourth, (Function0) this.fifth, (String) this.sixth, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 3:
                return SortBottomSheetKt.listSortOptionsContent((List) this.first, (Function1) this.second, (CoroutineScope) this.third, (SheetState) this.fourth, (Function0) this.fifth, (SortItem) this.sixth, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                // This route reads fifth before second and casts scope to AnimatedVisibilityScope
                // instead of ColumnScope.
                return TopBarKt.topBarActions((Modifier) this.first, (Function0) this.fifth, (Function2) this.second, (String) this.third, (String) this.fourth, (String) this.sixth, (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
            case 5:
                // Route 5 reuses the sort sheets' layout, with a WarehouseModel in the sixth slot.
                return DashboardScreenKt.warehouseSheetContent((List) this.first, (Function1) this.second, (CoroutineScope) this.third, (SheetState) this.fourth, (Function0) this.fifth, (WarehouseModel) this.sixth, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 6:
                // Routes 6, 7 and the default keep the CoroutineScope in fifth and the SheetState
                // in sixth, not in third and fourth as routes 2, 3 and 5 do, so the slot order
                // must follow the route.
                return ManualPutawayDetailScreenKt.manualPutawaySheetContent((ManualPutawayDetailContract.State) this.first, (Function1) this.second, (FocusRequester) this.third, (FocusRequester) this.fourth, (CoroutineScope) this.fifth, (SheetState) this.sixth, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 7:
                return PickingDetailScreenKt.pickingDetailSheetContent((PickingDetailContract.State) this.first, (Function1) this.second, (FocusRequester) this.third, (FocusRequester) this.fourth, (CoroutineScope) this.fifth, (SheetState) this.sixth, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            default:
                return PutawayDetailScreenKt.putawaySheetContent((PutawayDetailContract.State) this.first, (Function1) this.second, (FocusRequester) this.third, (FocusRequester) this.fourth, (CoroutineScope) this.fifth, (SheetState) this.sixth, (ColumnScope) scope, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * The caller must pick a route whose casts fit the six values supplied; nothing here checks
     * them.
     */
    public ComposableRouter(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, Object sixthValue, int dispatchIndex) {
        this.$dispatchIndex = dispatchIndex;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.sixth = sixthValue;
    }

    /**
     * Fixes route 1 and places the list in third and the two states in first and second, so that
     * route 1 reads them back in its target's parameter order.
     */
    public ComposableRouter(List items, Density textStyle, Function1 onItemSelected, Function1 onValueChange, MutableState firstState, MutableState secondState) {
        this.$dispatchIndex = 1;
        this.third = items;
        this.fourth = textStyle;
        this.fifth = onItemSelected;
        this.sixth = onValueChange;
        this.first = firstState;
        this.second = secondState;
    }

    /**
     * Fixes route 4: onClick goes to fifth and content to second, matching the order route 4 reads
     * them in.
     */
    public ComposableRouter(Modifier modifier, Function0 onClick, Function2 content, String title, String subtitle, String label) {
        this.$dispatchIndex = 4;
        this.first = modifier;
        this.fifth = onClick;
        this.second = content;
        this.third = title;
        this.fourth = subtitle;
        this.sixth = label;
    }
}
