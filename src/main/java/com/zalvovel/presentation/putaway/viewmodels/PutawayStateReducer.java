/*
 * Binds a kind and an untyped value into a state-update function that hands both, with the current
 * state, to applySort or updateFromViewModel.
 */
package com.zalvovel.presentation.putaway.viewmodels;

import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يحدّث الحالة باستخدام القيمة المحفوظة حسب kind.
 */
public final class PutawayStateReducer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object value;

    /**
     * Takes kind first, unlike its sibling reducers. value must be a SortItem for kind 0 and a
     * PutawayDetailViewModel otherwise, or invoke throws.
     */
    public PutawayStateReducer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0: return PutawayDetailViewModel.applySort((SortItem) value, (PutawayDetailContract.State) state);
            default: return PutawayDetailViewModel.updateFromViewModel((PutawayDetailViewModel) value, (PutawayDetailContract.State) state);
        }
    }
}
