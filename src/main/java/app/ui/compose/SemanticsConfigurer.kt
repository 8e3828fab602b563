/*
 * Fills a text field's semantics configuration from the captured visual text, value, flags, IME
 * options and controllers. Text, selection range and IME action are always written, while
 * disabled, password and the editing actions depend on the flags and on the selection. Each
 * accessibility action wraps a callback built over the shared TextFieldState or SelectionManager.
 */
package app.ui.compose

import actions.CallbackLambda
import focus.FocusRequester
import input.ImeActionValue
import input.ImeOptions
import input.OffsetMapping
import input.TextFieldValue
import input.VisualText
import kotlin.jvm.internal.Lambda
import selection.SelectionManager
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsConfiguration
import semantics.SemanticsHelpers
import semantics.SemanticsProperties
import text.TextRange

class SemanticsConfigurer(
    @JvmField val modifierScope: VisualText,
    @JvmField val layoutParams: TextFieldValue,
    @JvmField val isEnabled: Boolean,
    @JvmField val isReadOnly: Boolean,
    @JvmField val isSingleLine: Boolean,
    @JvmField val shape: ImeOptions,
    @JvmField val interactionState: TextFieldState,
    @JvmField val scrollState: OffsetMapping,
    @JvmField val dismissAction: SelectionManager,
    @JvmField val colors: FocusRequester,
) : Lambda<Unit>(1), Function1<SemanticsConfiguration, Unit> {

    override fun invoke(p1: SemanticsConfiguration): Unit {
        val builder = p1
        val selectionParams = modifierScope.text
        SemanticsProperties.EDITABLE_TEXT.setValue(builder, selectionParams)

        // This local shadows the layoutParams field. Later code uses this.layoutParams for the
        // TextFieldValue and plain layoutParams for its selection.
        val layoutParams = layoutParams.selection
        SemanticsProperties.TEXT_SELECTION_RANGE.setValue(builder, TextRange(layoutParams))

        if (!isEnabled) {
            builder.set(SemanticsProperties.DISABLED, Unit)
        }

        if (isReadOnly) {
            builder.set(SemanticsProperties.PASSWORD, Unit)
        }

        // The editable flag is true only for an enabled field that is not single-line. It gates
        // the set-text and insert-text actions, and the same test gates cut and paste.
        val isEditable = isEnabled && !isSingleLine
        SemanticsProperties.IS_EDITABLE.setValue(builder, isEditable)

        SemanticsHelpers.setTextLayoutAction(builder, TextLayoutAction(interactionState, 2))

        if (isEditable) {
            val textInput = TextLayoutAction(interactionState, builder)
            builder.set(SemanticsActions.SET_TEXT, AccessibilityAction(null, textInput))
            val inputConfirmation = SetTextAction(isSingleLine, isEnabled, interactionState, builder, this.layoutParams)
            builder.set(SemanticsActions.INSERT_TEXT, AccessibilityAction(null, inputConfirmation))
        }

        // Set-selection is registered whatever the flags are. Its action receives isEnabled
        // together with the offset mapping, value, SelectionManager and state.
        val scrollAction = SelectionAction(scrollState, isEnabled, this.layoutParams, dismissAction, interactionState)
        builder.set(SemanticsActions.SET_SELECTION, AccessibilityAction(null, scrollAction))

        val clipShape = shape.imeAction
        // The IME action value is read from the options once here, while the callback keeps the
        // options object itself.
        val shapeProvider = CallbackLambda(this.interactionState, 6, shape)
        builder.set(SemanticsProperties.IME_ACTION, ImeActionValue(clipShape))
        builder.set(SemanticsActions.ON_IME_ACTION, AccessibilityAction(null, shapeProvider))

        val changeListener = ClickAction(this.interactionState, colors, this.isSingleLine)
        builder.set(SemanticsActions.ON_CLICK, AccessibilityAction(null, changeListener))

        val dismiss = SelectionCommand(dismissAction, 1)
        builder.set(SemanticsActions.ON_LONG_CLICK, AccessibilityAction(null, dismiss))

        // Example: a selection from 2 to 5 in an enabled, multi-line field with isReadOnly false
        // registers copy, cut and paste. A collapsed cursor at 3 in the same field registers only
        // paste.
        val isCutEnabled = TextRange.isCollapsed(layoutParams)
        if (!isCutEnabled && !isReadOnly) {
            val copySelector = SelectionCommand(dismissAction, 2)
            builder.set(SemanticsActions.COPY_TEXT, AccessibilityAction(null, copySelector))

            if (isEnabled && !isSingleLine) {
                val pasteSelector = SelectionCommand(dismissAction, 3)
                builder.set(SemanticsActions.CUT_TEXT, AccessibilityAction(null, pasteSelector))
            }
        }

        // Paste depends only on the enabled and single-line flags, not on the selection.
        if (isEnabled && !isSingleLine) {
            val deleteSelector = SelectionCommand(dismissAction, 0)
            builder.set(SemanticsActions.PASTE_TEXT, AccessibilityAction(null, deleteSelector))
        }
    }
}
