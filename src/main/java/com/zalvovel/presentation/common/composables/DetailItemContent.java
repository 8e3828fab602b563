package com.zalvovel.presentation.common.composables;

import M.M1_2;

import Q.m_2;

import c4.f_2;

import w.V_2;

/** Swipe background content for a detail item; {@code kind} selects the target. */
public final class DetailItemContent implements f_2 {
    public final int kind;
    public final M1_2 state;

    public DetailItemContent(M1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three arguments are cast before the switch. A wrong scope or composer, or a null
        // changed, fails for every kind, not just one branch.
        int kind = this.kind;
        V_2 scope = (V_2) obj;
        m_2 composer = (m_2) obj2;
        int changed = (Integer) obj3;
        switch (kind) {
            case 0:
                return DetailItemKt.swipeBackgroundIcons(this.state, scope, composer, changed);
            default:
                return DetailItemKt.swipeBackground(this.state, scope, composer, changed);
        }
    }
}
