/*
 * Bundles the arguments of an item-content call so that it can run later as a two-argument
 * function. The constructor stores a count, an Animatable item, two flags, an action and two ints.
 * invoke takes a composer and an int, and the selector then picks between the counting-inception
 * and manual-putaway item-content functions, passing every stored value along in the same order.
 */
package com.zalvovel.presentation.counting;

import Q.m_2;

import c4.a_2;
import c4.e_2;

import com.zalvovel.data.manual_putaway.models.ManualPutawayDetailRow;
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel;
import com.zalvovel.presentation.common.composables.Animatable;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;

public final class AnimatableCountLambda implements e_2 {
    public final a_2 action;

    // Cast to the row type of the selected screen in invoke().
    public final Animatable animatable;

    public final int count;
    public final boolean flag;
    /**
     * changed and defaults are forwarded unchanged as the last two ints before the composer.
     */
    public final int changed;

    public final int defaults;

    public final boolean secondFlag;
    // Index of the lambda body that invoke() runs.
    public final int selector;

    /**
     * With selector 0, animatable must be a ReceivingDetailCountModel, and with any other selector
     * it must be a ManualPutawayDetailRow. A mismatch only fails later, as a ClassCastException
     * inside invoke.
     */
    public AnimatableCountLambda(int count, Animatable animatable, boolean flag, boolean secondFlag, a_2 action, int changed, int defaults, int selector) {
        this.selector = selector;
        this.count = count;
        this.animatable = animatable;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        int count = this.count;
        a_2 action = this.action;
        int defaults = this.defaults;
        int changed = this.changed;
        boolean secondFlag = this.secondFlag;
        boolean flag = this.flag;
        Animatable animatable = this.animatable;
        m_2 composer = (m_2) obj;
        // The second argument must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionScreenKt.countItemContent(count, (ReceivingDetailCountModel) animatable, flag, secondFlag, action, changed, defaults, composer, intValue);
            // Every selector other than 0 lands here, not just 1.
            default:
                return ManualPutawayDetailScreenKt.detailItemContent(count, (ManualPutawayDetailRow) animatable, flag, secondFlag, action, changed, defaults, composer, intValue);
        }
    }
}
