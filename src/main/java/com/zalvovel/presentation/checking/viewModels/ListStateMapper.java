/*
 * Binds a list and a companion value into a one-argument function over the detail-screen state.
 * invoke passes both, plus the state it receives, to a reducer picked by kind: the checkings
 * success handler, or the pallet status or pallet type list handlers.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.data.checking.models.PalletStatusRow;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.data.shipping.models.PalletTypeRow;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** Applies a captured list and its companion value to the detail state; {@code kind} selects the reducer. */
public final class ListStateMapper implements Function1 {
    public final int kind;
    public final List list;
    /**
     * Its type depends on kind: BaseResult.Success for kind 0, PalletStatusRow for kind 1, and
     * PalletTypeRow for every other kind. A mismatch fails the cast in invoke.
     */
    public final Object value;

    public ListStateMapper(List list, Object value, int kind) {
        this.kind = kind;
        this.list = list;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the list to be an ArrayList, not just any List. Another List type
                // throws ClassCastException here.
                ArrayList arrayList = (ArrayList) this.list;
                return CheckingDetailViewModel$getCheckings$2$2.applySuccess(arrayList, (BaseResult.Success) this.value, (CheckingDetailContract.State) obj);
            case 1:
                return CheckingDetailViewModel$getPalletStatusList$1$2.applyPalletStatuses(this.list, (PalletStatusRow) this.value, (CheckingDetailContract.State) obj);
            default:
                return CheckingDetailViewModel$getPalletTypeList$1$2.applyPalletTypes(this.list, (PalletTypeRow) this.value, (CheckingDetailContract.State) obj);
        }
    }
}
