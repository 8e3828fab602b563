/*
 * Maps a zero-argument invoke to one of three calls, each given the single captured onEvent object
 * cast per branch: x.x_2 for classId 0, c.h for 1 and c_2 for any other value. The callee's result
 * is returned as it is.
 */
package com.zalvovel.presentation.common.composables;

import c4.a_2;
import c4.c_2;

public final class ZeroArgLambdaAdapter implements a_2{
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Object onEvent;
    public ZeroArgLambdaAdapter(int classId, Object onEvent) {
        this.classId = classId;
        this.onEvent = onEvent;
    }
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PickerKt$Picker$1$1.firstVisibleItemIndex((x.x_2) this.onEvent);
            case 1:
                return FileSelectorKt.launchFileSelector((c.h) this.onEvent);
            default:
                return FileSelectorKt.clearSelectedFiles((c_2) this.onEvent);
        }
    }
}
