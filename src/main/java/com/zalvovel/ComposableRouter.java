package com.zalvovel;

import M.D1_2;

import Q.a0_2;

import c0.q_2;

import c4.c_2;
import c4.e_2;
import c4.f_2;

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

import h0.n_2;

import java.util.List;
import java.util.Map;

import w.v_2;

/**
 * Six untyped slots are shared by nine routes. Each route casts them to its own types, so the slot
 * order set at construction must match the case in invoke. A mismatch fails only when invoke runs,
 * with ClassCastException.
 */
public final class ComposableRouter implements f_2 {
    public final int $dispatchIndex;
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
                return MainActivityKt.downloadSheetContent((a0_2) this.first, (a0_2) this.second, (a0_2) this.third, (a0_2) this.fourth, (c4.a_2) this.fifth, (c4.a_2) this.sixth, (v_2) scope, (Q.m_2) composer, (Integer) changed);
            case 1:
                // This route reads the list from third and the states from first and second,
                // matching the dedicated index 1 constructor.
                return AutoDropdownTextFieldKt.dropdownMenuContent((List) this.third, (W0.b_2) this.fourth, (c_2) this.fifth, (c_2) this.sixth, (a0_2) this.first, (a0_2) this.second, (v_2) scope, (Q.m_2) composer, (Integer) changed);
            case 2:
                return SortBottomSheetKt.mapSortOptionsContent((Map) this.first, (c_2) this.second, (s4.d_2) this.third, (D1_2) this.fourth, (c4.a_2) this.fifth, (String) this.sixth, (v_2) scope, (Q.m_2) composer, (Integer) changed);
            case 3:
                return SortBottomSheetKt.listSortOptionsContent((List) this.first, (c_2) this.second, (s4.d_2) this.third, (D1_2) this.fourth, (c4.a_2) this.fifth, (SortItem) this.sixth, (v_2) scope, (Q.m_2) composer, (Integer) changed);
            case 4:
                // This route reads fifth before second and casts scope to p.v_2 instead of v_2.
                return TopBarKt.topBarActions((q_2) this.first, (c4.a_2) this.fifth, (e_2) this.second, (String) this.third, (String) this.fourth, (String) this.sixth, (p.v_2) scope, (Q.m_2) composer, (Integer) changed);
            case 5:
                return DashboardScreenKt.warehouseSheetContent((List) this.first, (c_2) this.second, (s4.d_2) this.third, (D1_2) this.fourth, (c4.a_2) this.fifth, (WarehouseModel) this.sixth, (v_2) scope, (Q.m_2) composer, (Integer) changed);
            case 6:
                return ManualPutawayDetailScreenKt.manualPutawaySheetContent((ManualPutawayDetailContract.State) this.first, (c_2) this.second, (n_2) this.third, (n_2) this.fourth, (s4.d_2) this.fifth, (D1_2) this.sixth, (v_2) scope, (Q.m_2) composer, (Integer) changed);
            case 7:
                return PickingDetailScreenKt.pickingDetailSheetContent((PickingDetailContract.State) this.first, (c_2) this.second, (n_2) this.third, (n_2) this.fourth, (s4.d_2) this.fifth, (D1_2) this.sixth, (v_2) scope, (Q.m_2) composer, (Integer) changed);
            // Index 8 and any value outside 0 to 7 reach putawaySheetContent.
            default:
                return PutawayDetailScreenKt.putawaySheetContent((PutawayDetailContract.State) this.first, (c_2) this.second, (n_2) this.third, (n_2) this.fourth, (s4.d_2) this.fifth, (D1_2) this.sixth, (v_2) scope, (Q.m_2) composer, (Integer) changed);
        }
    }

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
     * Fixes index 1 and stores each argument in the slot that case 1 reads, not in parameter
     * order.
     */
    public ComposableRouter(List items, W0.b_2 textStyle, c_2 onItemSelected, c_2 onValueChange, a0_2 firstState, a0_2 secondState) {
        this.$dispatchIndex = 1;
        this.third = items;
        this.fourth = textStyle;
        this.fifth = onItemSelected;
        this.sixth = onValueChange;
        this.first = firstState;
        this.second = secondState;
    }

    /**
     * Fixes index 4. onClick goes to fifth and content to second, as case 4 expects.
     */
    public ComposableRouter(q_2 modifier, c4.a_2 onClick, e_2 content, String title, String subtitle, String label) {
        this.$dispatchIndex = 4;
        this.first = modifier;
        this.fifth = onClick;
        this.second = content;
        this.third = title;
        this.fourth = subtitle;
        this.sixth = label;
    }
}
