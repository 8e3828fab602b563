/*
 * Routes a three-argument invoke to one of twenty fixed content functions, picked by the integer
 * given at construction. The caller builds an instance with a classId. Each later invoke casts the
 * scope argument to the type that target expects, casts the composer argument to m_2, unboxes
 * flags, and returns whatever the target returns. The only state is the final classId, so one
 * instance keeps calling the same target for its whole life.
 */
package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.f_2;

import com.zalvovel.presentation.loading.ComposableSingletons$LoadingDetailScreenKt;
import com.zalvovel.presentation.pallet.ComposableSingletons$PalletConfirmScreenKt;
import com.zalvovel.presentation.shipping.ComposableSingletons$ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ComposableSingletons$ShippingScreenKt;

import w.V_2;
import w.r_2;
import w.s_2;

public final class ComposableSingletonDispatcher implements f_2{
    // Selects which lambda body invoke runs.
    public final int classId;
    /**
     * The id is stored without a range check; any value outside 0 to 18, including negatives,
     * later reaches the default branch.
     */
    public ComposableSingletonDispatcher(int classId) {
        this.classId = classId;
    }
    /**
     * Casting happens on each call. A scope of the wrong type for the stored id raises
     * ClassCastException, and a null flags value raises NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        // Scope types by id: 0 uses w.v_2, 1 uses s_2 and 2 uses r_2. Ids 3 to 6, 13, 14, 16 to 18
        // and the default use p.v_2. Ids 7 to 12 and 15 use V_2.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$BasicDialogKt.dialogContent((w.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return ComposableSingletons$ContainerBoxKt.rowContent((s_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 2:
                return ComposableSingletons$ContainerBoxKt.columnContent((r_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 3:
                return ComposableSingletons$DetailItemKt.titleContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 4:
                return ComposableSingletons$DetailItemKt.valueContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 5:
                return ComposableSingletons$DetailItemKt.iconContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 6:
                return ComposableSingletons$DetailItemKt.actionContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 7:
                return ComposableSingletons$DetailItemKt.boxContent((V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 8:
                return ComposableSingletons$FileSelectorKt.selectContent((V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 9:
                return ComposableSingletons$FileSelectorKt.clearContent((V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 10:
                return ComposableSingletons$FileSelectorKt.emptyContent((V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 11:
                return ComposableSingletons$LoadingDetailScreenKt.boxContent((V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 12:
                return ComposableSingletons$PalletConfirmScreenKt.boxContent((V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 13:
                return ComposableSingletons$ShippingDetailScreenKt.titleContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 14:
                return ComposableSingletons$ShippingDetailScreenKt.valueContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 15:
                return ComposableSingletons$ShippingScreenKt.boxContent((V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 16:
                return ComposableSingletons$ShippingScreenKt.titleContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 17:
                return ComposableSingletons$ShippingScreenKt.valueContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 18:
                return ComposableSingletons$ShippingScreenKt.iconContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            // The default covers id 19 and every unmatched value. For example, classId 42 also
            // renders ShippingScreen actionContent.
            default:
                return ComposableSingletons$ShippingScreenKt.actionContent((p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
