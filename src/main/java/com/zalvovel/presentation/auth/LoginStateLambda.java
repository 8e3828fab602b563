/*
 * Zero-argument action that forwards the captured callback and login state to one of two
 * LoginScreenKt handlers chosen by id.
 */
package com.zalvovel.presentation.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument login lambda bound to the callback and the current state; {@code id} selects the action.
 */
public final class LoginStateLambda implements Function0 {

    public final Function1 onEvent;
    public final int id;
    /**
     * Held from construction, so invoke always passes this same State object, not a later one.
     */
    public final LoginContract.State state;

    public LoginStateLambda(int id, Function1 onEvent, LoginContract.State state) {
        this.id = id;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        int id = this.id;
        switch (id) {
            case 0: {
                return LoginScreenKt.onFirstAction(this.onEvent, this.state);
            }
            // Every id except 0, negatives included, reaches onSecondAction.
            default: {
                return LoginScreenKt.onSecondAction(this.onEvent, this.state);
            }
        }
    }
}
