package com.zalvovel.presentation.dashboard;

import c4.f_2;

import w.V_2;

/**
 * Picks one of three button renderers by branch: 0 is gallery, 1 is camera, and any other value is
 * delete.
 */
public final class DashboardScreenSlot implements f_2 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public DashboardScreenSlot(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return switch (this.branch) {
            // Arguments are cast in a fixed order, and the third must be an Integer.
            case 0 -> ComposableSingletons$DashboardScreenKt.renderGalleryButton((V_2) obj, (Q.m_2) obj2, (Integer) obj3);

            case 1 -> ComposableSingletons$DashboardScreenKt.renderCameraButton((V_2) obj, (Q.m_2) obj2, (Integer) obj3);

            default -> ComposableSingletons$DashboardScreenKt.renderDeleteButton((V_2) obj, (Q.m_2) obj2, (Integer) obj3);
        };
    }
}
