/*
 * Supplies three-argument lambdas for measuring, building modifiers, composing overlays, tracking
 * pointers and padding for insets, with the branch fixed by kind and one captured value. Some
 * kinds create others. Kind 1 remembers a TextFieldMinSize and builds a kind-0 measure lambda over
 * it, and kind 6 remembers an OverlayState and builds a kind-5 placement lambda over it, so
 * measuring, drawing and effects all share one mutable object. The modifier-building kinds open a
 * replace group, cache results in the composer's remembered slots and close the group with
 * end(false) before returning. Remembered slots are read by call order with no key, so the
 * remember blocks within a branch must keep their order.
 */
package app.ui.compose

import actions.CallbackLambda
import animation.AnimationScope
import animation.TransitionSpec
import com.zalvovel.data.common.utils.ComposeHelpers
import composable.ComposableLambda
import font.FontLoader
import font.FontResolverImpl
import font.FontWeight
import foundation.ConsumedInsets
import foundation.InsetsPadding
import foundation.InsetsSource
import kotlin.jvm.internal.Lambda
import layout.LayoutScope
import layout.Measurable
import layout.MeasureScope
import overlay.OverlayCallback
import overlay.OverlayState
import overlay.PlacementOwner
import platform.PlatformLocals
import pointer.PointerChange
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.PlaceAction
import runtime.ScopeHolder
import runtime.Sentinel
import runtime.StateHolder
import runtime.ThemeColors
import selection.SelectionManager
import selection.SizeUpdater
import text.TextStyle
import text.TextStyles
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierUtils
import unit.Constraints
import unit.Density
import unit.IntSize
import unit.LayoutDirection
import util.Numbers

/**
 * kind selects the branch and fixes what captured must hold. The argument types also change with
 * the branch: a measure scope, pointer changes, or a Modifier or scope paired with a Composer.
 */
class ComposeSwitchLambda(@JvmField val kind: Int, @JvmField val captured: Any?) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = (p3 as Constraints).value
            // minSize is read at every measure instead of being copied at construction, so
            // in-place updates made by kind 1 reach the next measure without a new lambda.
            // Example: a width of 100 and a height of 40, against constraints allowing widths 0 to
            // 80 and any height, clamp to 80 and 40.
            val selectionRect = (captured as TextFieldMinSize).minSize

            // Width sits in the upper 32 bits, height in the lower 32 bits.
            val placeable = measurable.measure(
                Constraints.copy(
                    constraints,
                    Numbers.clamp((selectionRect shr 32).toInt(), Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                    0,
                    Numbers.clamp((selectionRect and 0xffffffffL).toInt(), Constraints.minHeight(constraints), Constraints.maxHeight(constraints)),
                    0,
                    10,
                ),
            )

            // The layout takes the size actually measured, not the clamped minimum, and
            // PlaceableAction kind 0 places the result.
            scope.layout(placeable.width, placeable.height, emptyMap(), PlaceableAction(placeable, 0))
        }

        1 -> {
            val defaultToolbar = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()

            composer as ComposerImpl
            // This group is closed by end(false) just before the branch returns, so any new early
            // return must close it too.
            composer.startReplaceGroup(1582736677)
            // As read from the locals here, density holds the Density, layoutDirection holds the
            // FontLoader and closeDrawable holds the LayoutDirection.
            val density = (composer.consume(PlatformLocals.LOCAL_DENSITY) as Density)
            val layoutDirection = (composer.consume(PlatformLocals.LOCAL_FONT_LOADER) as FontLoader)
            val closeDrawable = (composer.consume(PlatformLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection)

            val toolbar = captured as TextStyle

            // The captured style is resolved against the layout direction and cached until either
            // of them changes.
            val cacheKey1 = composer.changed(toolbar) or composer.changed(closeDrawable)
            var cachedSelector = composer.rememberedValue()
            if (cacheKey1 || cachedSelector === ComposerKeys.EMPTY) {
                cachedSelector = TextStyles.resolveDefaults(toolbar, closeDrawable)
                composer.updateRememberedValue(cachedSelector)
            }
            val selectionInfo = cachedSelector as TextStyle

            val cacheKey2 = composer.changed(layoutDirection) or composer.changed(selectionInfo)
            var cachedSelectionState = composer.rememberedValue()
            // Font resolution reruns when the font loader or the resolved style changes. A missing
            // weight, style or synthesis falls back to FontWeight.DEFAULT, 0 or 1 in turn. The
            // result is a ThemeColors holder whose getValue supplies the typeface.
            if (cacheKey2 || cachedSelectionState === ComposerKeys.EMPTY) {
                val action = selectionInfo.spanStyle
                val mode = action.fontFamily
                val textColor = action.fontWeight ?: FontWeight.DEFAULT
                val menuId = action.fontStyle?.value ?: 0
                val orderInCategory = action.fontSynthesis?.value ?: 1

                cachedSelectionState = (layoutDirection as FontResolverImpl).resolve(
                    mode,
                    textColor,
                    menuId,
                    orderInCategory,
                )
                composer.updateRememberedValue(cachedSelectionState)
            }
            val theme = cachedSelectionState as ThemeColors

            // The sizing object is remembered once with no key and then changed in place, so its
            // identity stays stable. It is first filled from the captured, unresolved style; when
            // the resolved style differs, the check below overwrites it in the same pass.
            var positions = composer.rememberedValue()
            if (positions === ComposerKeys.EMPTY) {
                positions = TextFieldMinSize().apply {
                    this.layoutDirection = closeDrawable
                    this.density = density
                    this.fontLoader = layoutDirection
                    this.style = toolbar
                    this.typeface = theme.getValue()
                    this.minSize = TextFieldSizing.computeMinSize(toolbar, density, layoutDirection)
                }
                composer.updateRememberedValue(positions)
            }

            val rects = positions as TextFieldMinSize
            val newColor = theme.getValue()
            // Layout direction is compared by identity and the other four inputs by equality. Any
            // difference rewrites all five inputs and recomputes minSize from the resolved style.
            if (
                closeDrawable !== rects.layoutDirection ||
                density != rects.density ||
                layoutDirection != rects.fontLoader ||
                selectionInfo != rects.style ||
                newColor != rects.typeface
            ) {
                rects.apply {
                    this.layoutDirection = closeDrawable
                    this.density = density
                    this.fontLoader = layoutDirection
                    this.style = selectionInfo
                    this.typeface = newColor
                    this.minSize = TextFieldSizing.computeMinSize(selectionInfo, density, layoutDirection)
                }
            }

            // Because rects keeps its identity, changedInstance normally reports no change and the
            // remembered kind-0 measure lambda is reused.
            val configKey = composer.changedInstance(rects)
            var renderer = composer.rememberedValue()
            if (configKey || renderer === ComposerKeys.EMPTY) {
                renderer = ComposeSwitchLambda(0, rects)
                composer.updateRememberedValue(renderer)
            }

            val result = androidx.compose.ui.layout.a_2.b(EmptyModifier.INSTANCE, renderer as Function3<Any?, Any?, Any?, Any?>)
            composer.end(false)
            result
        }

        2 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()

            val defaultSelectionLimit = captured as SelectionManager
            composer as ComposerImpl
            composer.startReplaceGroup(1980580247)
            val density = (composer.consume(PlatformLocals.LOCAL_DENSITY) as Density)

            // A size state starting at IntSize(0), with structural equality, is remembered once.
            // Both callbacks below share it, which links size updates to the change notification.
            var snapshot = composer.rememberedValue()
            if (snapshot === ComposerKeys.EMPTY) {
                snapshot = ComposeRuntime.mutableStateOf(IntSize(0L), Sentinel.STRUCTURAL_EQUALITY)
                composer.updateRememberedValue(snapshot)
            }
            val limitState = snapshot as StateHolder

            val cacheKey = composer.changedInstance(defaultSelectionLimit)
            var selectionMode = composer.rememberedValue()
            // The notification callback is rebuilt whenever a different SelectionManager instance
            // is captured, and the size updater whenever the density changes. Both are then
            // attached through one CallbackElement.
            if (cacheKey || selectionMode === ComposerKeys.EMPTY) {
                selectionMode = CallbackLambda(defaultSelectionLimit, 11, limitState)
                composer.updateRememberedValue(selectionMode)
            }
            val notifyChange = selectionMode as Function0<Any?>

            val cacheKey2 = composer.changed(density)
            var selectableColor = composer.rememberedValue()
            if (cacheKey2 || selectableColor === ComposerKeys.EMPTY) {
                selectableColor = SizeUpdater(density, limitState, 1)
                composer.updateRememberedValue(selectableColor)
            }
            val pagerState = selectableColor as Function1<Any?, Any?>

            val result = ModifierUtils.then(modifier, CallbackElement(pagerState, notifyChange))
            composer.end(false)
            result
        }

        3 -> {
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = (p3 as Constraints).value
            // Kinds 3 and 5 measure with the incoming constraints unchanged and lay out at the
            // measured size. They differ only in the placement action.
            val placeable = measurable.measure(constraints)
            scope.layout(
                placeable.width,
                placeable.height,
                emptyMap(),
                PlaceAction(placeable, 9, captured as PlacementOwner),
            )
        }

        4 -> {
            val snapshot = p1 as AnimationScope
            val composer = p2 as Composer
            (p3 as Number).toInt()

            composer as ComposerImpl
            // The captured TransitionSpec is returned as it is, but the replace group is still
            // opened and closed around it, so this call always leaves a group in the composition.
            composer.startReplaceGroup(438406499)
            val stateRef = captured as TransitionSpec
            composer.end(false)
            stateRef
        }

        5 -> {
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = (p3 as Constraints).value
            val placeable = measurable.measure(constraints)

            scope.layout(
                placeable.width,
                placeable.height,
                emptyMap(),
                ScopedPlacement(scope, captured as OverlayState, placeable, 19),
            )
        }

        6 -> {
            val density = p1 as LayoutScope
            val composer = p2 as Composer
            (p3 as Number).toInt()

            composer as ComposerImpl

            // The coroutine scope remembered with the composition is combined with the LayoutScope
            // to build one OverlayState. That state is remembered without keys, so a later
            // LayoutScope does not replace it.
            var snapshot = composer.rememberedValue()
            if (snapshot === ComposerKeys.EMPTY) {
                snapshot = ComposeHelpers.rememberScopeHolder(ComposeRuntime.createCompositionScope(composer), composer)
            }
            val constraints = (snapshot as ScopeHolder).coroutineScope

            var viewPort = composer.rememberedValue()
            if (viewPort === ComposerKeys.EMPTY) {
                viewPort = OverlayState(density, constraints)
                composer.updateRememberedValue(viewPort)
            }
            val highlight = viewPort as OverlayState

            val drawSelection = captured as ComposableLambda

            // The placement lambda, the draw callback and the disposable effect are each
            // remembered once, and all of them are built on the same OverlayState.
            var sizedContainer = composer.rememberedValue()
            if (sizedContainer === ComposerKeys.EMPTY) {
                sizedContainer = ComposeSwitchLambda(5, highlight)
                composer.updateRememberedValue(sizedContainer)
            }
            val innerSizingModifier = androidx.compose.ui.layout.a_2.b(EmptyModifier.INSTANCE, sizedContainer as Function3<Any?, Any?, Any?, Any?>)

            var drawSelectionLine = composer.rememberedValue()
            if (drawSelectionLine === ComposerKeys.EMPTY) {
                drawSelectionLine = OverlayCallback(highlight, 1)
                composer.updateRememberedValue(drawSelectionLine)
            }
            val composable = androidx.compose.ui.draw.a_2.c(innerSizingModifier, drawSelectionLine as Function1<Any?, Any?>)

            // The content receives the OverlayState and the modifier chain, with 6 as its flags.
            drawSelection.invoke(highlight, composable, composer, 6)

            var drawSelectionShape = composer.rememberedValue()
            if (drawSelectionShape === ComposerKeys.EMPTY) {
                drawSelectionShape = OverlayCallback(highlight, 2)
                composer.updateRememberedValue(drawSelectionShape)
            }
            // The effect is keyed on the constant Unit, so no changing key restarts it during
            // recomposition.
            ComposeRuntime.disposableEffect(Unit, drawSelectionShape as Function1<Any?, Any?>, composer)
            Unit
        }

        7 -> {
            val visible = p1 as PointerChange
            val displayed = p2 as PointerChange
            // Only the second change's position is written into the tracker's offset state.
            val icon = captured as PointerTracker
            icon.offsetState.update(displayed.position)
            Unit
        }

        8 -> {
            p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            composer.startReplaceGroup(-1608161351)
            val selectedState = captured as Function1<Any?, Any?>
            // ConsumedInsets is rebuilt only when the captured function compares unequal to the
            // previous one.
            val cacheKey = composer.changed(selectedState)
            var indicatorState = composer.rememberedValue()
            if (cacheKey || indicatorState === ComposerKeys.EMPTY) {
                indicatorState = ConsumedInsets(selectedState)
                composer.updateRememberedValue(indicatorState)
            }
            val indicatorController = indicatorState as ConsumedInsets
            composer.end(false)
            indicatorController
        }

        else -> {
            p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            composer.startReplaceGroup(-1415685722)
            val host = captured as InsetsSource
            // InsetsPadding is rebuilt whenever the captured source changes by equality. Otherwise
            // the remembered instance is returned, so callers see a stable object.
            val cacheKey = composer.changed(host)
            var sheetState = composer.rememberedValue()
            if (cacheKey || sheetState === ComposerKeys.EMPTY) {
                sheetState = InsetsPadding(host)
                composer.updateRememberedValue(sheetState)
            }
            val sheet = sheetState as InsetsPadding
            composer.end(false)
            sheet
        }
    }
}
