package com.zalvovel.presentation.auth;

import c4.a_2;
import c4.c_2;

/**
 * Zero-argument login lambda bound to the callback and the current state; {@code id} selects the action.
 */
public final class LoginStateLambda implements a_2 {

    public final c_2 onEvent;
    public final int id;
    public final LoginContract.State state;

    public LoginStateLambda(int id, c_2 onEvent, LoginContract.State state) {
        this.id = id;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        int id = this.id;
        // Id 0 runs the first action; any other id runs the second. Both receive the state
        // reference captured at construction.
        switch (id) {
            case 0: {
                return LoginScreenKt.onFirstAction(this.onEvent, this.state);
            }
            default: {
                return LoginScreenKt.onSecondAction(this.onEvent, this.state);
            }
        }
    }
}
