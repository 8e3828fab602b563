/*
 * Binds a callback and a kind into a no-argument action: invoke passes the callback to one
 * screen-level handler and returns that handler's result. Kinds 0–1 reach the return screen's
 * end-of-list handlers, 2–12 the POD invoice claim detail screen, 13–23 the POD invoice customer
 * screen, and 24 onwards the POD invoice detail screen. invoke takes no argument, so everything a
 * handler receives is fixed when the instance is built.
 */
package com.zalvovel.presentation.return_receiving;

import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;

/**
 * يمرر الـ callback إلى دالة الشاشة المقابلة لـ kind، وأي kind آخر يذهب إلى الحالة الأخيرة.
 */
public final class PodInvoiceActionProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Set once; unmatched values, negatives included, run the default branch.
     */
    public final int kind;
    /**
     * This is the only data handed to the handlers; it is passed through and never called here.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public PodInvoiceActionProvider(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several screens have handlers with the same name, such as onCloseError at kinds 4 and 13
        // or onNavBack at 6, 17 and the default. The number, not the name, decides which screen
        // reacts.
        switch (kind) {
            case 0: return ReturnScreenKt.onReachEndCustomers(callback);
            case 1: return ReturnScreenKt.onReachEndOwners(callback);
            case 2: return PODInvoiceClaimDetailScreenKt.onShowReasonList(callback);
            case 3: return PODInvoiceClaimDetailScreenKt.onEditClick(callback);
            case 4: return PODInvoiceClaimDetailScreenKt.onCloseError(callback);
            case 5: return PODInvoiceClaimDetailScreenKt.onCloseToast(callback);
            case 6: return PODInvoiceClaimDetailScreenKt.onNavBack(callback);
            case 7: return PODInvoiceClaimDetailScreenKt.onRefreshClick(callback);
            case 8: return PODInvoiceClaimDetailScreenKt.onHideEdit(callback);
            case 9: return PODInvoiceClaimDetailScreenKt.onHideReasonList(callback);
            case 10: return PODInvoiceClaimDetailScreenKt.onOpenEdit(callback);
            case 11: return PODInvoiceClaimDetailScreenKt.dismissDocPreview(callback);
            case 12: return PODInvoiceClaimDetailScreenKt.clearSelectedDoc(callback);
            case 13: return PODInvoiceCustomerScreenKt.onCloseError(callback);
            case 14: return PODInvoiceCustomerScreenKt.onCloseToast(callback);
            case 15: return PODInvoiceCustomerScreenKt.onRefresh(callback);
            case 16: return PODInvoiceCustomerScreenKt.closeSortList(callback);
            case 17: return PODInvoiceCustomerScreenKt.onNavBack(callback);
            case 18: return PODInvoiceCustomerScreenKt.openSortList(callback);
            case 19: return PODInvoiceCustomerScreenKt.onReachEnd(callback);
            case 20: return PODInvoiceCustomerScreenKt.onReachEndArchive(callback);
            case 21: return PODInvoiceCustomerScreenKt.onInitialFilter(callback);
            case 22: return PODInvoiceCustomerScreenKt.onAcceptFilter(callback);
            case 23: return PODInvoiceCustomerScreenKt.onRejectFilter(callback);
            case 24: return PODInvoiceDetailScreenKt.clearSelectedInvoice(callback);
            case 25: return PODInvoiceDetailScreenKt.closeError(callback);
            case 26: return PODInvoiceDetailScreenKt.closeToast(callback);
            case 27: return PODInvoiceDetailScreenKt.onRefresh(callback);
            case 28: return PODInvoiceDetailScreenKt.hideSortList(callback);
            // Kind 29 and every unmatched kind, for example 40 or -1, call
            // PODInvoiceDetailScreenKt.onNavBack.
            default: return PODInvoiceDetailScreenKt.onNavBack(callback);
        }
    }
}
