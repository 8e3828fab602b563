/*
 * Serves as a one-argument callback for several screens. It stores three untyped values and, on
 * invoke, casts them plus the incoming argument to the four parameter types of the function branch
 * selects. Construction checks nothing, so the creator must supply values whose runtime types
 * match that branch. The first mismatch shows up as a ClassCastException when invoke runs, and the
 * target's result is returned unchanged.
 */
package com.zalvovel.presentation.common.composables;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zalvovel.MainActivity;
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow;
import com.zalvovel.data.receiving.model.ReceivingWorkerTask;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class ScreenCallbackLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which call invoke forwards to.
    public final int branch;

    public ScreenCallbackLambda(Object first, Object second, Object third, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return AutoDropdownTextFieldKt.handleDropdownChange((Function1) first, (Function1) second, (MutableState) third, (TextFieldValue) obj);
            case 1:
                // The slot order differs per branch. Here Context is read from third, while branch
                // 2 below reads it from first, so values must be supplied in the order the chosen
                // case reads them.
                return FileSelectorKt.onImagesPicked((Function1) first, (List) second, (Context) third, (List) obj);
            case 2:
                return FileSelectorKt.launchCamera((Context) first, (ManagedActivityResultLauncher) second, (MutableState) third, (Boolean) obj);
            case 3:
                return ScanSheetKt.registerLifecycleEffect((LifecycleOwner) first, (LifecycleEventObserver) second, (DecoratedBarcodeView) third, (DisposableEffectScope) obj);
            case 4:
                // Branch 4 expects a nested contract State as third and a ReceivingWorkerTask as
                // the incoming argument, so the caller must pass the task rather than the row
                // here.
                return CountingPartnerDetailScreenKt.onDetailCountClick((Function1) first, (ReceivingDetailByPartnerRow) second, (CountingPartnerDetailContract.State) third, (ReceivingWorkerTask) obj);
            case 5:
                return DashboardScreenKt.handleDashboardAction((KFunction) first, (MainActivity) second, (MutableState) third, (Boolean) obj);
            // Any branch other than 0 to 5 calls handleDashboardRefresh, which reads MainActivity
            // from first, while branch 5 reads it from second. A creator switching between the two
            // must move that value.
            default:
                return DashboardScreenKt.handleDashboardRefresh((MainActivity) first, (ManagedActivityResultLauncher) second, (MutableState) third, (Boolean) obj);
        }
    }
}
