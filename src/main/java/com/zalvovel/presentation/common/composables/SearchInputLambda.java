/*
 * Captures thirteen values and, on each three-argument invoke, passes them all to
 * SearchInputKt.searchInputContent. The scope cast to p.v_2, the composer cast to m_2 and the
 * unboxed flags follow them.
 */
package com.zalvovel.presentation.common.composables;

import C0.Z0_2;

import Q.L0_2;
import Q.a0_2;
import Q.m_2;

import c0.q_2;

import c4.a_2;
import c4.c_2;
import c4.f_2;

import h0.n_2;

public final class SearchInputLambda implements f_2{
    public final boolean enabled;
    public final a_2 modifier;
    public final Z0_2 colorScheme;
    /**
     * Despite its name this is a boolean; it is forwarded as the fourth argument.
     */
    public final boolean colors;
    public final a0_2 keyboardOptions;
    public final a0_2 keyboardActions;
    public final n_2 placeholder;
    public final boolean readOnly;
    public final boolean singleLine;
    public final q_2 shape;
    public final c_2 leadingIcon;
    public final L0_2 label;
    public final a0_2 interactionSource;
    /**
     * label arrives as an a0_2 and is stored in an L0_2 field, so a0_2 must be assignable to L0_2.
     */
    public SearchInputLambda(boolean enabled, c_2 leadingIcon, n_2 placeholder, boolean colors, Z0_2 colorScheme, a0_2 keyboardOptions, a0_2 keyboardActions, q_2 shape, boolean readOnly, boolean singleLine, a_2 modifier, a0_2 label, a0_2 interactionSource) {
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.placeholder = placeholder;
        this.colors = colors;
        this.colorScheme = colorScheme;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.shape = shape;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.modifier = modifier;
        this.label = label;
        this.interactionSource = interactionSource;
    }
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        // The arguments follow the constructor's parameter order, not the field declaration order.
        // Reordering either list without the other shifts values into the wrong parameters.
        return SearchInputKt.searchInputContent(this.enabled, this.leadingIcon, this.placeholder, this.colors, this.colorScheme, this.keyboardOptions, this.keyboardActions, this.shape, this.readOnly, this.singleLine, 
        this.modifier, this.label, this.interactionSource, (p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
    }
}
