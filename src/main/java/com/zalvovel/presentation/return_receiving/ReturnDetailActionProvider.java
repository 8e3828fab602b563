/*
 * Binds a callback and a kind into a no-argument action. invoke hands the callback to one handler
 * of the return detail screen (kinds 0–13) or of the return screen (14 onwards) and returns that
 * handler's result.
 */
package com.zalvovel.presentation.return_receiving;

/**
 * يمرر الـ callback إلى دالة الشاشة المقابلة لـ kind، وأي kind آخر يذهب إلى الحالة الأخيرة.
 */
public final class ReturnDetailActionProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; values outside 0–28, negatives included, take the default branch.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public ReturnDetailActionProvider(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Show and hide pairs sit apart in the numbering: the detail screen's add sheet shows at
        // 13 and hides at 1, while the return screen's uses 14 and 15. Check both screens before
        // reusing a number.
        switch (kind) {
            case 0: return ReturnDetailScreenKt.clearExpireDate(callback);
            case 1: return ReturnDetailScreenKt.hideAddSheet(callback);
            case 2: return ReturnDetailScreenKt.hideDatePicker(callback);
            case 3: return ReturnDetailScreenKt.hideStatusList(callback);
            case 4: return ReturnDetailScreenKt.showSortList(callback);
            case 5: return ReturnDetailScreenKt.hideProductList(callback);
            case 6: return ReturnDetailScreenKt.closeError(callback);
            case 7: return ReturnDetailScreenKt.closeToast(callback);
            case 8: return ReturnDetailScreenKt.onRefresh(callback);
            case 9: return ReturnDetailScreenKt.clearSelectedForDelete(callback);
            case 10: return ReturnDetailScreenKt.confirmDelete(callback);
            case 11: return ReturnDetailScreenKt.hideSortList(callback);
            case 12: return ReturnDetailScreenKt.onReachEnd(callback);
            case 13: return ReturnDetailScreenKt.showAddSheet(callback);
            case 14: return ReturnScreenKt.showAddSheet(callback);
            case 15: return ReturnScreenKt.hideAddSheet(callback);
            case 16: return ReturnScreenKt.showCustomerList(callback);
            case 17: return ReturnScreenKt.hideCustomerList(callback);
            case 18: return ReturnScreenKt.showOwnerList(callback);
            case 19: return ReturnScreenKt.hideOwnerList(callback);
            case 20: return ReturnScreenKt.confirmCreate(callback);
            case 21: return ReturnScreenKt.closeError(callback);
            case 22: return ReturnScreenKt.closeToast(callback);
            case 23: return ReturnScreenKt.onRefresh(callback);
            case 24: return ReturnScreenKt.onNavBack(callback);
            case 25: return ReturnScreenKt.showSortList(callback);
            case 26: return ReturnScreenKt.hideSortList(callback);
            case 27: return ReturnScreenKt.onReachEnd(callback);
            case 28: return ReturnScreenKt.clearSelectedForDelete(callback);
            // Any unmatched kind, such as 29, 50 or -1, ends in ReturnScreenKt.confirmDelete, so a
            // kind outside the table runs that handler instead of failing.
            default: return ReturnScreenKt.confirmDelete(callback);
        }
    }
}
