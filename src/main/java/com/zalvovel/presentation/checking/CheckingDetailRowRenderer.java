/*
 * Adapts the checking detail screen's confirm and edit sheet content functions to Function3,
 * choosing one by kind. It captures the screen state, the event callback, two FocusRequester
 * instances, a CoroutineScope and a SheetState. On invoke it passes them ahead of the ColumnScope,
 * Composer and int it receives. Both branches take the two focus requesters in the order first,
 * then second.
 */
package com.zalvovel.presentation.checking;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class CheckingDetailRowRenderer implements Function3 {
    public final int kind;
    public final CheckingDetailContract.State state;
    public final Function1 callback;
    /**
     * Both requesters are forwarded in the same positions to either target, so swapping them at
     * construction swaps which one each target receives first.
     */
    public final FocusRequester firstListener;
    public final FocusRequester secondListener;
    public final CoroutineScope owner;
    public final SheetState data;

    public CheckingDetailRowRenderer(CheckingDetailContract.State state, Function1 onEvent, FocusRequester firstListener, FocusRequester secondListener, CoroutineScope owner, SheetState sheetState, int i) {
        this.kind = i;
        this.state = state;
        this.callback = onEvent;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.owner = owner;
        this.data = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    CheckingDetailContract.State state = this.state;
                    Function1 onEvent = this.callback;
                    FocusRequester firstListener = this.firstListener;
                    FocusRequester secondListener = this.secondListener;
                    CoroutineScope owner = this.owner;
                    SheetState sheetState = this.data;
                    return CheckingDetailScreenKt.confirmSheetContent(state, onEvent, firstListener, secondListener, owner, sheetState, scope, composer, intValue);
                }
            // Every kind except 0 renders the edit sheet, negatives included.
            default:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    CheckingDetailContract.State state = this.state;
                    Function1 onEvent = this.callback;
                    FocusRequester firstListener = this.firstListener;
                    FocusRequester secondListener = this.secondListener;
                    CoroutineScope owner = this.owner;
                    SheetState sheetState = this.data;
                    return CheckingDetailScreenKt.editSheetContent(state, onEvent, firstListener, secondListener, owner, sheetState, scope, composer, intValue);
                }
        }
    }
}
