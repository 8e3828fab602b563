package com.zalvovel.presentation.auth;

/* No-argument factories used by the login view model; kind selects the factory. */
public final class LoginActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public LoginActionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke() {
        // Each call runs its factory again, so callers receive whatever that factory returns every
        // time. Kind 2 and above create the error effect.
        switch (this.kind) {
            case 0:
                return LoginViewModel$onEvent$1$3.createLoginEffect();
            case 1:
                return LoginViewModel.createNavigateEffect();
            default:
                return LoginViewModel.createErrorEffect();
        }
    }
}
