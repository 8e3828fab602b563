/*
 * Wraps a selector and one stored object as a no-argument Kotlin function. Invoke switches on the
 * selector and passes the object to one of thirteen LoginScreenKt event actions or, for any other
 * selector, to LoginViewModel.runViewModelAction, returning that call's result.
 */
package com.zalvovel.presentation.auth;

public final class ScreenThunkDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Selector read on every invoke: 0 to 12 choose the event actions first to thirteenth in
     * matching order, and everything else, negatives included, reaches the view model branch.
     */
    public final int $arity;
    public final Object arg$0;

    /**
     * Unlike ScreenContentDispatcher, the selector comes first here: new ScreenThunkDispatcher(2,
     * f) makes invoke call thirdEventAction with f.
     */
    public ScreenThunkDispatcher(int i, Object obj) {
        this.$arity = i;
        this.arg$0 = obj;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 12 read arg$0 as a kotlin.jvm.functions.Function1. The default reads it as a LoginViewModel. The
        // value stored must match the selector.
        switch (this.$arity) {
            case 0:
                return LoginScreenKt.firstEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 1:
                return LoginScreenKt.secondEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 2:
                return LoginScreenKt.thirdEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 3:
                return LoginScreenKt.fourthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 4:
                return LoginScreenKt.fifthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 5:
                return LoginScreenKt.sixthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 6:
                return LoginScreenKt.seventhEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 7:
                return LoginScreenKt.eighthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 8:
                return LoginScreenKt.ninthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 9:
                return LoginScreenKt.tenthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 10:
                return LoginScreenKt.eleventhEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 11:
                return LoginScreenKt.twelfthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            case 12:
                return LoginScreenKt.thirteenthEventAction((kotlin.jvm.functions.Function1) this.arg$0);
            default:
                // Called statically, with the stored view model passed in as its only argument.
                return LoginViewModel.runViewModelAction((LoginViewModel) this.arg$0);
        }
    }
}
