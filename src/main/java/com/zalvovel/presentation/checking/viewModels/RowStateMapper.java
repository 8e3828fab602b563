/*
 * Binds one value into a one-argument function over the detail-screen state. Kind 0 applies a
 * CheckingListRow to that state, and every other kind applies a Loading value.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.data.checking.models.CheckingListRow;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import com.zalvovel.presentation.common.utils.Loading;

import kotlin.jvm.functions.Function1;

/** Applies a captured value to the detail state; {@code kind} selects the reducer. */
public final class RowStateMapper implements Function1 {
    public final int kind;
    /**
     * A CheckingListRow for kind 0 and a Loading for every other kind. It is cast on each invoke
     * call, not when the object is built.
     */
    public final Object value;

    /**
     * Unlike the other mappers in this package, this constructor takes kind as its first argument.
     */
    public RowStateMapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CheckingDetailViewModel$getCheckings$2$2.applyCheckingRow((CheckingListRow) this.value, (CheckingDetailContract.State) obj);
            default:
                return CheckingDetailViewModel.applyLoading((Loading) this.value, (CheckingDetailContract.State) obj);
        }
    }
}
