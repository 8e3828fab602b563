package com.zalvovel.presentation.picking;

import M.ModalSheetState;

import androidx.compose.runtime.Composer;

import com.zalvovel.presentation.picking.contracts.PickingListBDContract;

import h0.ColorProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import s4.PickingController;

import w.DialogScope;

/**
 * Three-argument slot body for the BD list sheet. It holds the list state and sheet dependencies
 * and chooses between two renderers by kind.
 */
public final class PickingListBDSlotContent implements Function3 {
    public final ModalSheetState launcher;
    public final int kind;
    public final PickingController controller;
    public final ColorProvider dependency;
    public final Function1 scope;
    public final PickingListBDContract.State state;

    public PickingListBDSlotContent(PickingListBDContract.State state2, Function1 onEventCallback, ColorProvider colorProvider, PickingController pickingController, ModalSheetState modalSheetState, int port) {
        this.kind = port;
        this.state = state2;
        this.scope = onEventCallback;
        this.dependency = colorProvider;
        this.controller = pickingController;
        this.launcher = modalSheetState;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 renders the main slot, and any other value renders the alternate one.
        switch (this.kind) {
            case 0:
                DialogScope slotContentDependency = (DialogScope) obj;
                Composer $this$dialogSheet = (Composer) obj2;
                // The third argument is unboxed to int, so a null there throws
                // NullPointerException. The casts above throw ClassCastException on other types.
                int it = (Integer) obj3;
                return PickingListBDScreenKt.renderListBDSlot(this.state, this.scope, this.dependency, this.controller, this.launcher, slotContentDependency, $this$dialogSheet, it);
            default:
                DialogScope slotContentDependency2 = (DialogScope) obj;
                Composer $this$dialogSheet2 = (Composer) obj2;
                int it2 = (Integer) obj3;
                return PickingListBDScreenKt.renderListBDSlotAlt(this.state, this.scope, this.dependency, this.controller, this.launcher, slotContentDependency2, $this$dialogSheet2, it2);
        }
    }
}
