/*
 * Binds a grouped putaway row to a no-argument function that hands the row to the row provider of
 * either the manual putaway screen or the putaway detail screen, chosen by the index given at
 * construction.
 */
package com.zalvovel.presentation.manual_putaway;

import com.zalvovel.data.putaway.model.PutawayListGroupedRow;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;

/* No-argument actions bound to a grouped putaway row. */
public final class PutawayRowSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final PutawayListGroupedRow row;

    public PutawayRowSupplier(PutawayListGroupedRow putawayListGroupedRow, int i) {
        this.index = i;
        this.row = putawayListGroupedRow;
    }

    @Override
    public final Object invoke() {
        // Index 0 uses the manual putaway screen's provideRow, and every other index uses the
        // putaway detail screen's.
        switch (this.index) {
            case 0:
                return ManualPutawayScreenKt.provideRow(this.row);
            default:
                return PutawayDetailScreenKt.provideRow(this.row);
        }
    }
}
