package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.e_2;
import c4.f_2;

import p.v_2;

import w.V_2;

import x.c_2;

/** Scoped slot content wrapping a composable; {@code kind} selects the target. */
public final class DetailItemSlotContent implements f_2 {
    public final int kind;
    public final e_2 content;

    public DetailItemSlotContent(e_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope type depends on kind: kinds 0 and 1 take a V_2, kind 2 a v_2, and any other
        // kind an x.c_2. A wrong one throws ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    V_2 scope = (V_2) obj;
                    m_2 composer = (m_2) obj2;
                    int changed = (Integer) obj3;
                    return DetailItemKt.swipeBoxContent(this.content, scope, composer, changed);
                }
            case 1:
                {
                    V_2 scope = (V_2) obj;
                    m_2 composer = (m_2) obj2;
                    int changed = (Integer) obj3;
                    return DetailItemKt.swipeBoxDefault(this.content, scope, composer, changed);
                }
            case 2:
                {
                    v_2 scope = (v_2) obj;
                    m_2 composer = (m_2) obj2;
                    int changed = (Integer) obj3;
                    return DialogAnimationKt.animatedContent(this.content, scope, composer, changed);
                }
            default:
                {
                    // In this file c_2 is the x package type imported above, not the c4 type used
                    // by the other files.
                    c_2 scope = (c_2) obj;
                    m_2 composer = (m_2) obj2;
                    int changed = (Integer) obj3;
                    return MyLazyColumnKt.itemContent(this.content, scope, composer, changed);
                }
        }
    }
}
