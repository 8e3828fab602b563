/*
 * Runs one of five deferred actions chosen by kind. Each action uses up to four untyped captured
 * values, and its branch casts them to the types it needs. Kind 0 focuses a text field and may
 * complete a pending input session. Kind 1 moves a sheet between states through coroutine jobs,
 * kinds 2 and 3 push fresh parameters into a sheet window or popup, and any other kind retargets a
 * transition animation. Kind 0 returns true; the others return Unit.
 */
package app.ui.compose

import animation.AnimatedValue
import animation.AnimationSpecBase
import animation.TargetAnimation
import animation.TransitionAnimation
import builders.CoroutineLaunch
import focus.FocusRequester
import input.ImeOptions
import jobs.CompletionImpl
import kotlin.jvm.internal.Lambda
import material.AnimationJob
import material.SheetJob
import material.SheetProperties
import material.SheetState
import material.SheetValue
import material.SheetWindow
import popup.PopupLayout
import popup.PopupProperties
import scopes.CoroutineScopeImpl
import selection.CompletionHandler
import textinput.InputSession
import unit.LayoutDirection

/**
 * What each field must hold depends on kind. A field whose type does not match its kind fails with
 * a ClassCastException only when invoke runs.
 */
class ActionLambda(
    @JvmField val field1: Any?,
    @JvmField val field2: Any?,
    @JvmField val field3: Any?,
    @JvmField val field4: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                if (!(field1 as TextFieldState).hasFocus()) {
                    (field2 as FocusRequester).requestFocus()
                }
                val inputType = (field3 as ImeOptions).keyboardType
                // Any keyboard type except 7 and 8 completes the pending completion with Unit. For
                // those two types the session is left pending. A null pending completion is
                // skipped.
                if (inputType != 7 && inputType != 8) {
                    val keyboard = (field4 as InputSession).pendingCompletion()
                    if (keyboard != null) {
                        (keyboard as CompletionImpl).complete(Unit)
                    }
                }
                return true
            }

            1 -> {
                val scope = field2 as CoroutineScopeImpl
                val state = field1 as SheetState
                // Example: an Expanded sheet whose anchors include PartiallyExpanded launches the
                // animation job and the kind-0 sheet job side by side, then returns without
                // calling field4. Every other case falls through to the kind-1 job.
                if (state.draggable.currentValueState.getValue() as SheetValue == SheetValue.Expanded) {
                    val currentValue = state.draggable.anchors()
                    if (currentValue.map.containsKey(SheetValue.PartiallyExpanded)) {
                        CoroutineLaunch.launch(scope, null, null, AnimationJob(field3 as AnimatedValue, null, 1), 3)
                        CoroutineLaunch.launch(scope, null, null, SheetJob(state, null, 0), 3)
                        return Unit
                    }
                }
                val targetAnchor = SheetJob(state, null, 1)
                val targetAnchor2 = CoroutineLaunch.launch(scope, null, null, targetAnchor, 3)
                // field4 runs only after the kind-1 sheet job completes, through the handler
                // attached to the launched job.
                targetAnchor2.onCompletion(CompletionHandler(field4 as Function0<Any?>, 1))
                return Unit
            }

            2 -> {
                (field1 as SheetWindow).update(
                    field2 as Function0<Any?>,
                    field3 as SheetProperties,
                    field4 as LayoutDirection,
                )
                return Unit
            }

            3 -> {
                (field1 as PopupLayout).updateParameters(
                    field2 as Function0<Any?>,
                    field3 as PopupProperties,
                    field4 as LayoutDirection,
                )
                return Unit
            }

            else -> {
                val newValue = field3 as Number
                val target = field1 as Number
                val animation = field2 as TransitionAnimation
                // Number.equals compares type as well as value, so a boxed Int 1 checked against a
                // stored Float 1.0 counts as a change and restarts the animation. When both values
                // match, nothing is touched and a running animation keeps going.
                if (!target.equals(animation.initialValue) || !newValue.equals(animation.targetValue)) {
                    val spec = field4 as AnimationSpecBase
                    animation.initialValue = target
                    animation.targetValue = newValue
                    // The new TargetAnimation runs from the new initial value toward the new
                    // target using the captured spec. The lines below then mark it running and not
                    // finished, and set needsReset.
                    animation.currentAnimation = TargetAnimation(spec, animation.converter, target, newValue, null)
                    animation.holder.isRunning.setValue(true)
                    animation.finished = false
                    animation.needsReset = true
                }
                return Unit
            }
        }
    }
}
