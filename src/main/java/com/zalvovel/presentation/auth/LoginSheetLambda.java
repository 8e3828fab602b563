package com.zalvovel.presentation.auth;

import Q.m_2;
import c4.c_2;
import c4.f_2;
import w.r_2;
import w.v_2;

/**
 * Three-argument scoped login content bound to the state and the callback; {@code id} selects the content.
 */
public final class LoginSheetLambda implements f_2 {

    public final int id;
    public final LoginContract.State state;
    public final c_2 onEvent;

    /**
     * State and callback are captured once here and reused on every invocation.
     */
    public LoginSheetLambda(int id, c_2 onEvent, LoginContract.State state) {
        this.id = id;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int id = this.id;
        // Ids 0 and 1 cast scope to v_2, while every other id casts it to r_2; passing the wrong
        // scope type for the id throws ClassCastException.
        switch (id) {
            case 0: {
                return LoginScreenKt.loginFirstScopedContent(this.state, this.onEvent, (v_2) scope, (m_2) composer, (Integer) changed);
            }
            case 1: {
                return LoginScreenKt.loginSecondScopedContent(this.state, this.onEvent, (v_2) scope, (m_2) composer, (Integer) changed);
            }
            default: {
                return LoginScreenKt.loginThirdScopedContent(this.state, this.onEvent, (r_2) scope, (m_2) composer, (Integer) changed);
            }
        }
    }
}
