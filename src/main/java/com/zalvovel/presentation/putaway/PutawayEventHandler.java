package com.zalvovel.presentation.putaway;

import M1.G_2;

import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يمرر المعامل إلى الدالة المقابلة لـ kind، وأي kind آخر يعامل كـ Event.
 */
public final class PutawayEventHandler implements c4.c_2 {
    public final int kind;
    public PutawayEventHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object event) {
        // Only kind 0 expects a G_2. Every other kind, negative ones included, casts the argument
        // to Event and throws if it is not one.
        switch (kind) {
            case 0: return PutawayDetailScreenKt$PutawayDetailScreen$2$1$1.configure((G_2) event);
            default: return PutawayDetailScreenKt.handleEvent((PutawayDetailContract.Event) event);
        }
    }
}
