package com.zalvovel.presentation.putaway;

import androidx.navigation.NavOptionsBuilder;

import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يمرر المعامل إلى الدالة المقابلة لـ kind، وأي kind آخر يعامل كـ Event.
 */
public final class PutawayEventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public PutawayEventHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object event) {
        // Only kind 0 expects a NavOptionsBuilder. Every other kind, negative ones included, casts the argument
        // to Event and throws if it is not one.
        switch (kind) {
            case 0: return PutawayDetailScreenKt$PutawayDetailScreen$2$1$1.configure((NavOptionsBuilder) event);
            default: return PutawayDetailScreenKt.handleEvent((PutawayDetailContract.Event) event);
        }
    }
}
