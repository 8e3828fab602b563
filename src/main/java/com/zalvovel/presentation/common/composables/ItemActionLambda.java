/*
 * Lets callbacks across BaseListItemKt, ConfirmDialogKt, TopBarKt and other files share one
 * Function0 class. Each instance wraps the caller's Function0 and, when invoked, passes it to the
 * function named by its branch and returns that function's result.
 */
package com.zalvovel.presentation.common.composables;

import kotlin.jvm.functions.Function0;

/**
 * Routes one Function0 through one of twenty forwarding functions chosen by branch. The numbers mean
 * something only through this switch. Renumbering a case or reusing a number changes what existing
 * creators end up calling.
 */
public final class ItemActionLambda implements Function0 {
    public final Function0 source;
    // Selects which call invoke forwards to.
    public final int branch;

    /**
     * source is stored as given, with no null check, so a null reaches whichever function branch
     * picks.
     */
    public ItemActionLambda(Function0 source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // For example, with branch 11 invoke returns MainListItemKt.invokeClick(source), and with
        // branch 5 it returns ConfirmDialogKt.invokeConfirm(source).
        switch (branch) {
            case 0:
                return BaseListItemKt.invokeLeading(source);
            case 1:
                return BaseListItemKt.invokeTrailing(source);
            case 2:
                return BaseListItemKt.invokeSecondary(source);
            case 3:
                return BaseListItemKt.invokePrimary(source);
            case 4:
                return BaseListItemKt.invokeTertiary(source);
            case 5:
                return ConfirmDialogKt.invokeConfirm(source);
            case 6:
                return ConfirmDialogKt.invokeDismiss(source);
            case 7:
                return DetailItemKt.invokeAction(source);
            case 8:
                return ErrorDialogKt.invokeRetry(source);
            case 9:
                return ErrorDialogKt.invokeDismiss(source);
            case 10:
                return InputTextFieldKt.runAction(source);
            case 11:
                return MainListItemKt.invokeClick(source);
            case 12:
                return MyIconKt.invokeIconClick(source);
            case 13:
                return MyIconKt.invokeIconLongClick(source);
            case 14:
                return MyScaffoldKt.invokeNavigation(source);
            case 15:
                return ScanSheetKt.dismissSheet(source);
            case 16:
                return SearchInputKt.invokeClearAction(source);
            case 17:
                return TopBarKt.invokeNavIcon(source);
            case 18:
                return TopBarKt.invokeActionIcon(source);
            // Branch 19 lands here, but so does any value outside 0 to 18. A mistyped branch
            // therefore runs invokeOverflow instead of failing.
            default:
                return TopBarKt.invokeOverflow(source);
        }
    }
}
