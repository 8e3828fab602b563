/*
 * Holds every argument needed to run one list row, either a checking row or a picking row, and
 * replays those arguments through invoke. invoke receives only the two call-time values, casts
 * them to Q.m_2 and Integer, and passes them after the stored arguments to the recomposeListRow of
 * CheckingDetailScreenKt or PickingDetailScreenKt. All fields are final, so repeated invokes make
 * identical calls apart from the call-time values.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.data.checking.models.CheckingListRow;
import com.zalvovel.data.picking.models.PickingListRow;
import com.zalvovel.presentation.common.composables.Animatable;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;

// Recomposes a checking or picking list row with the stored arguments.
public final class CheckingPickingDetailLambda implements c4.e_2 {
    /**
     * 0 routes to the checking row function; any other value routes to the picking row function.
     */
    public final int kind;
    /**
     * Declared as Animatable but cast in invoke to CheckingListRow for kind 0 and to
     * PickingListRow otherwise, so the object passed in must match kind or the cast throws
     * ClassCastException.
     */
    public final Animatable row;
    public final boolean selected;
    public final boolean enabled;
    /**
     * The three actions are forwarded in this order to either recomposeListRow, and are never
     * called here.
     */
    public final c4.a_2 primaryAction;
    public final c4.a_2 secondaryAction;
    public final c4.a_2 tertiaryAction;
    /**
     * changed and defaultMask are passed through unchanged on every invoke, placed after the
     * actions and before the call-time values.
     */
    public final int changed;
    public final int defaultMask;

    public CheckingPickingDetailLambda(Animatable animatable, boolean selected, boolean enabled, c4.a_2 primaryAction, c4.a_2 secondaryAction, c4.a_2 tertiaryAction, int changed, int defaultMask, int kind) {
        this.kind = kind;
        row = animatable;
        this.selected = selected;
        this.enabled = enabled;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                {
                    CheckingListRow row = (CheckingListRow) this.row;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    // Unboxing throws NullPointerException if the second argument is null; the
                    // picking branch behaves the same way.
                    int intValue = (Integer) flagsArg;
                    return CheckingDetailScreenKt.recomposeListRow(row, selected, enabled, primaryAction, secondaryAction, tertiaryAction, changed, defaultMask, composer, intValue);
                }
            default:
                {
                    PickingListRow row = (PickingListRow) this.row;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PickingDetailScreenKt.recomposeListRow(row, selected, enabled, primaryAction, secondaryAction, tertiaryAction, changed, defaultMask, composer, intValue);
                }
        }
    }
}
