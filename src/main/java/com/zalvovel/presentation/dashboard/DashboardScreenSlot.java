/*
 * Renders one of three fixed row buttons, gallery, camera or delete, from
 * ComposableSingletonsDashboardScreenKt; invoke() expects a RowScope, a Composer and an Integer in
 * that order.
 */
package com.zalvovel.presentation.dashboard;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;

public final class DashboardScreenSlot implements Function3 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Only the branch is captured; the buttons take no dashboard state or callback from here.
     */
    public DashboardScreenSlot(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return switch (this.branch) {
            case 0 -> ComposableSingletonsDashboardScreenKt.renderGalleryButton((RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);

            case 1 -> ComposableSingletonsDashboardScreenKt.renderCameraButton((RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);

            // Branch 2 and any other value give the delete button.
            default -> ComposableSingletonsDashboardScreenKt.renderDeleteButton((RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
        };
    }
}
