package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.f_2;

import w.V_2;

/**
 * source is a String, a K0.f_2 or a c4.a_2 depending on branch. obj3 is passed as an Integer
 * without unboxing. Branch 2 and any unmatched value reach the lazy column.
 */
public final class DialogContentLambda implements f_2 {
    // Selects which call invoke forwards to.
    public final int branch;
    public final Object source;

    public DialogContentLambda(int branch, Object source) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (branch) {
            case 0:
                return BasicDialogKt.buttonTextContent((String) source, (V_2) obj, (m_2) obj2, (Integer) obj3);
            case 1:
                return ConfirmDialogKt.dialogContent((K0.f_2) source, (w.v_2) obj, (m_2) obj2, (Integer) obj3);
            default:
                return MyLazyColumnKt.lazyColumnContent((c4.a_2) source, (x.c_2) obj, (m_2) obj2, (Integer) obj3);
        }
    }
}
