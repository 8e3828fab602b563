/*
 * Holds two untyped slots, context and callback, whose meaning depends on branch. Branch 0 treats
 * them as an Android Context and a c4.c_2 and passes the boolean argument on to
 * FileSelectorKt.onPhotoTaken. Any other branch casts them, and state, to the types
 * PickerKt.buildPickerItems takes, with obj as the final argument.
 */
package com.zalvovel.presentation.common.composables;

import Q.Y_2;
import Q.a0_2;

import android.content.Context;

import java.util.List;

import x.r_2;

public final class FilePickerLambda implements c4.c_2 {
    public final Object context;
    public final Object callback;
    public final List items;
    public final a0_2 state;
    // Selects which call invoke forwards to.
    public final int branch;

    public FilePickerLambda(Object context, Object callback, List items, a0_2 state, int branch) {
        this.branch = branch;
        this.context = context;
        this.callback = callback;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        if (branch != 0) {
            c0.q_2 listState = (c0.q_2) this.context;
            K0.P_2 textField = (K0.P_2) this.callback;
            Y_2 modifier = (Y_2) this.state;
            r_2 scope = (r_2) obj;
            return PickerKt.buildPickerItems(listState, textField, items, modifier, scope);
        }
        Context context = (Context) this.context;
        c4.c_2 callback = (c4.c_2) this.callback;
        // Unboxing here means a null argument throws before onPhotoTaken runs.
        boolean booleanValue = (Boolean) obj;
        return FileSelectorKt.onPhotoTaken(context, callback, items, state, booleanValue);
    }
}
