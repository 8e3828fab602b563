package com.zalvovel.presentation.common.composables;

import Q.a0_2;
import Q.m_2;

import c4.f_2;

import i4.d_2;

import w.s_2;

/**
 * Both branches forward the same five captured values. Only the scope type differs: s_2 for
 * classId 0 and w.v_2 for every other value.
 */
public final class DatePickerDialogLambda implements f_2 {
    public final int dayStartIndex;
    public final d_2 datePickerState;
    public final a0_2 dateRange;
    public final int monthStartIndex;
    // Selects which lambda body invoke runs.
    public final int classId;
    public final int yearStartIndex;
    /**
     * classId comes last here, after the three start indices. No range check is made on those
     * indices before they are forwarded.
     */
    public DatePickerDialogLambda(int yearStartIndex, int monthStartIndex, int dayStartIndex, d_2 datePickerState, a0_2 dateRange, int classId) {
        this.classId = classId;
        this.yearStartIndex = yearStartIndex;
        this.monthStartIndex = monthStartIndex;
        this.dayStartIndex = dayStartIndex;
        this.datePickerState = datePickerState;
        this.dateRange = dateRange;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return DatePickerDialogKt.datePickerRowContent(this.yearStartIndex, this.monthStartIndex, this.dayStartIndex, this.datePickerState, this.dateRange, (s_2) scope, (m_2) composer, ((Integer) flags).intValue());
            default:
                return DatePickerDialogKt.datePickerDialogContent(this.yearStartIndex, this.monthStartIndex, this.dayStartIndex, this.datePickerState, this.dateRange, (w.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
