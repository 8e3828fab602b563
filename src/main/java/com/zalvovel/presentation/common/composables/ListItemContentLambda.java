/*
 * Adapts an AnimatedVisibilityScope content slot for a list item. It captures selection, enabled
 * and check flags plus two BaseListItemModel values. On invoke it hands them, the scope, the
 * composer and the unboxed int to buildListItem, buildSelectableItem or buildCheckableItem. All
 * three take the same argument list in the same order, so branch only chooses which builder runs.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ListItemContentLambda implements Function3 {
    public final boolean selected;
    public final BaseListItemModel model;
    public final boolean enabled;
    public final boolean isChecked;
    public final BaseListItemModel secondaryModel;
    // Selects which call invoke forwards to.
    public final int branch;

    public ListItemContentLambda(boolean selected, BaseListItemModel model, boolean enabled, boolean isChecked, BaseListItemModel secondaryModel, int branch) {
        this.branch = branch;
        this.selected = selected;
        this.model = model;
        this.enabled = enabled;
        this.isChecked = isChecked;
        this.secondaryModel = secondaryModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (branch) {
            // Every case unboxes obj3 to int, so a null third argument throws NullPointerException
            // before any builder runs. Each case is its own block so the local names can repeat.
            case 0: {
                AnimatedVisibilityScope rowScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return BaseListItemKt.buildListItem(selected, model, enabled, isChecked, secondaryModel, rowScope, composer, intValue);
            }
            case 1: {
                AnimatedVisibilityScope rowScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return BaseListItemKt.buildSelectableItem(selected, model, enabled, isChecked, secondaryModel, rowScope, composer, intValue);
            }
            // Branch 2 and every value other than 0 and 1 call buildCheckableItem.
            default: {
                AnimatedVisibilityScope rowScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return BaseListItemKt.buildCheckableItem(selected, model, enabled, isChecked, secondaryModel, rowScope, composer, intValue);
            }
        }
    }
}
