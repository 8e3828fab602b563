/*
 * Turns one PODInvoiceByCustomerRow and a one-argument callback into a no-argument action that can
 * be held and run later. invoke hands both captured values to a PODInvoiceCustomerScreenKt helper
 * picked by classId.
 */
package com.zalvovel.presentation.rs;

import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow;

public final class PODInvoiceCustomerRowAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlin.jvm.functions.Function1 callback;
    public final PODInvoiceByCustomerRow row;

    public PODInvoiceCustomerRowAction(kotlin.jvm.functions.Function1 callback, PODInvoiceByCustomerRow row, int i) {
        this.classId = i;
        this.callback = callback;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        // Only 0 takes the detail path; 1 or any other value, negative ones included, falls
        // through to the archive-detail helper.
        switch (this.classId) {
            case 0:
                return PODInvoiceCustomerScreenKt.onNavToDetail$lambda$6$lambda$5(this.callback, this.row);
            default:
                return PODInvoiceCustomerScreenKt.onNavToArchiveDetail$lambda$9$lambda$8(this.callback, this.row);
        }
    }
}
