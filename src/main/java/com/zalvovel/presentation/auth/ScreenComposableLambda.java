/*
 * Re-runs one of twenty-nine composable functions, picked by the id fixed at construction. Each
 * gets the stored changed value together with the two arguments the call receives. The first
 * argument is cast to m_2 and the second unboxed to an int before the switch, so every id needs
 * the same argument shapes. One class serves all of these functions, with id alone telling them
 * apart.
 */
package com.zalvovel.presentation.auth;

import Q.m_2;
import c4.e_2;
import com.zalvovel.presentation.checking.CheckingDetailScreenKt;
import com.zalvovel.presentation.checking.CheckingScreenKt;
import com.zalvovel.presentation.common.composables.AutoDropdownTextFieldKt;
import com.zalvovel.presentation.common.composables.BaseListItemKt;
import com.zalvovel.presentation.common.composables.BasicDialogKt;
import com.zalvovel.presentation.common.composables.ContainerBoxKt;
import com.zalvovel.presentation.common.composables.DatePickerDialogKt;
import com.zalvovel.presentation.common.composables.DetailItemKt;
import com.zalvovel.presentation.common.composables.ErrorDialogKt;
import com.zalvovel.presentation.common.composables.MyScaffoldKt;
import com.zalvovel.presentation.counting.CountingDetailScreenKt;
import com.zalvovel.presentation.counting.CountingInceptionByPartnerScreenKt;
import com.zalvovel.presentation.counting.CountingInceptionScreenKt;
import com.zalvovel.presentation.counting.CountingScreenKt;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.loading.LoadingScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import com.zalvovel.presentation.picking.PickingScreenKt;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

/**
 * Shared two-argument lambda that re-invokes a screen's composable; {@code id} selects the screen.
 */
public final class ScreenComposableLambda implements e_2 {

    /**
     * Kept from construction and handed unchanged as the first argument to every target; invoke
     * never alters it.
     */
    public final int changed;
    /**
     * Selects the target: ids 0 to 27 each have a case, and every other id uses the default.
     */
    public final int id;

    /**
     * Takes changed first and id second; swapping the two at a call site still compiles but
     * dispatches to a different function and passes the wrong value.
     */
    public ScreenComposableLambda(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {

        int id = this.id;
        // Cast before the switch, so an argument of another type throws ClassCastException
        // whatever the id.
        m_2 composer = (m_2) $composer;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int force = (Integer) $force;
        switch (id) {
            case 0: {
                // Example: new ScreenComposableLambda(5, 0) reaches this case and calls
                // loginScreenRestart(5, composer, force).
                return LoginScreenKt.loginScreenRestart(this.changed, composer, force);
            }
            case 1: {
                return CheckingDetailScreenKt.checkingDetailScreenRestart(this.changed, composer, force);
            }
            case 2: {
                return CheckingScreenKt.checkingScreenRestart(this.changed, composer, force);
            }
            case 3: {
                // Ids 3 to 10 target functions from the common composables package, yet take the
                // same three arguments as the screen ids.
                return AutoDropdownTextFieldKt.autoDropdownTextFieldRestart(this.changed, composer, force);
            }
            case 4: {
                return BaseListItemKt.baseListItemRestart(this.changed, composer, force);
            }
            case 5: {
                return BasicDialogKt.basicDialogRestart(this.changed, composer, force);
            }
            case 6: {
                return ContainerBoxKt.containerBoxRestart(this.changed, composer, force);
            }
            case 7: {
                return DatePickerDialogKt.datePickerDialogRestart(this.changed, composer, force);
            }
            case 8: {
                return DetailItemKt.detailItemRestart(this.changed, composer, force);
            }
            case 9: {
                return ErrorDialogKt.errorDialogRestart(this.changed, composer, force);
            }
            case 10: {
                return MyScaffoldKt.myScaffoldRestart(this.changed, composer, force);
            }
            case 11: {
                // Ids 11 to 14 cover the counting package, 15 and 16 cycle_count, and 18 and 19
                // loading.
                return CountingDetailScreenKt.countingDetailScreenRestart(this.changed, composer, force);
            }
            case 12: {
                return CountingInceptionByPartnerScreenKt.countingInceptionByPartnerScreenRestart(this.changed, composer, force);
            }
            case 13: {
                return CountingInceptionScreenKt.countingInceptionScreenRestart(this.changed, composer, force);
            }
            case 14: {
                return CountingScreenKt.countingScreenRestart(this.changed, composer, force);
            }
            case 15: {
                return CycleDetailScreenKt.cycleDetailScreenRestart(this.changed, composer, force);
            }
            case 16: {
                return CycleScreenKt.cycleScreenRestart(this.changed, composer, force);
            }
            case 17: {
                return DashboardScreenKt.dashboardScreenRestart(this.changed, composer, force);
            }
            case 18: {
                return LoadingDetailScreenKt.loadingDetailScreenRestart(this.changed, composer, force);
            }
            case 19: {
                return LoadingScreenKt.loadingScreenRestart(this.changed, composer, force);
            }
            case 20: {
                return ManualPutawayDetailScreenKt.manualPutawayDetailScreenRestart(this.changed, composer, force);
            }
            case 21: {
                return ManualPutawayScreenKt.manualPutawayScreenRestart(this.changed, composer, force);
            }
            case 22: {
                // Id 22 calls into manual_putaway's PutawayScreenKt, while id 26 uses the separate
                // putaway package.
                return PutawayScreenKt.putawayScreenRestart(this.changed, composer, force);
            }
            case 23: {
                return PalletConfirmScreenKt.palletConfirmScreenRestart(this.changed, composer, force);
            }
            case 24: {
                return PickingDetailScreenKt.pickingDetailScreenRestart(this.changed, composer, force);
            }
            case 25: {
                return PickingScreenKt.pickingScreenRestart(this.changed, composer, force);
            }
            case 26: {
                return PutawayDetailScreenKt.putawayDetailScreenRestart(this.changed, composer, force);
            }
            case 27: {
                return RSIntegrationScreenKt.rsIntegrationScreenRestart(this.changed, composer, force);
            }
            // Taken by id 28 and also by any id outside 0 to 27, including negatives, so a
            // mistyped id still reaches shippingScreenRestart with no error from the dispatch
            // itself.
            default: {
                return ShippingScreenKt.shippingScreenRestart(this.changed, composer, force);
            }
        }
    }
}
