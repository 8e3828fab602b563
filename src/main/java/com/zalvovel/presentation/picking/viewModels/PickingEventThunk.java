/*
 * Defers building a value from a PickingContract.Event until invoke is called, as a Kotlin
 * Function0.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickingContract;

public final class PickingEventThunk implements kotlin.jvm.functions.Function0 {
    public PickingEventThunk(PickingContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {

        // Index 0 calls navToPickingDetailEffect; every other index calls
        // navToProductDetailEffect. Both receive the stored event.
        switch (this.index) {
            case 0 -> {
                return PickingViewModel.navToPickingDetailEffect(event);
            }
            default -> {
                return PickingViewModel.navToProductDetailEffect(event);
            }
        }
    }

    //region Fields

    public final int index;
    public final PickingContract.Event event;

    //endregion
}
