/*
 * Applies one captured DashboardContract.Event to a DashboardContract.State: invoke() receives the
 * current state and returns whatever the reducer chosen by branch returns, so one class serves
 * twenty-four event kinds. The same event object reaches every reducer, and only the branch
 * decides how it is read.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardEventReducer implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Held for the object's lifetime and handed unchanged to the chosen reducer on every call, so
     * repeated invoke() calls with different states apply the same event to each.
     */
    public final DashboardContract.Event event;

    /**
     * The event comes first and the branch second, the reverse of sibling classes such as
     * DashboardEventAction.
     */
    public DashboardEventReducer(DashboardContract.Event event, int i) {
        this.branch = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // In every branch the argument must be a DashboardContract.State; an object of another
        // type throws ClassCastException before the reducer runs.
        return switch (this.branch) {
            case 0 -> DashboardViewModel.reduceNameChanged(this.event, (DashboardContract.State) obj);

            case 1 -> DashboardViewModel.reducePasswordChanged(this.event, (DashboardContract.State) obj);

            case 2 -> DashboardViewModel.reduceConfirmPasswordChanged(this.event, (DashboardContract.State) obj);

            case 3 -> DashboardViewModel.reduceOldPasswordChanged(this.event, (DashboardContract.State) obj);

            case 4 -> DashboardViewModel.reduceTabSelected(this.event, (DashboardContract.State) obj);

            case 5 -> DashboardViewModel.reduceDrawerStateChanged(this.event, (DashboardContract.State) obj);

            case 6 -> DashboardViewModel.reduceWarehouseSelected(this.event, (DashboardContract.State) obj);

            case 7 -> DashboardViewModel.reducePasswordVisibility(this.event, (DashboardContract.State) obj);

            case 8 -> DashboardViewModel.reduceDialogShown(this.event, (DashboardContract.State) obj);

            case 9 -> DashboardViewModel.reduceDialogHidden(this.event, (DashboardContract.State) obj);

            case 10 -> DashboardViewModel.reduceProfileImageChanged(this.event, (DashboardContract.State) obj);

            case 11 -> DashboardViewModel.reduceEmailChanged(this.event, (DashboardContract.State) obj);

            case 12 -> DashboardViewModel.reducePhoneChanged(this.event, (DashboardContract.State) obj);

            case 13 -> DashboardViewModel.reduceMenuExpanded(this.event, (DashboardContract.State) obj);

            case 14 -> DashboardViewModel.reduceSubDrawerChanged(this.event, (DashboardContract.State) obj);

            case 15 -> DashboardViewModel.reduceSettingsOpened(this.event, (DashboardContract.State) obj);

            case 16 -> DashboardViewModel.reduceSearchChanged(this.event, (DashboardContract.State) obj);

            case 17 -> DashboardViewModel.reduceFilterChanged(this.event, (DashboardContract.State) obj);

            case 18 -> DashboardViewModel.reduceLogoutDialog(this.event, (DashboardContract.State) obj);

            case 19 -> DashboardViewModel.reduceItemSelected(this.event, (DashboardContract.State) obj);

            case 20 -> DashboardViewModel.reduceMessageShown(this.event, (DashboardContract.State) obj);

            case 21 -> DashboardViewModel.reduceErrorShown(this.event, (DashboardContract.State) obj);

            case 22 -> DashboardViewModel.reduceRefresh(this.event, (DashboardContract.State) obj);

            // Branch 23 and any unlisted value, such as -1 or 30, reach reduceBack, so an
            // out-of-range branch still produces a back reduction instead of an exception.
            default -> DashboardViewModel.reduceBack(this.event, (DashboardContract.State) obj);
        };
    }
}
