/*
 * Adapts a kind number and captured screen data into a two-argument render function. invoke
 * receives a Composer and an Integer change flag and forwards them, with the stored state,
 * callback and FocusRequester, to one of three screen renderBody functions. Nothing is checked at
 * construction, so a kind paired with the wrong State subtype fails with a ClassCastException only
 * when invoke runs.
 */
package com.zalvovel.presentation.putaway;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScreenKt;
import com.zalvovel.presentation.shipping.ShippingSerialScreenKt;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import androidx.compose.ui.focus.FocusRequester;

/**
 * موجه عام لمحتوى الشاشات: يمرر الحالة والـ callback مع معاملي invoke إلى دالة الشاشة المقابلة لـ kind.
 */
public final class PutawayDetailStateRouter implements Function2 {
    public final int kind;
    public final UiState state;
    public final kotlin.jvm.functions.Function1 callback;
    public final FocusRequester scope;

    /**
     * Fixes kind at 0 and takes a state already typed as PutawayDetailContract.State, so the case
     * 0 cast cannot fail for objects built here.
     */
    public PutawayDetailStateRouter(kotlin.jvm.functions.Function1 callback, PutawayDetailContract.State state, FocusRequester scope) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
        this.scope = scope;
    }

    /**
     * Takes any UiState, so the caller must match it to kind: 1 needs a
     * ShippingDetailSerialContract.State, and any other non-zero kind needs a
     * ShippingSerialContract.State.
     */
    public PutawayDetailStateRouter(UiState state, kotlin.jvm.functions.Function1 callback, FocusRequester scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: return PutawayDetailScreenKt.renderBody(callback, (PutawayDetailContract.State) state, scope, (Composer) composer, (Integer) changed);
            case 1: return ShippingDetailSerialScreenKt.renderBody((ShippingDetailSerialContract.State) state, callback, scope, (Composer) composer, (Integer) changed);
            default: return ShippingSerialScreenKt.renderBody((ShippingSerialContract.State) state, callback, scope, (Composer) composer, (Integer) changed);
        }
    }
}
