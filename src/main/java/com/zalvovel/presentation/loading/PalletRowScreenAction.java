package com.zalvovel.presentation.loading;

import functions.OnEventCallback;
import com.zalvovel.data.pallet.model.PalletConfirmRow;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import functions.ZeroArgFunction;

/**
 * Binds one row to a callback so that a list item can fire its action with no arguments. classId
 * chooses the action.
 */
public final class PalletRowScreenAction implements ZeroArgFunction {
    public final int classId;
    public final OnEventCallback callback;
    public final PalletConfirmRow row;

    public PalletRowScreenAction(OnEventCallback onEventCallback, PalletConfirmRow palletConfirmRow, int i) {
        this.classId = i;
        this.callback = onEventCallback;
        this.row = palletConfirmRow;
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        int i = this.classId;
        PalletConfirmRow palletConfirmRow = this.row;
        OnEventCallback onEventCallback = this.callback;
        switch (i) {
            case 0:
                return LoadingDetailScreenKt.onRowClick(onEventCallback, palletConfirmRow);
            case 1:
                return PalletConfirmScreenKt.onRowSelect(onEventCallback, palletConfirmRow);
            // Every id other than 0 and 1 deletes the row, so a wrong id removes the row instead
            // of selecting it.
            default:
                return PalletConfirmScreenKt.onRowDelete(onEventCallback, palletConfirmRow);
        }
    }
}
