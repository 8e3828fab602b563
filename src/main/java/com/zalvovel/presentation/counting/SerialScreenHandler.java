/*
 * Renders either the list or the header of the counting serial screen from the captured state,
 * onEvent and helper values. invoke unpacks its two arguments and passes them after the captured
 * values; index 0 gives the list and any other index the header.
 */
package com.zalvovel.presentation.counting;

import c4.c_2;
import c4.e_2;

import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

import h0.n_2;

import Q.m_2;

/** Composable content of the counting serial screen, chosen by {@code index}. */
public final class SerialScreenHandler implements e_2 {

    public final int index;

    public final CountingSerialContract.State state;

    public final c_2 onEvent;

    public final n_2 helper;

    public SerialScreenHandler(CountingSerialContract.State state, c_2 onEvent, n_2 helper, int index) {
        this.index = index;
        this.state = state;
        this.onEvent = onEvent;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        int index = this.index;
        m_2 content = (m_2) composer;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException in either branch.
        int changed = ((Integer) intValue).intValue();
        switch (index) {
            case 0:
                return CountingSerialScreenKt.serialListContent(this.state, this.onEvent, this.helper, content, changed);
            default:
                return CountingSerialScreenKt.serialHeaderContent(this.state, this.onEvent, this.helper, content, changed);
        }
    }
}
