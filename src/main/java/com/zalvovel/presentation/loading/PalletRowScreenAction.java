/*
 * Binds an event callback and one PalletConfirmRow into a no-argument action, so a row's click,
 * select or delete can be wired up without passing the row when the action fires. The integer
 * fixed at construction picks the handler, and invoke passes both stored values to it and returns
 * its result.
 */
package com.zalvovel.presentation.loading;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.pallet.model.PalletConfirmRow;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import kotlin.jvm.functions.Function0;

public final class PalletRowScreenAction implements Function0 {
    /**
     * 0 is the loading detail row click and 1 is the pallet row select; every other value means
     * row delete.
     */
    public final int classId;
    public final Function1 callback;
    public final PalletConfirmRow row;

    public PalletRowScreenAction(Function1 onEventCallback, PalletConfirmRow palletConfirmRow, int i) {
        this.classId = i;
        this.callback = onEventCallback;
        this.row = palletConfirmRow;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        PalletConfirmRow palletConfirmRow = this.row;
        Function1 onEventCallback = this.callback;
        switch (i) {
            case 0:
                return LoadingDetailScreenKt.onRowClick(onEventCallback, palletConfirmRow);
            case 1:
                return PalletConfirmScreenKt.onRowSelect(onEventCallback, palletConfirmRow);
            default:
                return PalletConfirmScreenKt.onRowDelete(onEventCallback, palletConfirmRow);
        }
    }
}
