/*
 * Stands in for five single-argument callbacks with one Function1 class. Each instance captures a
 * receiver, one extra argument and a route. invoke passes both captured values and its own
 * argument to the static function the route selects. Routes 0 to 3 name their targets, and every
 * other value goes to the dashboard's onUriSelected. Each route casts the captured values
 * differently, so a receiver of the wrong type fails with ClassCastException only when the
 * function is called.
 */
package com.zalvovel;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import com.zalvovel.data.common.utils.Encryptor;
import com.zalvovel.data.common.utils.Prefs;
import com.zalvovel.presentation.auth.LoginContract;
import com.zalvovel.presentation.auth.LoginScreenKt;
import com.zalvovel.presentation.auth.LoginViewModel;
import com.zalvovel.presentation.common.composables.SearchInputKt;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.reflect.KFunction;

public final class MultiRouteFunction implements Function1 {
    public final int $dispatchIndex;
    /**
     * Holds a CoroutineScope in route 0, a Function1 in routes 1 and 3, a LoginViewModel in route
     * 2 and a KFunction otherwise.
     */
    public final Object $this;
    public final Object arg;

    @Override
    public final Object invoke(Object value) {
        switch ($dispatchIndex) {
            case 0:
                return MainActivity.createDisposableEffect((CoroutineScope) this.$this, (Prefs) this.arg, (DisposableEffectScope) value);
            case 1:
                return LoginScreenKt.onLoginCheckedChange((Function1) this.$this, (LoginContract.State) this.arg, (Boolean) value);
            case 2:
                return LoginViewModel.updateStateWithEncryptor((LoginViewModel) this.$this, (Encryptor) this.arg, (LoginContract.State) value);
            case 3:
                return SearchInputKt.onKeywordValueChanged((Function1) this.$this, (MutableState) this.arg, (String) value);
            default:
                return DashboardScreenKt.onUriSelected((KFunction) this.$this, (MainActivity) this.arg, (Uri) value);
        }
    }

    /**
     * The parameters come in the order receiver, route, argument, which differs from the order of
     * the fields, so callers must pass the route second.
     */
    public MultiRouteFunction(Object receiver, int dispatchIndex, Object argument) {
        this.$dispatchIndex = dispatchIndex;
        this.$this = receiver;
        this.arg = argument;
    }
}
