/*
 * Supplies sheet slot content for the PickingListBD screen as a three-argument function. The
 * caller passes a ColumnScope, a Composer and an Integer, and these are forwarded with the
 * captured state, event callback, FocusRequester, CoroutineScope and SheetState to
 * renderListBDSlot or renderListBDSlotAlt. Kind is fixed at construction, so an instance always
 * renders through the same call.
 */
package com.zalvovel.presentation.picking;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;

import com.zalvovel.presentation.picking.contracts.PickingListBDContract;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.ColumnScope;

public final class PickingListBDSlotContent implements Function3 {
    /**
     * The SheetState passed to both render calls in fifth position.
     */
    public final SheetState launcher;
    public final int kind;
    public final CoroutineScope controller;
    public final FocusRequester dependency;
    public final Function1 scope;
    public final PickingListBDContract.State state;

    /**
     * Parameter names do not match their types: the FocusRequester goes to dependency, the
     * CoroutineScope to controller and the SheetState to launcher, while port becomes kind.
     */
    public PickingListBDSlotContent(PickingListBDContract.State state2, Function1 onEventCallback, FocusRequester colorProvider, CoroutineScope pickingController, SheetState modalSheetState, int port) {
        this.kind = port;
        this.state = state2;
        this.scope = onEventCallback;
        this.dependency = colorProvider;
        this.controller = pickingController;
        this.launcher = modalSheetState;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 selects renderListBDSlot, and every other value selects renderListBDSlotAlt.
        switch (this.kind) {
            case 0:
                ColumnScope slotContentDependency = (ColumnScope) obj;
                Composer $this$dialogSheet = (Composer) obj2;
                // A null third argument throws NullPointerException on unboxing, and wrong
                // argument types throw ClassCastException.
                int it = (Integer) obj3;
                return PickingListBDScreenKt.renderListBDSlot(this.state, this.scope, this.dependency, this.controller, this.launcher, slotContentDependency, $this$dialogSheet, it);
            default:
                ColumnScope slotContentDependency2 = (ColumnScope) obj;
                Composer $this$dialogSheet2 = (Composer) obj2;
                int it2 = (Integer) obj3;
                return PickingListBDScreenKt.renderListBDSlotAlt(this.state, this.scope, this.dependency, this.controller, this.launcher, slotContentDependency2, $this$dialogSheet2, it2);
        }
    }
}
