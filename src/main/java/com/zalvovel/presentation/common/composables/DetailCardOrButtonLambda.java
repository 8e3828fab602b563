/*
 * Captures the arguments of one of two composable calls and replays them on invoke with the
 * composer and flags. classId 0 calls DetailCardKt.detailCardRestart and any other value calls
 * MyButtonKt.myButtonRestart. Each constructor fixes its own classId, so the shared fields hold
 * different types per branch. colors holds a P_2 for the card and an i_2 for the button,
 * valueState holds an Integer or a U_2, and onEvent holds a String or an a_2.
 */
package com.zalvovel.presentation.common.composables;

import K0.P_2;

import M.i_2;

import Q.m_2;

import c0.q_2;

import c4.a_2;
import c4.e_2;

import j0.U_2;

public final class DetailCardOrButtonLambda implements e_2 {
    public final Object colors;
    public final Object onEvent;
    public final Object valueState;
    public final String text;
    public final boolean enabled;
    public final boolean isLoading;
    public final int changed;
    public final int changed1;
    // Selects which lambda body invoke runs.
    public final int classId;
    public final q_2 state;
    /**
     * Button constructor. It sets classId to 1, which falls through to the default branch.
     */
    public DetailCardOrButtonLambda(q_2 state, a_2 onEvent, String text, boolean enabled, boolean isLoading, i_2 colors, U_2 valueState, int changed, int changed1) {
        this.classId = 1;
        this.state = state;
        this.onEvent = onEvent;
        this.text = text;
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.colors = colors;
        this.valueState = valueState;
        this.changed = changed;
        this.changed1 = changed1;
    }
    /**
     * Card constructor. It sets classId to 0, and its second String lands in onEvent, which branch
     * 0 casts back to String.
     */
    public DetailCardOrButtonLambda(String text, String onEvent, q_2 state, P_2 colors, boolean enabled, Integer valueState, boolean isLoading, int changed, int changed1) {
        this.classId = 0;
        this.text = text;
        this.onEvent = onEvent;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.valueState = valueState;
        this.isLoading = isLoading;
        this.changed = changed;
        this.changed1 = changed1;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        // classId is set only by the two constructors, so it is 0 or 1. Each instance therefore
        // replays the call it was built for.
        switch (this.classId) {
            case 0:
                return DetailCardKt.detailCardRestart(this.text, (String) this.onEvent, this.state, (P_2) this.colors, this.enabled, (Integer) this.valueState, this.isLoading, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            default:
            return MyButtonKt.myButtonRestart(this.state, (a_2) this.onEvent, this.text, this.enabled, this.isLoading, (i_2) this.colors, (U_2) this.valueState, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
