/*
 * Acts as a three-argument composable slot for several screens. The three captured values are cast
 * to whatever the chosen target expects and placed before the scope, composer and Integer that
 * invoke receives. Each branch expects its own scope type, from BoxScope to SharedTransitionScope,
 * so the caller must pass a matching scope as well as matching captured values.
 */
package com.zalvovel.presentation.common.composables;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.common.utils.MainItems;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function3 {
    // Selects which call invoke forwards to.
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenContentLambda(Object first, Object second, Object third, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object intValue) {
        switch (branch) {
            case 0:
                return MyScaffoldKt.screenContent((Function2) first, (Loading) second, (String) third, (BoxScope) obj, (Composer) composer, (Integer) intValue);
            case 1:
                // Branch 1 casts third to Integer, a captured number separate from the trailing
                // Integer invoke receives.
                return DashboardScreenKt.dashboardItems((MainItems) first, (Function0) second, (Integer) third, (AnimatedVisibilityScope) obj, (Composer) composer, (Integer) intValue);
            case 2:
                // Branch 2 needs two distinct MutableState values in second and third. Swapping
                // them still passes the casts, so the argument order at construction is the only
                // guard.
                return DashboardScreenKt.dashboardDialog((Function1) first, (MutableState) second, (MutableState) third, (ColumnScope) obj, (Composer) composer, (Integer) intValue);
            case 3:
                // first must be the nested PODInvoiceClaimDetailContract.State and third an
                // Android Context, while obj must be a SharedTransitionScope rather than an
                // animated-visibility scope.
                return PODInvoiceClaimDetailScreenKt.sharedTransitionLayoutContent((PODInvoiceClaimDetailContract.State) first, (Function1) second, (Context) third, (SharedTransitionScope) obj, (Composer) composer, (Integer) intValue);
            // Branch 4 and any unmatched value go to shippingContent, which reads first as a List
            // and both other values as Function1.
            default:
                return ShippingScreenKt.shippingContent((List) first, (Function1) second, (Function1) third, (AnimatedVisibilityScope) obj, (Composer) composer, (Integer) intValue);
        }
    }
}
