package com.zalvovel.presentation.common.composables;

import Q.a0_2;
import Q.m_2;

import android.content.Context;

import c4.e_2;
import c4.f_2;

import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.common.utils.MainItems;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.List;

import p.f0_2;

import w.r_2;

/**
 * Each branch reads first, second and third as different types and receives obj as a different
 * scope type. A mismatch shows up as ClassCastException only at invoke. The composer and int are
 * passed on boxed, so nothing is unboxed here.
 */
public final class ScreenContentLambda implements f_2 {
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
                return MyScaffoldKt.screenContent((e_2) first, (Loading) second, (String) third, (r_2) obj, (m_2) composer, (Integer) intValue);
            case 1:
                // In this branch third is an Integer field value, separate from the trailing int
                // that every branch passes.
                return DashboardScreenKt.dashboardItems((MainItems) first, (c4.a_2) second, (Integer) third, (p.v_2) obj, (m_2) composer, (Integer) intValue);
            case 2:
                return DashboardScreenKt.dashboardDialog((c4.c_2) first, (a0_2) second, (a0_2) third, (w.v_2) obj, (m_2) composer, (Integer) intValue);
            case 3:
                return PODInvoiceClaimDetailScreenKt.sharedTransitionLayoutContent((PODInvoiceClaimDetailContract.State) first, (c4.c_2) second, (Context) third, (f0_2) obj, (m_2) composer, (Integer) intValue);
            default:
                return ShippingScreenKt.shippingContent((List) first, (c4.c_2) second, (c4.c_2) third, (p.v_2) obj, (m_2) composer, (Integer) intValue);
        }
    }
}
