package app.dispatch

import android.content.Context
import android.view.KeyEvent
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Holds two untyped arguments and an integer tag; invoke picks a branch by the tag and casts arg0
 * and arg1 to the types that branch expects, so each tag must be paired with arguments of matching
 * types or the cast throws. Tags 0 to 25 have their own branches, and every other value, negative
 * ones included, falls to the last branch. The arity passed to Lambda is 0, matching the () ->
 * Any? interface.
 */
class DispatchLambda(
    @JvmField val arg0: Any?,
    @JvmField val tag: Int,
    @JvmField val arg1: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds the tag-7 form with range as arg0 and handler as arg1; state is accepted but not
     * stored anywhere.
     */
    constructor(state: C.U0_2?, range: K0.d_2?, handler: C0.l0_2?) : this(range, 7, handler)

    /**
     * Builds the tag-16 form with target as arg0 and entry as arg1; flag is not kept.
     */
    constructor(target: M1.n_2?, entry: M1.k_2?, flag: Boolean) : this(target, 16, entry)

    /**
     * Branches run only for their side effects return Unit, tags 6, 12 and 15 return true, and the
     * others return a computed value.
     */
    override fun invoke(): Any? {
        return when (tag) {
            // Returns arg0 as is when it is non-null; otherwise a value is built from 0L and the
            // coordinator's f, but only when P0().p_3 is set on it, and null is returned when it
            // is not.
            0 -> {
                val bounds = arg0 as i0.d_2?
                if (bounds == null) {
                    val attached = arg1 as B0.h0_2
                    val coordinator = if (attached.P0().p_3) attached else null
                    if (coordinator != null) g0.k_2.g(0L, I4.g_2.V(coordinator.f)) else null
                } else {
                    bounds
                }
            }
            1 -> {
                val context = arg0 as Context
                // Resolving through applicationContext keeps the path the same whichever Context
                // was passed; the result is filesDir/datastore/settings.preferences_pb, and only
                // the File object is made, nothing is created on disk.
                val fileName = "settings" + ".preferences_pb"
                File(
                    context.applicationContext.filesDir,
                    "datastore/" + fileName
                )
            }
            // Follows the chain from nodes.e through h_2, and for each node with bit 8 of f set
            // walks its subtree, letting every B0.w0_2 found write into the configuration held in
            // configRef.
            2 -> {
                val nodes = (arg0 as B0.I).A
                val configRef = arg1 as Ref.ObjectRef<Any?>
                // When bit 8 of g on nodes.f is clear, the whole walk is skipped and no node is
                // visited.
                if (((nodes.f as c0.p_2).g and 8) != 0) {
                    var node: c0.p_2? = nodes.e as B0.x0_2?
                    while (node != null) {
                        if ((node.f and 8) != 0) {
                            // depth-first walk over the semantics nodes below this one
                            var current: c0.p_2? = node
                            var stack: S.d_2? = null
                            while (current != null) {
                                if (current is B0.w0_2) {
                                    // When i0() is true a fresh I0.i_2 with f set replaces
                                    // whatever configRef held, so nodes visited later in this walk
                                    // write into the new object.
                                    if (current.i0()) {
                                        val config = I0.i_2()
                                        configRef.element = config
                                        config.f = true
                                    }
                                    // configRef.element must already be non-null here, from an
                                    // earlier i0() or from the caller, or the cast fails.
                                    if (current.k0()) {
                                        (configRef.element as I0.i_2).e = true
                                    }
                                    current.M(configRef.element as I0.i_2)
                                } else if ((current.f and 8) != 0 && current is B0.m_2) {
                                    // Only children with bit 8 count: the first becomes the next
                                    // current node without using the stack, and on the second the
                                    // pending first one is pushed ahead of it, so the stack is
                                    // created only when a node has two or more such children.
                                    var child = current.r_3
                                    var count = 0
                                    while (child != null) {
                                        if ((child.f and 8) != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    // The initial capacity of 16 is a starting size for
                                                    // the stack passed to S.d_2.
                                                    stack = S.d_2(arrayOfNulls<c0.p_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.c(current)
                                                    current = null
                                                }
                                                stack.c(child)
                                            }
                                        }
                                        child = child.i
                                    }
                                    // With exactly one matching child the loop goes straight into
                                    // it; with none or several the next node comes from B0.f_2.f
                                    // on the stack, and the walk ends once that call returns null.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = B0.f_2.f(stack)
                            }
                        }
                        // Moves to the next node in the outer chain, whether or not the subtree
                        // held anything.
                        node = node.h_2
                    }
                }
                Unit
            }
            3 -> {
                // Places the coordinator from delegate.a() at placeable.F offset through W0.h.d by
                // the coordinator's h_2, at z-index G; the scope is the wrapped node's l when
                // there is one, otherwise the placementScope of the C0.B_2 returned by B0.L_2.a.
                val delegate = arg0 as B0.Q_2
                val wrapped = delegate.a().s
                val placementScope: z0.U_2 = wrapped?.l
                    ?: (B0.L_2.a(delegate.a) as C0.B_2).placementScope
                val placeable = arg1 as B0.O_2
                val layerBlock = placeable.D
                val layer = placeable.E
                // An explicit layer E is placed through f0; without one, d0 is called with the
                // layerBlock D, which may be null.
                if (layer != null) {
                    val coordinator = delegate.a()
                    val position = placeable.F
                    val zIndex = placeable.G
                    // z0.U_2.a is called with the scope and coordinator before the placement call
                    // in each of the three branches.
                    z0.U_2.a(placementScope, coordinator)
                    coordinator.f0(W0.h.d(position, coordinator.h_2), zIndex, layer)
                } else if (layerBlock == null) {
                    val coordinator: z0.V_2 = delegate.a()
                    val position = placeable.F
                    val zIndex = placeable.G
                    z0.U_2.a(placementScope, coordinator)
                    coordinator.d0(W0.h.d(position, coordinator.h_2), zIndex, null)
                } else {
                    val coordinator: z0.V_2 = delegate.a()
                    val position = placeable.F
                    val zIndex = placeable.G
                    z0.U_2.a(placementScope, coordinator)
                    coordinator.d0(W0.h.d(position, coordinator.h_2), zIndex, layerBlock)
                }
                Unit
            }
            4 -> {
                // d.d() may return null, in which case nothing is called; otherwise the callback
                // gets arg1 wrapped in a B0.T_2.
                val onSizeChanged = (arg0 as B0.t0_2).d.d()
                if (onSizeChanged != null) onSizeChanged(B0.T_2(arg1 as B0.U_2))
                Unit
            }
            5 -> {
                // Builds text from self.a and the element lambdas and caches it in self.c; with no
                // elements the cached c is reused. When self is null or the text is null, arg1 is
                // returned instead.
                val self = arg0 as C.U0_2?
                if (self != null) {
                    val elements = self.d
                    val text: K0.f_2?
                    if (elements.isEmpty()) {
                        text = self.c
                    } else {
                        val builder = K0.c_2()
                        builder.c(self.a)
                        val scope = C.r0_2(builder)
                        val size = elements.size
                        // Each element runs with the same scope over one builder, in list order,
                        // so all of them append to a single result.
                        for (i in 0 until size) {
                            (elements[i] as (Any?) -> Any?).invoke(scope)
                        }
                        text = builder.g()
                    }
                    // The result is written back even when it is null, replacing any earlier
                    // cached text.
                    self.c = text
                    if (text != null) {
                        return text
                    }
                }
                arg1 as K0.f_2?
            }
            6 -> {
                // The action e is wrapped in Q0.l_2 and handed to the u callback, and true is
                // returned whatever the callback does.
                val onImeAction = (arg0 as C.i0_2).u
                val imeAction = (arg1 as Q0.m_2).e
                onImeAction.invoke(Q0.l_2(imeAction))
                true
            }
            7 -> {
                // The handler is called with owner.a only when the value is a K0.q_2; any other
                // type or null does nothing.
                val owner = (arg0 as K0.d_2).a as K0.r_2?
                val handler = arg1 as C0.l0_2
                if (owner is K0.q_2) {
                    try {
                        handler.a(owner.a)
                    } catch (e: IllegalArgumentException) {
                        // a link that cannot be opened is ignored
                    }
                }
                Unit
            }
            8 -> C0.B_2.c(arg0 as C0.B_2, arg1 as KeyEvent)
            9 -> {
                // Removes the holder view from the group without requesting a layout pass, drops
                // its entries from both maps and resets its accessibility importance.
                val composeView = arg0 as C0.B_2
                val group = composeView.`androidViewsHandler$ui_release`
                val view = arg1 as Z0.o_2
                group.removeViewInLayout(view)
                val layoutNodeToHolder = composeView.`androidViewsHandler$ui_release`.layoutNodeToHolder
                // The layout node comes back from removing the view out of holderToLayoutNode, and
                // it is then the key removed from layoutNodeToHolder, so this order keeps the two
                // maps in step.
                val layoutNode = composeView.`androidViewsHandler$ui_release`.holderToLayoutNode.remove(view)
                layoutNodeToHolder.remove(layoutNode)
                // 0 is the platform's IMPORTANT_FOR_ACCESSIBILITY_AUTO value.
                view.importantForAccessibility = 0
                Unit
            }
            10 -> {
                val delegate = arg1 as C0.N_2
                val self = arg0 as C0.W0_2
                // h and i are the sources for the current x and y values, while f and g keep the
                // values read on the previous call.
                val animatorState = self.h
                val animatorState2 = self.i
                val oldX = self.f
                val oldY = self.g
                // Each delta is the current value minus the stored one, or 0 when the source or
                // the stored value is missing; a stored 10 and a current 25 give 15.
                val deltaX = if (animatorState != null && oldX != null)
                    ((animatorState.a as () -> Any?).invoke() as Number).toFloat() - oldX.toFloat() else 0.0f
                val deltaY = if (animatorState2 != null && oldY != null)
                    ((animatorState2.a as () -> Any?).invoke() as Number).toFloat() - oldY.toFloat() else 0.0f
                // Bounds are refreshed and the view invalidated only when either axis moved.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val virtualId = delegate.y(self.d)
                    // The node at delegate.n_3 has its bounds recomputed by delegate.f and written
                    // into delegate.o's info when that info exists; an IllegalStateException there
                    // is swallowed so the rest of the update still runs.
                    val previousNode = delegate.o().f(delegate.n_3) as C0.Y0?
                    if (previousNode != null) {
                        try {
                            val nodeInfo = delegate.o
                            if (nodeInfo != null) {
                                val rect = delegate.f(previousNode)
                                nodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // the node info may no longer be usable
                        }
                    }
                    // Invalidation happens whether or not the previous node was found, and before
                    // the scrolled node is looked up.
                    delegate.d.invalidate()
                    val scrolledNode = delegate.o().f(virtualId) as C0.Y0?
                    if (scrolledNode != null) {
                        val semanticsNode = scrolledNode.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // The sources are stored in q and r under the virtual id and u is
                                // called on the layout node, only when the node, its semantics
                                // node and its layout node all exist.
                                if (animatorState != null) {
                                    delegate.q.i(virtualId, animatorState)
                                }
                                if (animatorState2 != null) {
                                    delegate.r.i(virtualId, animatorState2)
                                }
                                delegate.u(layoutNode)
                            }
                        }
                    }
                }
                // The stored values are refreshed on every call, even with zero delta, so the next
                // delta is measured from this reading.
                if (animatorState != null) {
                    self.f = (animatorState.a as () -> Any?).invoke() as Float?
                }
                if (animatorState2 != null) {
                    self.g = (animatorState2.a as () -> Any?).invoke() as Float?
                }
                Unit
            }
            11 -> {
                // Returns, as an i0.c_2, the drag point clamped onto the handle's line, or the
                // fallback constant when any input is missing or the drag strays too far.
                val manager = arg0 as G.J
                val size = ((arg1 as Q.a0_2).value as W0.j_2).a
                val dragOffset = manager.g()
                val position = run lookup@{
                    if (dragOffset != null) {
                        val rawPosition = dragOffset.a
                        val fieldState = manager.d
                        val text = if (fieldState != null) fieldState.a.a else null
                        if (text != null && text.d.length != 0) {
                            val handle = manager.p.value as C.X_2?
                            val mapped = if (handle == null) -1 else G.L_2.`$SwitchMap$C$X_2`[handle.ordinal]
                            if (mapped != -1) {
                                val packedOffset: Long
                                // Cases 1 and 2 take the high 32 bits of the packed selection b
                                // and case 3 the low 32 bits; any other mapped value throws
                                // G0.e_2. With b = (5 shl 32) or 9, cases 1 and 2 give 5 and case
                                // 3 gives 9.
                                if (mapped != 1 && mapped != 2) {
                                    if (mapped != 3) {
                                        throw G0.e_2()
                                    }
                                    val selection = manager.j().b
                                    packedOffset = selection and 0xffffffffL
                                } else {
                                    val selection = manager.j().b
                                    packedOffset = selection shr 32
                                }
                                val handleOffset = packedOffset.toInt()
                                val layoutState = manager.d
                                if (layoutState != null) {
                                    val layoutResult = layoutState.d()
                                    if (layoutResult != null) {
                                        val textState = manager.d
                                        if (textState != null) {
                                            val currentText = textState.a.a
                                            if (currentText != null) {
                                                // The offset is mapped through manager.b.d and
                                                // clamped into 0 to the text length, so the line
                                                // lookup stays inside the text.
                                                val transformed = g0.a_2.o(manager.b.d(handleOffset), 0, currentText.d.length)
                                                val dragX = i0.c_2.d(layoutResult.d(rawPosition))
                                                val paragraph = layoutResult.a
                                                val line = paragraph.e(transformed)
                                                val lineLayout = paragraph.b
                                                val left = paragraph.f(line)
                                                val right = paragraph.g(line)
                                                // min and max are used because f and g of the line
                                                // may come in either order.
                                                val clamped = g0.a_2.n(dragX, Math.min(left, right), Math.max(left, right))
                                                // The point is kept when size is zero or the drag x
                                                // lies within half of size's high 32-bit value from
                                                // the clamped x; a width of 100 allows a gap of 50.
                                                // The y is the midpoint between the line's d and b.
                                                if (W0.j_2.b(size, 0L) || !(Math.abs(dragX - clamped) > (size shr 32).toInt() / 2)) {
                                                    val top = lineLayout.d(line)
                                                    return@lookup g0.e_2.e(clamped, (lineLayout.b(line) - top) / 2 + top)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // both coordinates NaN
                    9205357640488583168L
                }
                i0.c_2(position)
            }
            12 -> {
                val sheetState = arg0 as M.D1_2
                // The coroutine with M.w0_2 is started on the scope in arg1 only when the d check
                // accepts PartiallyExpanded; true is returned either way.
                if (sheetState.b.d.invoke(M.E1_2.PartiallyExpanded) as Boolean) {
                    n4.y_2.o(arg1 as s4.d_2, null, null, M.w0_2(sheetState, null, 5), 3)
                }
                true
            }
            13 -> {
                val drawerState = arg0 as M.I
                val density = arg1 as W0.b_2
                drawerState.b.value = density
                Unit
            }
            14 -> {
                val offset = (arg1 as Q.d0_2).h()
                // Progress is (f() - offset) / (0 - offset), clamped to 0..1; with offset -300,
                // f() at -150 gives 0.5 and f() at 0 gives 1.
                g0.a_2.n(((arg0 as M.I).a.f() - offset) / (0.0f - offset), 0.0f, 1.0f)
            }
            15 -> {
                val drawerState = arg0 as M.I
                // Same pattern as tag 12, with M.N0_2 started only when the d check accepts
                // Closed.
                if (drawerState.a.d.invoke(M.J.Closed) as Boolean) {
                    n4.y_2.o(arg1 as s4.d_2, null, null, M.N0_2(drawerState, null, 1), 3)
                }
                true
            }
            16 -> {
                (arg0 as M1.n_2).d(arg1 as M1.k_2)
                Unit
            }
            17 -> {
                val icon = arg0 as N.q_2
                val anchors = icon.n
                // When d() gives a number for arg1, j is set to it, k is set to 0 and h(null) is
                // called; g(arg1) runs in every case.
                val target = icon.d().d(arg1)
                if (!target.isNaN()) {
                    val animatable = anchors.a
                    animatable.j.i(target)
                    animatable.k.i(0.0f)
                    icon.h(null)
                }
                icon.g(arg1)
                Unit
            }
            18 -> {
                val weekdayButtonRow = arg0 as N1.n_2
                val entry = arg1 as M1.k_2
                weekdayButtonRow.e(entry, false)
                Unit
            }
            19 -> {
                // Each metadata long packs eight one-byte slots, and element (i shl 3) + j is
                // passed to observer.w when its byte is below 128.
                val set = arg0 as n.B_2
                val observer = arg1 as Q.u_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is size minus 2, so metadata with fewer than 2 longs visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // visit only the occupied slots of this group
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before lastIndex and 7 at lastIndex,
                            // since (i - lastIndex).inv() ushr 31 is 1 only when i equals
                            // lastIndex; i 0 and lastIndex 2 give 8.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((0xffL and slot) < 128L) {
                                    observer.w(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A short count means the last group has just been visited, so the
                            // walk stops.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            20 -> W4.a_2.b(arg0 as W4.a_2, arg1 as kotlin.jvm.internal.e_2)
            21 -> {
                val dynamicValue = arg0 as c5.c_2
                val node = arg1 as B0.B0_2
                // a(node) runs only while b is null, so a non-null result is computed once and a
                // null one is tried again on the next call.
                if (dynamicValue.b == null) {
                    dynamicValue.b = dynamicValue.a(node)
                }
                Unit
            }
            22 -> {
                val textSize = arg0 as g0.c_2
                val intKey = arg1 as g0.d_2
                textSize.s.invoke(intKey)
                Unit
            }
            23 -> {
                val snapPosInList = arg0 as Ref.ObjectRef<Any?>
                val item = arg1 as h0.s_2
                // H0() is stored in the shared ref so the caller reads it after invoke returns.
                snapPosInList.element = item.H0()
                Unit
            }
            24 -> {
                val bottomSheetScaffoldSubcomposeArgs = arg0 as p4.g_2
                val value = arg1
                bottomSheetScaffoldSubcomposeArgs.l(value)
                Unit
            }
            25 -> {
                val closeableDataSource = arg0 as Ref.ObjectRef<Any?>
                // The ref's element is replaced by what B0.f_2.i returns for arg1 and z0.T_2.a.
                closeableDataSource.element = B0.f_2.i(arg1 as r.A_2, z0.T_2.a)
                Unit
            }
            else -> {
                // Builds a C4.j_2 from the i4.d_2 in source.b.f and the value, then returns a new
                // y.i_2 of source, value and that mapping.
                val value = (arg0 as Q.C_2).value as y.h
                val source = arg1 as y.w_2
                val mapping = C4.j_2(source.b.f.value as i4.d_2, value)
                y.i_2(source, value, mapping)
            }
        }
    }
}
