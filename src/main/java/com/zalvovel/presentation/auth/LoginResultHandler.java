/*
 * Holds an untyped payload and a kind; on invoke it casts the payload to the type the selected
 * reducer needs and applies that reducer to the incoming state.
 */
package com.zalvovel.presentation.auth;

import com.zalvovel.data.common.utils.BaseResult;

/* State reducers that apply a captured result or view model; kind selects the reducer. */
public final class LoginResultHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * The runtime type must match kind: BaseResult.Success for 0, Throwable for 1,
     * BaseResult.Error for 2, LoginViewModel for anything else; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object payload;

    public LoginResultHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LoginViewModel$getVersionInfo$1$2.applyVersionInfo((BaseResult.Success) this.payload, (LoginContract.State) p1);
            case 1:
                return LoginViewModel$onEvent$1$2.applyFailure((Throwable) this.payload, (LoginContract.State) p1);
            case 2:
                return LoginViewModel$onEvent$1$3.applyError((BaseResult.Error) this.payload, (LoginContract.State) p1);
            // Every kind outside 0 to 2 reaches this branch.
            default:
                return LoginViewModel.refreshState((LoginViewModel) this.payload, (LoginContract.State) p1);
        }
    }
}
