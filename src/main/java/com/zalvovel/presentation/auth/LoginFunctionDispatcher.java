package com.zalvovel.presentation.auth;

import androidx.navigation.NavOptionsBuilder;

/* Single-argument callbacks of the login screen and view model; kind selects the target. */
public final class LoginFunctionDispatcher implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public LoginFunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke(Object p1) {
        // The type of p1 depends on kind: 0 expects a NavOptionsBuilder, 3 and 4 expect an Event, and all others
        // expect a State. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return LoginScreenKt$LoginScreen$1$1$1.applyOptions((NavOptionsBuilder) p1);
            case 1:
                return LoginViewModel$onEvent$1.markLoading((LoginContract.State) p1);
            case 2:
                return LoginViewModel$onEvent$1$3.markLoaded((LoginContract.State) p1);
            case 3:
                return LoginScreenKt.onEventNoOp((LoginContract.Event) p1);
            case 4:
                return LoginScreenKt.onPreviewEvent((LoginContract.Event) p1);
            case 5:
                return LoginViewModel.showProgress((LoginContract.State) p1);
            case 6:
                return LoginViewModel.hideProgress((LoginContract.State) p1);
            // Any kind from 7 upward dismisses the dialog.
            default:
                return LoginViewModel.dismissDialog((LoginContract.State) p1);
        }
    }
}
