/*
 * Provides composable content blocks and one scroll step as a two-argument function whose branch
 * is fixed by kind at construction. Kinds 0 to 6 take a Composer and a changed-flags integer and
 * cast the three captured fields to the types they expect. They then either forward to another
 * composable or emit a layout node themselves. Kinds 1, 3 and 4 skip the whole group when the low
 * two bits of the flags equal 2 and the composer is skipping. Any other kind treats its arguments
 * as floats and drives a scroll, keeping a running total in a shared Ref.FloatRef across calls.
 */
package app.ui.compose

import backstack.BackStackEntry
import com.zalvovel.data.common.utils.ComposeHelpers
import composable.ComposableLambda
import foundation.Arrangements
import foundation.BoxPolicies
import foundation.ColumnPolicies
import foundation.ColumnScopeInstance
import foundation.Insets
import gestures.ScrollLogic
import gestures.ScrollingScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import material.MenuDefaults
import navigation.OwnersProvider
import node.LayoutOwner
import node.NodeSetters
import platform.HostView
import platform.PlatformLocals
import platform.StateValueReference
import platform.UriOpener
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.StateHolder
import saveable.StateHolderRegistry
import scrollmodifiers.ScrollModifiers
import scrollstate.ScrollState
import selection.SelectionManager
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierUtils

class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the invoke branch. The three fields mean different things for each kind and are cast
     * only inside that branch.
     */
    @JvmField val kind: Int
    @JvmField val field2: Any?
    @JvmField val field1: Any?
    @JvmField val field3: Any?

    constructor(field2: Function1<Any?, Any?>, field1: Modifier, field3: Function1<Any?, Any?>, i: Int) : super(2) {
        // This constructor always selects kind 6, whatever i holds. Kind 6 reads field2 and field3
        // as one-argument functions and field1 as a Modifier.
        this.kind = 6
        this.field2 = field2
        this.field1 = field1
        this.field3 = field3
    }

    /**
     * Takes kind explicitly. field3 must be a two-argument function, which kinds 1 and 2 pass on
     * as composable content.
     */
    constructor(field1: Any?, field2: Any?, field3: Function2<Any?, Any?, Any?>, i: Int, kind: Int) : super(2) {
        this.kind = kind
        this.field1 = field1
        this.field2 = field2
        this.field3 = field3
    }

    constructor(field1: Any?, field2: Any?, field3: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.field1 = field1
        this.field2 = field2
        this.field3 = field3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            // Kinds 0, 2, 5 and 6 forward straight to another composable with a fixed
            // changed-flags constant and do no skip check of their own.
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                TextFieldComposables.content(field1 as Modifier, field2 as SelectionManager, field3 as ComposableLambda, composer, ComposeRuntime.updateChangedFlags(385))
                return unit
            }

            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Skip only when the group is unchanged and the composer allows skipping.
                if ((flags and 3) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    // Example: flags 2 on a skipping composer jumps to the group end. Flags 3, or
                    // flags 2 on a composer that is not skipping, provide the HostView and
                    // UriOpener locals around the field3 content.
                    PlatformLocals.provideLocals(
                        field1 as HostView,
                        field2 as UriOpener,
                        field3 as Function2<Any?, Any?, Any?>,
                        composer,
                        0,
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                PlatformLocals.provideOwnerLocals(
                    field1 as LayoutOwner,
                    field2 as UriOpener,
                    field3 as Function2<Any?, Any?, Any?>,
                    composer,
                    ComposeRuntime.updateChangedFlags(1),
                )
                return unit
            }

            // Emits a scrolling column node directly instead of delegating, using the same node
            // sequence as kind 4.
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    // field1 passes through two a_2 calls, the inner one given
                    // MenuDefaults.VERTICAL_PADDING. Vertical scrolling bound to the captured
                    // ScrollState is then added on top.
                    val modifier = ScrollModifiers.verticalScroll(
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(field1 as Modifier, 0.0f, MenuDefaults.VERTICAL_PADDING, 1)),
                        field2 as ScrollState,
                    )
                    val content = field3 as ComposableLambda
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and local map are read, and the modifier materialized, before
                    // startReusableNode opens the node group.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Emit the layout node: create it while inserting, reuse it otherwise.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setters run after the node is created or reused, so both paths update
                    // the same node. The measure policy and local map are written on every pass.
                    ComposeRuntime.updaterSet(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
                    ComposeRuntime.updaterSet(composer, NodeSetters.SET_LOCAL_MAP, localMap)
                    val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                    // The key hash is written only on insertion or when the remembered hash
                    // differs from the current one, so an unchanged hash is not rewritten on each
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.updaterSet(composer, NodeSetters.SET_MODIFIER, materialized)
                    // Children are composed inside the open node with ColumnScopeInstance as their
                    // scope. end(true) then closes the node that startReusableNode opened, so
                    // these calls must stay paired and in this order.
                    content.invoke(ColumnScopeInstance.INSTANCE, composer, 6)
                    composerImpl.end(true)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    val modifier = androidx.compose.ui.layout.a_2.c(EmptyModifier.INSTANCE, "Container")
                    // A reference to the holder's value getter is passed instead of the value
                    // itself. The read therefore happens whenever DrawAction calls the reference,
                    // not during this composition.
                    val isVisible = StateValueReference(0, 1, StateHolder::class.java, field1 as StateHolder, "value", "getValue()Ljava/lang/Object;")
                    val container = field2 as Insets
                    // DrawAction kind 19 receives that reference and the captured Insets. The
                    // drawing modifier is built on top of the one made from EmptyModifier and the
                    // "Container" string.
                    val drawnModifier = androidx.compose.ui.draw.a_2.c(modifier, DrawAction(isVisible, 19, container))
                    val content = field3 as ComposableLambda
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, true)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(composer, drawnModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.updaterSet(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
                    ComposeRuntime.updaterSet(composer, NodeSetters.SET_LOCAL_MAP, localMap)
                    val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.updaterSet(composer, NodeSetters.SET_MODIFIER, materialized)
                    // Unlike kind 3, the content lambda gets only the composer and 0, with no
                    // scope argument.
                    content.invoke(composer, 0)
                    composerImpl.end(true)
                    return unit
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return unit
                }
            }

            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val opacity = field1 as BackStackEntry
                val animationSpec = field2 as StateHolderRegistry
                val transition = field3 as ComposableLambda
                // The BackStackEntry, StateHolderRegistry and content lambda are forwarded to
                // OwnersProvider.provide. The local flags value is not passed on; a fixed constant
                // is used instead.
                OwnersProvider.provide(opacity, animationSpec, transition, composer, ComposeRuntime.updateChangedFlags(457))
                return unit
            }

            6 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // field2 comes first in this call, followed by field1 as the Modifier and field3
                // as the second one-argument function.
                androidx.compose.ui.viewinterop.a_2.b(
                    field2 as Function1<Any?, Any?>,
                    field1 as Modifier,
                    field3 as Function1<Any?, Any?>,
                    composer,
                    ComposeRuntime.updateChangedFlags(49),
                )
                return unit
            }

            else -> {
                // p1 is the total offset so far, and accumulated holds how much of it has already
                // been consumed, so only the difference is scrolled now. Example: accumulated 6
                // and p1 25 give a delta of 19. If performScroll consumes all 19, the total
                // becomes 25; if it consumes 10, the remaining 9 is offered again on the next
                // call.
                val offset = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val accumulated = field1 as Ref.FloatRef
                val prevDelta = accumulated.element
                val delta = offset - prevDelta
                val logic = field2 as ScrollLogic
                val scope = field3 as ScrollingScope

                // The delta is reversed if needed and turned into an offset with field2's logic,
                // but the scroll itself runs through the scope's own logic and source. The
                // consumed offset is then converted back through field2's logic before it is added
                // to the total.
                val scrollDelta = logic.toOffset(logic.reverseIfNeeded(delta))
                val activeLogic = scope.logic
                val state = ScrollLogic.performScroll(activeLogic, activeLogic.source, scrollDelta, 1)
                val scrollDeltaFinal = logic.reverseIfNeeded(logic.toFloat(state))
                accumulated.element += scrollDeltaFinal
                return unit
            }
        }
    }
}
