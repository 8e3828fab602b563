package com.zalvovel.presentation.common.composables;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * source is a String, an AnnotatedString or a Function0 depending on branch. obj3 is passed as an
 * Integer without unboxing. Branch 2 and any unmatched value reach the lazy column.
 */
public final class DialogContentLambda implements Function3 {
    // Selects which call invoke forwards to.
    public final int branch;
    public final Object source;

    public DialogContentLambda(int branch, Object source) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (branch) {
            case 0:
                return BasicDialogKt.buttonTextContent((String) source, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ConfirmDialogKt.dialogContent((AnnotatedString) source, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return MyLazyColumnKt.lazyColumnContent((Function0) source, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
