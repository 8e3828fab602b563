package com.zalvovel.presentation.auth;

import Q0.z_2;
import c4.c_2;

/**
 * One-argument login lambda that forwards an input value to the callback; {@code id} selects the handler.
 */
public final class LoginActionLambda implements c_2 {

    public final c_2 onEvent;
    public final int id;

    public LoginActionLambda(c_2 onEvent, int id) {
        this.id = id;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.id;
        // A value of another type throws ClassCastException.
        z_2 textFieldValue = (z_2) value;
        // Ids 0 and 1 select the first and second input handlers; every other id, not only 2,
        // selects the third.
        switch (id) {
            case 0: {
                return LoginScreenKt.onFirstInputChange(this.onEvent, textFieldValue);
            }
            case 1: {
                return LoginScreenKt.onSecondInputChange(this.onEvent, textFieldValue);
            }
            default: {
                return LoginScreenKt.onThirdInputChange(this.onEvent, textFieldValue);
            }
        }
    }
}
