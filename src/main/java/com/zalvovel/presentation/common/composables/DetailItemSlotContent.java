/*
 * Wraps one captured composable as scoped slot content. invoke casts the scope, composer and
 * changed flags out of its three untyped arguments. It then passes them with the wrapped content
 * to a target picked by kind: two swipe-box slots, an animated dialog body, or a lazy-column item.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Scoped slot content wrapping a composable; {@code kind} selects the target. */
public final class DetailItemSlotContent implements Function3 {
    public final int kind;
    /**
     * Passed unchanged to every target. Only the scope type and the target differ by kind.
     */
    public final Function2 content;

    public DetailItemSlotContent(Function2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope type depends on kind: kinds 0 and 1 take a RowScope, kind 2 an
        // AnimatedVisibilityScope, and any other kind a LazyItemScope. A wrong one throws ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    RowScope scope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    // Unboxing the changed flags throws NullPointerException on null. The same
                    // holds in every case below.
                    int changed = (Integer) obj3;
                    return DetailItemKt.swipeBoxContent(this.content, scope, composer, changed);
                }
            case 1:
                {
                    RowScope scope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    return DetailItemKt.swipeBoxDefault(this.content, scope, composer, changed);
                }
            case 2:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // Kind 2 is the only one that reads the scope as an AnimatedVisibilityScope,
                    // so the content is placed inside an animated visibility block.
                    return DialogAnimationKt.animatedContent(this.content, scope, composer, changed);
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // Every kind above 2, and any negative kind, reaches this lazy-item target.
                    return MyLazyColumnKt.itemContent(this.content, scope, composer, changed);
                }
        }
    }
}
