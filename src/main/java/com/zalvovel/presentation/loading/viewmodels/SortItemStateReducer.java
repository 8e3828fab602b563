/*
 * Stores one value whose type depends on the id and applies it to a state given at invoke time,
 * returning the updated state from the matching LoadingDetailViewModel or LoadingViewModel method.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class SortItemStateReducer implements Function1 {
    public final int classId;
    /**
     * Typed as Object because it holds a SortItem for ids 0 and 1 and a Loading for any other id.
     * The cast happens only in invoke, so a mismatched value fails with ClassCastException on the
     * first call, not at construction.
     */
    public final Object value;

    public SortItemStateReducer(int i, Object obj) {
        this.classId = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Object obj2 = this.value;
        // Id 0 and the default branch both work on loading detail state; only id 1 works on
        // loading list state.
        switch (i) {
            case 0:
                return LoadingDetailViewModel.applySortItem((SortItem) obj2, (LoadingDetailContract.State) obj);
            case 1:
                return LoadingViewModel.applySortItem((SortItem) obj2, (LoadingContract.State) obj);
            default:
                return LoadingDetailViewModel.applyLoading((Loading) obj2, (LoadingDetailContract.State) obj);
        }
    }
}
