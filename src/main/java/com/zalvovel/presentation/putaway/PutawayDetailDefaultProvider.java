package com.zalvovel.presentation.putaway;

public final class PutawayDetailDefaultProvider implements c4.a_2 {
    /**
     * Stateless: every call delegates to PutawayDetailScreenKt.defaultValue().
     */
    @Override
    public final Object invoke() {
        return PutawayDetailScreenKt.defaultValue();
    }
}
