/*
 * Wraps a composable call that needs a composer and an int on each invocation. The subject,
 * enabled flag, content and two int flag words are captured once at construction. invoke picks the
 * target by branch, casts subject and content to the types that target takes, and passes
 * changedFlags and defaultFlags through unchanged. Branches 4 to 7 share one shape, a data row
 * plus a c4.a_2 callback, and differ only in which screen function is called.
 */
package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.e_2;

import com.zalvovel.data.cycle_count.models.CycleRow;
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow;
import com.zalvovel.data.picking.models.PickingListGroupedRow;
import com.zalvovel.data.receiving.model.ReceivingRow;
import com.zalvovel.presentation.counting.CountingScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.picking.PickingScreenKt;

public final class ScreenComposableSlot implements e_2 {
    public final Object subject;
    public final boolean enabled;
    public final Object content;
    public final int changedFlags;
    public final int defaultFlags;
    // Selects which call invoke forwards to.
    public final int branch;

    /**
     * Always builds a branch-3 instance, the only case that casts content to String, so this
     * constructor's parameter types match what invoke will read.
     */
    public ScreenComposableSlot(c0.q_2 subject, String content, boolean enabled, int changedFlags, int defaultFlags) {
        this.branch = 3;
        this.subject = subject;
        this.content = content;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * In this general form the caller supplies branch and must pass subject and content that match
     * that branch's casts, for example a ReceivingRow and a c4.a_2 for branch 4.
     */
    public ScreenComposableSlot(Object subject, boolean enabled, Object content, int changedFlags, int defaultFlags, int branch) {
        this.branch = branch;
        this.subject = subject;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets the same fields as the previous constructor, with enabled moved first and content typed
     * as P3.c_2. It still takes branch explicitly, so nothing here ties it to any one case.
     */
    public ScreenComposableSlot(boolean enabled, Object subject, P3.c_2 content, int changedFlags, int defaultFlags, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.subject = subject;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case unboxes obj2 to int, so a null second argument throws NullPointerException
        // before the target runs.
        switch (branch) {
            case 0: {
                c0.q_2 subject = (c0.q_2) this.subject;
                e_2 content = (e_2) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                // animateDialog takes enabled first, refreshIcon below takes it second and
                // invokeTitleView takes it third. Each call mirrors its target's parameter order,
                // and that order must be kept when editing a case.
                return DialogAnimationKt.animateDialog(enabled, subject, content, changedFlags, defaultFlags, composer, intValue);
            }
            case 1: {
                c0.q_2 subject = (c0.q_2) this.subject;
                w.N_2 content = (w.N_2) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                return RefreshIconKt.refreshIcon(subject, enabled, content, changedFlags, defaultFlags, composer, intValue);
            }
            case 2: {
                c4.a_2 subject = (c4.a_2) this.subject;
                c4.c_2 content = (c4.c_2) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                // Here subject is the c4.a_2 and content the c4.c_2, the reverse of cases 4 to 7,
                // where content is the c4.a_2 and subject is a data row.
                return ScanSheetKt.rerunScanSheet(enabled, subject, content, changedFlags, defaultFlags, composer, intValue);
            }
            case 3: {
                c0.q_2 subject = (c0.q_2) this.subject;
                String content = (String) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                return TitleViewKt.invokeTitleView(subject, content, enabled, changedFlags, defaultFlags, composer, intValue);
            }
            case 4: {
                ReceivingRow subject = (ReceivingRow) this.subject;
                c4.a_2 content = (c4.a_2) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                return CountingScreenKt.showCountingScreen(subject, enabled, content, changedFlags, defaultFlags, composer, intValue);
            }
            case 5: {
                CycleRow subject = (CycleRow) this.subject;
                c4.a_2 content = (c4.a_2) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                return CycleScreenKt.showCycleScreen(subject, enabled, content, changedFlags, defaultFlags, composer, intValue);
            }
            case 6: {
                ManualPutawayRow subject = (ManualPutawayRow) this.subject;
                c4.a_2 content = (c4.a_2) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                return ManualPutawayScreenKt.showManualPutawayScreen(subject, enabled, content, changedFlags, defaultFlags, composer, intValue);
            }
            // Branch 7 and any value not matched above reach the picking screen, so an
            // out-of-range branch casts subject to PickingListGroupedRow.
            default: {
                PickingListGroupedRow subject = (PickingListGroupedRow) this.subject;
                c4.a_2 content = (c4.a_2) this.content;
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                return PickingScreenKt.showPickingScreen(subject, enabled, content, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }
}
