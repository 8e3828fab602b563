package com.zalvovel.presentation.auth;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * Three-argument scoped login content bound to the state and the callback; {@code id} selects the content.
 */
public final class LoginSheetLambda implements Function3 {

    public final int id;
    public final LoginContract.State state;
    public final Function1 onEvent;

    /**
     * State and callback are captured once here and reused on every invocation.
     */
    public LoginSheetLambda(int id, Function1 onEvent, LoginContract.State state) {
        this.id = id;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int id = this.id;
        // Ids 0 and 1 cast scope to ColumnScope, while every other id casts it to BoxScope; passing the wrong
        // scope type for the id throws ClassCastException.
        switch (id) {
            case 0: {
                return LoginScreenKt.loginFirstScopedContent(this.state, this.onEvent, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            }
            case 1: {
                return LoginScreenKt.loginSecondScopedContent(this.state, this.onEvent, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            }
            default: {
                return LoginScreenKt.loginThirdScopedContent(this.state, this.onEvent, (BoxScope) scope, (Composer) composer, (Integer) changed);
            }
        }
    }
}
