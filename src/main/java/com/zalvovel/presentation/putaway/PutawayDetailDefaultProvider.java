/*
 * Supplies PutawayDetailScreenKt.defaultValue() as a no-argument function, called anew on each
 * invoke.
 */
package com.zalvovel.presentation.putaway;

public final class PutawayDetailDefaultProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return PutawayDetailScreenKt.defaultValue();
    }
}
