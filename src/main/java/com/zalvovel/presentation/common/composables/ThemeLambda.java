/*
 * Captures two flags, one content value and two int flag words. On invoke it passes them, with the
 * composer and the unboxed int, to MySwitchKt.buildSwitch for branch 0 or to ThemeKt.buildTheme
 * otherwise. content is cast to a different function type in each path, so the value given to the
 * constructor must have the type the chosen branch expects.
 */
package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.e_2;

import com.zalvovel.ui.theme.ThemeKt;

public final class ThemeLambda implements e_2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final P3.c_2 content;
    public final int changedFlags;
    public final int defaultFlags;
    // Selects which call invoke forwards to.
    public final int branch;

    public ThemeLambda(boolean enabled, boolean readOnly, P3.c_2 content, int changedFlags, int defaultFlags, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (branch != 0) {
            e_2 content = (e_2) this.content;
            m_2 composer = (m_2) obj;
            // Both paths unbox obj2, so a null second argument throws before either builder is
            // called.
            int intValue = (Integer) obj2;
            return ThemeKt.buildTheme(enabled, readOnly, content, changedFlags, defaultFlags, composer, intValue);
        }
        c4.c_2 content = (c4.c_2) this.content;
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        return MySwitchKt.buildSwitch(enabled, readOnly, content, changedFlags, defaultFlags, composer, intValue);
    }
}
