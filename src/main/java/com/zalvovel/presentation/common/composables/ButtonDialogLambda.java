package com.zalvovel.presentation.common.composables;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Both callees take loading, the long color and label in the same order. Branch 0 builds the
 * dialog label, and any other value builds the button content.
 */
public final class ButtonDialogLambda implements Function3 {
    public final boolean loading;
    public final long color;
    public final String label;
    // Selects which call invoke forwards to.
    public final int branch;

    public ButtonDialogLambda(boolean loading, long color, String label, int branch) {
        this.branch = branch;
        this.loading = loading;
        this.color = color;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        if (branch != 0) {
            RowScope scope = (RowScope) obj;
            Composer composer = (Composer) obj2;
            int intValue = (Integer) obj3;
            return MyButtonKt.buttonContent(loading, color, label, scope, composer, intValue);
        }
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        return BasicDialogKt.buttonLabelContent(loading, color, label, scope, composer, intValue);
    }
}
