/*
 * Packs the arguments of two composable targets into a two-argument object. invoke receives the
 * composer and changed flags and forwards the stored fields. Each constructor fixes kind: 1
 * renders the top bar, and 0 shows the sort bottom sheet backed by a Map. Several fields are
 * untyped and are cast back per kind.
 */
package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c0.q_2;

import c4.a_2;
import c4.c_2;
import c4.e_2;

import java.util.Map;

/** Composable content taking (composer, changed); {@code kind} selects the target. */
public final class TopBarContent implements e_2 {
    public final int kind;
    public final a_2 action;
    /**
     * Holds a q_2 for kind 1 and the Map for kind 0.
     */
    public final Object content;
    public final String text;
    /**
     * Holds a String for kind 1 and a c_2 for kind 0.
     */
    public final Object extra;
    public final String label;
    /**
     * Stored as whatever function the constructor received. It is cast to c_2 for kind 0 and to
     * e_2 for kind 1.
     */
    public final P3.c_2 handler;
    public final int number;
    public final int flags;

    /**
     * Builds kind 1, the top bar. Arguments are stored so that invoke can forward them in
     * renderTopBar's order.
     */
    public TopBarContent(String text, a_2 action, q_2 content, String label, String extra, e_2 handler, int number, int flags) {
        this.kind = 1;
        this.text = text;
        this.action = action;
        this.content = content;
        this.label = label;
        this.extra = extra;
        this.handler = handler;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    // The Map reaches the sort sheet through content, and the two c_2 functions
                    // come from extra and handler.
                    return SortBottomSheetKt.SortBottomSheetWithMap(this.action, (Map) this.content, this.text, (c_2) this.extra, this.label, (c_2) this.handler, this.number, this.flags, composer, changed);
                }
            default:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    return TopBarKt.renderTopBar(this.text, this.action, (q_2) this.content, this.label, (String) this.extra, (e_2) this.handler, this.number, this.flags, composer, changed);
                }
        }
    }

    /**
     * Builds kind 0. The Map goes into content, and the two c_2 arguments go into extra and
     * handler.
     */
    public TopBarContent(a_2 action, Map map, String text, c_2 extra, String label, c_2 handler, int number, int flags) {
        this.kind = 0;
        this.action = action;
        this.content = map;
        this.text = text;
        this.extra = extra;
        this.label = label;
        this.handler = handler;
        this.number = number;
        this.flags = flags;
    }
}
