/*
 * One-argument transforms chosen by branch, in two groups. Branches 0 to 6 and 15 to 21 take a
 * DashboardContract.State and return the view-model helper's result, while branches 7 to 14 are
 * screen callbacks that take an event, an image error, a Boolean, a TextFieldValue or a
 * SheetValue. No other data is captured, so an instance depends only on its branch and its
 * argument.
 */
package com.zalvovel.presentation.dashboard;

import androidx.compose.material3.SheetValue;

public final class DashboardStateMapper implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public DashboardStateMapper(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Pass the argument type the branch expects; any other type throws ClassCastException
        // before the helper runs.
        return switch (this.branch) {
            case 0 -> DashboardViewModel$changePassword$2$2.resetPasswordState((DashboardContract.State) obj);

            case 1 -> DashboardViewModel$changePassword$2$2.showPasswordChanged((DashboardContract.State) obj);

            case 2 -> DashboardViewModel$getDashboard$2$1.clearLoading((DashboardContract.State) obj);

            case 3 -> DashboardViewModel$getDashboard$2$2.clearLoading((DashboardContract.State) obj);

            case 4 -> DashboardViewModel$saveProfile$3$2.resetState((DashboardContract.State) obj);

            case 5 -> DashboardViewModel$saveProfile$3$2.withProfileSavedMessage((DashboardContract.State) obj);

            case 6 -> DashboardViewModel$switchWarehouse$2$2.clearLoading((DashboardContract.State) obj);

            // Branches 7, 10, 13 and 14 all take a DashboardContract.Event but call different
            // screen functions.
            case 7 -> DashboardScreenKt.previewOnEvent((DashboardContract.Event) obj);

            case 8 -> DashboardScreenKt.onImageResult((coil.compose.AsyncImagePainter.State.Error) obj);

            // The Boolean is passed boxed; unlike DashboardScreenMapper, this class does not unbox
            // it.
            case 9 -> DashboardScreenKt.acceptVisibilityChange((Boolean) obj);

            case 10 -> DashboardScreenKt.emptyOnEvent((DashboardContract.Event) obj);

            case 11 -> DashboardScreenKt.acceptTextChange((androidx.compose.ui.text.input.TextFieldValue) obj);

            case 12 -> DashboardScreenKt.acceptSheetValueChange((SheetValue) obj);

            case 13 -> DashboardScreenKt.defaultOnEvent((DashboardContract.Event) obj);

            case 14 -> DashboardScreenKt.ignoreEvent((DashboardContract.Event) obj);

            case 15 -> DashboardViewModel.clearMessage((DashboardContract.State) obj);

            case 16 -> DashboardViewModel.clearError((DashboardContract.State) obj);

            case 17 -> DashboardViewModel.hideDialog((DashboardContract.State) obj);

            case 18 -> DashboardViewModel.resetForm((DashboardContract.State) obj);

            case 19 -> DashboardViewModel.hideLoading((DashboardContract.State) obj);

            case 20 -> DashboardViewModel.closeDrawer((DashboardContract.State) obj);

            // Branch 21 and any value outside 0 to 20 clear the selection.
            default -> DashboardViewModel.clearSelection((DashboardContract.State) obj);
        };
    }
}
