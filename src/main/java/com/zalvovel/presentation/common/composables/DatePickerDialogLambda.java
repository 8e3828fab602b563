/*
 * Captures three start indices, an IntRange and a MutableState, and on each three-argument invoke
 * forwards them, with the scope, the Composer and the unboxed flags, to one of two
 * DatePickerDialogKt content functions.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

/**
 * Both branches forward the same five captured values. Only the scope type differs: a
 * BoxWithConstraintsScope for classId 0 and a ColumnScope for every other value.
 */
public final class DatePickerDialogLambda implements Function3 {
    public final int dayStartIndex;
    public final IntRange datePickerState;
    /**
     * The same MutableState object the creator passed is handed to each call; nothing here copies
     * it.
     */
    public final MutableState dateRange;
    public final int monthStartIndex;
    // Selects which lambda body invoke runs.
    public final int classId;
    public final int yearStartIndex;
    /**
     * Parameter order is the three indices, the range, the state, then classId. Only classId 0
     * picks the row content; for example, passing 1 or 5 gives the dialog content.
     */
    public DatePickerDialogLambda(int yearStartIndex, int monthStartIndex, int dayStartIndex, IntRange datePickerState, MutableState dateRange, int classId) {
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
                return DatePickerDialogKt.datePickerRowContent(this.yearStartIndex, this.monthStartIndex, this.dayStartIndex, this.datePickerState, this.dateRange, (BoxWithConstraintsScope) scope, (Composer) composer, ((Integer) flags).intValue());
            default:
                return DatePickerDialogKt.datePickerDialogContent(this.yearStartIndex, this.monthStartIndex, this.dayStartIndex, this.datePickerState, this.dateRange, (ColumnScope) scope, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
