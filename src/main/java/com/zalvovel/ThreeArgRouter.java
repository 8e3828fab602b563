package com.zalvovel;

import Q.a0_2;

import c4.f_2;

import w.v_2;

/**
 * Index 0 goes to applyUpdateState and every other index to updateSheetContent, which reads $this
 * as a String. The stored objects must match the index chosen.
 */
public final class ThreeArgRouter implements f_2 {
    public final int $dispatchIndex;
    public final Object $this;
    public final Object arg;
    public final Object third;

    @Override
    public final Object invoke(Object first, Object second, Object last) {
        switch ($dispatchIndex) {
            case 0:
                return MainActivity$onCreate$3$2$1.applyUpdateState((MainActivity) this.$this, (a0_2) this.arg, (a0_2) this.third, (Boolean) first, (String) second, (String) last);
            default:
                return MainActivityKt.updateSheetContent((String) this.$this, (c4.a_2) this.arg, (c4.a_2) this.third, (v_2) first, (Q.m_2) second, (Integer) last);
        }
    }

    public ThreeArgRouter(Object receiver, Object argument, Object thirdArgument, int dispatchIndex) {
        this.$dispatchIndex = dispatchIndex;
        this.$this = receiver;
        this.arg = argument;
        this.third = thirdArgument;
    }
}
