package com.zalvovel.presentation.dashboard;

import com.zalvovel.data.auth.models.WarehouseModel;
import com.zalvovel.presentation.common.utils.MainItems;

/**
 * Forwards one argument plus the source to a handler chosen by branch. Branches 0, 1 and 3 take a
 * Boolean, 2 takes a WarehouseModel, 4 to 6 take a androidx.compose.ui.text.input.TextFieldValue, and any other value takes MainItems.
 */
public final class DashboardScreenMapper implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final kotlin.jvm.functions.Function1 source;

    public DashboardScreenMapper(kotlin.jvm.functions.Function1 source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            // Unboxing a null Boolean throws NullPointerException.
            case 0 -> DashboardScreenKt.onPasswordVisibilityChange(this.source, ((Boolean) obj).booleanValue());

            case 1 -> DashboardScreenKt.onDrawerOpenChange(this.source, ((Boolean) obj).booleanValue());

            case 2 -> DashboardScreenKt.onWarehouseClick(this.source, (WarehouseModel) obj);

            case 3 -> DashboardScreenKt.onExpandedChange(this.source, ((Boolean) obj).booleanValue());

            case 4 -> DashboardScreenKt.onNameChange(this.source, (androidx.compose.ui.text.input.TextFieldValue) obj);

            case 5 -> DashboardScreenKt.onPasswordChange(this.source, (androidx.compose.ui.text.input.TextFieldValue) obj);

            case 6 -> DashboardScreenKt.onConfirmPasswordChange(this.source, (androidx.compose.ui.text.input.TextFieldValue) obj);

            default -> DashboardScreenKt.onMainItemClick(this.source, (MainItems) obj);
        };
    }
}
