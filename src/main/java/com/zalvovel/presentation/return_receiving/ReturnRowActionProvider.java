/*
 * Binds a callback, one ReturnRow and a kind into a no-argument action that passes the callback
 * and row to openReturn for kind 0, or to selectReturn for any other kind.
 */
package com.zalvovel.presentation.return_receiving;

import com.zalvovel.data.return_receiving.models.ReturnRow;

/**
 * يمرر الـ callback مع الـ ReturnRow إلى دالة ReturnScreenKt المقابلة لـ kind.
 */
public final class ReturnRowActionProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Captured at construction, so acting on another row takes another instance.
     */
    public final ReturnRow row;

    public ReturnRowActionProvider(kotlin.jvm.functions.Function1 callback, ReturnRow row, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ReturnScreenKt.openReturn(callback, row);
            default: return ReturnScreenKt.selectReturn(callback, row);
        }
    }
}
