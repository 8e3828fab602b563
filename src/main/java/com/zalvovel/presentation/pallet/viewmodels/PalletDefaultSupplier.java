/*
 * Produces a value on demand with no input by calling one of six parameterless createDefault
 * methods, chosen by a case number fixed at construction; invoke returns that value unchanged.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function0;

/* Supplies a value without arguments; caseId selects the source. */
public final class PalletDefaultSupplier implements Function0 {
    public final int caseId;

    public PalletDefaultSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return PalletProductViewModel$confirmPallet$2$2.createDefault();
            case 1:
                return PalletProductViewModel$palletManifestBox$4$2.createDefault();
            case 2:
                return PalletConfirmViewModel.createDefault();
            case 3:
                return PalletInventoryHistoryViewModel.createDefault();
            case 4:
                return PalletInventoryViewModel.createDefault();
            // Reached for 5 and for any number outside 0 to 4, so all of them return
            // PalletProductViewModel.createDefault().
            default:
                return PalletProductViewModel.createDefault();
        }
    }
}
