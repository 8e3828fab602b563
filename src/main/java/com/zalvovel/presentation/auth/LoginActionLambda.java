/*
 * Routes a text-field change to one of three LoginScreenKt handlers chosen by the id fixed at
 * construction, passing along the captured onEvent callback.
 */
package com.zalvovel.presentation.auth;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;

/**
 * One-argument login lambda that forwards an input value to the callback; {@code id} selects the handler.
 */
public final class LoginActionLambda implements Function1 {

    public final Function1 onEvent;
    public final int id;

    public LoginActionLambda(Function1 onEvent, int id) {
        this.id = id;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.id;
        // The cast runs before the switch, so a non-TextFieldValue argument throws for every id.
        TextFieldValue textFieldValue = (TextFieldValue) value;
        switch (id) {
            case 0: {
                return LoginScreenKt.onFirstInputChange(this.onEvent, textFieldValue);
            }
            case 1: {
                return LoginScreenKt.onSecondInputChange(this.onEvent, textFieldValue);
            }
            // Any id other than 0 or 1 lands here.
            default: {
                return LoginScreenKt.onThirdInputChange(this.onEvent, textFieldValue);
            }
        }
    }
}
