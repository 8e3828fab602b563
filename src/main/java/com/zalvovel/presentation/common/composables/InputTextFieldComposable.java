/*
 * Fixes twenty-five configuration values at construction and replays them on every invoke, so each
 * call to InputTextFieldKt.buildTextFieldContent gets identical settings. invoke adds three
 * runtime arguments after the stored values: the content slot, the composer and an Integer. All
 * fields are final, so a changed setting requires a new instance.
 */
package com.zalvovel.presentation.common.composables;

import Q.L0_2;
import Q.a0_2;
import Q.m_2;

import Q0.z_2;

import c4.e_2;
import c4.f_2;

public final class InputTextFieldComposable implements f_2 {
    public final c0.q_2 modifier;
    public final boolean enabled;
    public final boolean isFocusable;
    public final z_2 style;
    public final boolean isPassword;
    public final c4.a_2 onClick;
    public final a0_2 state;
    public final boolean readOnly;
    /**
     * maxLength and minLength are boxed Integers, so null is a representable value and is
     * forwarded unchanged.
     */
    public final Integer maxLength;
    public final c4.a_2 onTrailingClick;
    public final e_2 content;
    public final String label;
    public final boolean singleLine;
    public final String placeholder;
    public final String helperText;
    public final boolean isError;
    public final c4.c_2 onValueChange;
    public final c4.a_2 onFocus;
    public final boolean expanded;
    public final boolean visible;
    public final Integer minLength;
    public final boolean active;
    public final c4.a_2 onDone;
    public final L0_2 keyboard;
    public final a0_2 focusState;

    /**
     * The parameter order here must stay aligned with the argument order in invoke. Four
     * parameters are c4.a_2 callbacks and nine are booleans, so swapping two neighbours would
     * still compile but would silently misroute values.
     */
    public InputTextFieldComposable(c0.q_2 modifier, boolean enabled, boolean isFocusable, z_2 style, boolean isPassword, c4.a_2 onClick, a0_2 state, boolean readOnly, Integer maxLength, c4.a_2 onTrailingClick, e_2 content, String label, boolean singleLine, String placeholder, String helperText, boolean isError, c4.c_2 onValueChange, c4.a_2 onFocus, boolean expanded, boolean visible, Integer minLength, boolean active, c4.a_2 onDone, a0_2 keyboard, a0_2 focusState) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.isFocusable = isFocusable;
        this.style = style;
        this.isPassword = isPassword;
        this.onClick = onClick;
        this.state = state;
        this.readOnly = readOnly;
        this.maxLength = maxLength;
        this.onTrailingClick = onTrailingClick;
        this.content = content;
        this.label = label;
        this.singleLine = singleLine;
        this.placeholder = placeholder;
        this.helperText = helperText;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.expanded = expanded;
        this.visible = visible;
        this.minLength = minLength;
        this.active = active;
        this.onDone = onDone;
        this.keyboard = keyboard;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object intValue) {
        e_2 contentSlot = (e_2) obj;
        // obj becomes the content slot and is distinct from the stored content field. intValue is
        // cast to Integer rather than unboxed, and the call passes it on that way.
        return InputTextFieldKt.buildTextFieldContent(modifier, enabled, isFocusable, style, isPassword, onClick, state, readOnly, maxLength, onTrailingClick, content, label, singleLine, placeholder, helperText, isError, onValueChange, onFocus, expanded, visible, minLength, active, onDone, keyboard, focusState, contentSlot, (m_2) composer, (Integer) intValue);
    }
}
