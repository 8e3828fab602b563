/*
 * Stores a state, an action and two ints. On invoke it forwards them, with the two call arguments,
 * to one of two LoginScreenKt section functions chosen by kind.
 */
package com.zalvovel.presentation.auth;

/* Recompose callback for the login screen sections; kind selects the section. */
public final class LoginScreenRenderer implements c4.e_2 {
    public final int kind;
    public final LoginContract.State state;
    public final c4.c_2 action;
    public final int valueA;
    public final int valueB;

    public LoginScreenRenderer(LoginContract.State state, c4.c_2 action, int valueA, int valueB, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Q.m_2 composer = (Q.m_2) p1;
        // p2 is unboxed from Integer, so null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        int i = (Integer) p2;
        switch (this.kind) {
            case 0:
                return LoginScreenKt.loginInputSection(this.state, this.action, this.valueA, this.valueB, composer, i);
            // Every kind other than 0, negatives included, renders the button section.
            default:
                return LoginScreenKt.loginButtonSection(this.state, this.action, this.valueA, this.valueB, composer, i);
        }
    }
}
