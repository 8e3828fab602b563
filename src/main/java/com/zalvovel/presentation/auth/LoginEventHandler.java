/*
 * Looks up one of eight LoginViewModel reducers by the integer kind set at construction, applies
 * it to the captured event and the state passed to invoke, and returns the reducer's result. The
 * event is stored once and reused on every call, so one instance applies the same event to
 * whatever state it is given.
 */
package com.zalvovel.presentation.auth;

/* State reducers that apply a login event; kind selects the reducer. */
public final class LoginEventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LoginContract.Event event;

    public LoginEventHandler(LoginContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object invoke(Object p1) {
        // Kinds 0 to 6 each map to their own reducer; any other value, including negatives or
        // numbers above 7, falls through to the device reducer.
        switch (this.kind) {
            case 0:
                // Each branch casts p1 to LoginContract.State, so a non-State argument throws
                // ClassCastException before any reducer runs.
                return LoginViewModel.reduceUsernameChanged(this.event, (LoginContract.State) p1);
            case 1:
                return LoginViewModel.reducePasswordChanged(this.event, (LoginContract.State) p1);
            case 2:
                return LoginViewModel.reducePasswordVisibility(this.event, (LoginContract.State) p1);
            case 3:
                return LoginViewModel.reduceRememberMe(this.event, (LoginContract.State) p1);
            case 4:
                return LoginViewModel.reduceServerChanged(this.event, (LoginContract.State) p1);
            case 5:
                return LoginViewModel.reduceLanguageChanged(this.event, (LoginContract.State) p1);
            case 6:
                return LoginViewModel.reduceWarehouseChanged(this.event, (LoginContract.State) p1);
            default:
                return LoginViewModel.reduceDeviceChanged(this.event, (LoginContract.State) p1);
        }
    }
}
