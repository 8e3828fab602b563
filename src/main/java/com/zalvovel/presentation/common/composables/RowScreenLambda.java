/*
 * Replays a per-row restart call. It captures an index and one row object and, on invoke, forwards
 * them with the composer and unboxed flags to one of five row functions picked by classId.
 */
package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.c_2;
import c4.e_2;

import com.zalvovel.data.pallet.model.PalletInventoryHistoryRow;
import com.zalvovel.data.pallet.model.PalletManifestProductRow;
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow;
import com.zalvovel.data.shipping.models.ShippingRow;
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;

public final class RowScreenLambda implements e_2 {
    public final Object item;
    public final int index;
    // Selects which lambda body invoke runs.
    public final int classId;
    /**
     * The argument order is index, then classId, then item, so swapping the two ints selects
     * another branch. For example, new RowScreenLambda(3, 1, row) calls the pallet inventory
     * history item with index 3.
     */
    public RowScreenLambda(int index, int classId, Object item) {
        this.classId = classId;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Branch 0 and the default pass item before index, while branches 1 to 3 pass index first.
        // Any classId other than 0 to 3 calls shippingRowItemRestart.
        switch (this.classId) {
            case 0:
                return ScanSheetKt.rerunBarcodeScannerRestart((c_2) this.item, this.index, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return PalletInventoryHistoryScreenKt.palletInventoryHistoryItemRestart(this.index, (PalletInventoryHistoryRow) this.item, (m_2) composer, ((Integer) flags).intValue());
            case 2:
                return PalletProductScreenKt.palletProductRowRestart(this.index, (PalletManifestProductRow) this.item, (m_2) composer, ((Integer) flags).intValue());
            case 3:
                return ShippingDetailScreenKt.shippingDetailPalletItemRestart(this.index, (ShippingDetailListOfPalletRow) this.item, (m_2) composer, ((Integer) flags).intValue());
            default:
                return ShippingDetailScreenKt.shippingRowItemRestart((ShippingRow) this.item, this.index, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
