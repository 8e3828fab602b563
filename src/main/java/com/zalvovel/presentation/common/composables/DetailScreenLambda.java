/*
 * Packs one untyped value and one flag into a no-argument callback. invoke casts value to the type
 * the chosen branch expects and hands it and the flag to that function. The creator must pair each
 * branch with a matching value type, because a mismatch only appears as a ClassCastException when
 * invoke runs, not at construction.
 */
package com.zalvovel.presentation.common.composables;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow;
import com.zalvovel.data.rs.models.PODInvoiceDetailRow;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailScreenLambda implements Function0 {
    // Selects which call invoke forwards to.
    public final int branch;
    public final Object value;
    public final boolean flag;

    public DetailScreenLambda(int branch, Object value, boolean flag) {
        this.branch = branch;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Branches are tested in the order 0, 1, 2. Any other number, negative ones included,
        // falls to the last call and casts value to PODInvoiceByCustomerRow.
        if (branch == 0) {
            return FileSelectorKt.launchMediaPicker((ManagedActivityResultLauncher) value, flag);
        }
        if (branch == 1) {
            return MyCheckBoxKt.onCheckChanged((Function1) value, flag);
        }
        if (branch == 2) {
            return PODInvoiceClaimDetailScreenKt.createDetailSharedKey((PODInvoiceDetailRow) value, flag);
        }
        return PODInvoiceDetailScreenKt.buildRowParams((PODInvoiceByCustomerRow) value, flag);
    }
}
