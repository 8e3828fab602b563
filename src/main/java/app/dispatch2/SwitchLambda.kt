/*
 * Runs one body per caseId from 0 to 28, with any other value falling to a final body, and each
 * body casts captured to the type it expects and uses it as its only input. A caseId paired with
 * the wrong kind of captured value fails with ClassCastException at the first cast. Several bodies
 * walk array-backed collections through a size field f and a backing array d. They use a do-while
 * loop guarded by a size check, so an empty collection is never read. Bodies run only for side
 * effects return Unit, and the rest return what they build or fetch.
 */
package app.dispatch2

import app.dispatch.DispatchLambda

import A0.e_2

import B0.I
import B0.O_2
import B0.Q_2
import B0.c_2
import B0.f_2
import B0.h0_2

import C.L0_2
import C.i0_2

import C0.d0_2
import C0.e0_2

import E.s_2
import E.x_2

import F.k_2

import M.L1_2
import M.M1_2
import M.S0_2

import M1.C_2
import M1.D_2

import O.r_2

import O4.z_2

import Q.L_2
import Q.M_2
import Q.Z_2
import Q.j0_2
import Q.p0_2
import Q.t0_2

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import c0.p_2

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import n4.y_2

/** Several small lambdas in one class: [caseId] selects the body, [captured] is the value it works on. */
class SwitchLambda(val caseId: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every branch returns or throws from inside the when, so nothing runs after it.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val state = captured as e_2
                val nodeHolders = state.c
                val nodes = state.b
                val layoutNodeHolders = state.e
                // f is set false before any element is processed, so calls made from e_2.b or J0
                // below already see it cleared.
                state.f = false
                // A HashSet holds whatever e_2.b adds, so an element reached through both walks,
                // or twice in one, has J0 called on it only once.
                val collected = java.util.HashSet<c_2>()
                val layoutNodes = state.d
                var i = 0
                val size3 = layoutNodes.f
                if (size3 > 0) {
                    val content2 = layoutNodes.d
                    var index1 = 0
                    // layoutNodes and layoutNodeHolders are read in step: the holder at index1
                    // goes with the node at the same index, so the two must stay the same length.
                    do {
                        val layoutNode = content2[index1] as I
                        val lambdaHolder = layoutNodeHolders.d[index1] as LambdaHolder
                        val head = layoutNode.A.f as p_2
                        // Only heads whose p_3 is true are passed on; the others are skipped but
                        // are still cleared below.
                        if (head.p_3) {
                            e_2.b(head, lambdaHolder, collected)
                        }
                        index1 = index1 + 1
                    } while (index1 < size3)
                }
                // Both parallel lists are cleared together after the walk, which keeps them
                // aligned for the next batch.
                layoutNodes.h()
                layoutNodeHolders.h()
                val nodeCount = nodes.f
                if (nodeCount > 0) {
                    val content3 = nodes.d
                    do {
                        val node = content3[i] as c_2
                        val lambdaHolder2 = nodeHolders.d[i] as LambdaHolder
                        if (node.p_3) {
                            e_2.b(node, lambdaHolder2, collected)
                        }
                        i = i + 1
                    } while (i < nodeCount)
                }
                nodes.h()
                nodeHolders.h()
                // J0 runs only after both pairs of lists are cleared, so any entries it adds to
                // them are kept.
                val it = collected.iterator()
                while (it.hasNext()) {
                    (it.next() as c_2).J0()
                }
                return Unit
            }
            1 -> {
                val layoutNode = captured as I
                val layoutState = layoutNode.B
                // Sets r.y and, when the optional s is present, its v; a null s is skipped.
                layoutState.r.y = true
                val nested = layoutState.s
                if (nested != null) nested.v = true
                return Unit
            }
            2 -> {
                val delegate = captured as O_2
                val layoutState = delegate.J
                val layoutNode = layoutState.a
                // First of four passes over the children: k is reset on the parent, and each child
                // keeps its previous k in j before k is set to Integer.MAX_VALUE.
                layoutState.k = 0
                val children = layoutState.a.v()
                val childCount = children.f
                if (childCount > 0) {
                    val content = children.d
                    var index = 0
                    do {
                        val childDelegate = (content[index] as I).B.r
                        childDelegate.j = childDelegate.k
                        childDelegate.k = Integer.MAX_VALUE
                        childDelegate.v = false
                        // An n of 2 is moved to 3; any other n is left as it is.
                        if (childDelegate.n == 2) {
                            childDelegate.n = 3
                        }
                        index = index + 1
                    } while (index < childCount)
                }
                val children2 = layoutNode.v()
                val childCount2 = children2.f
                if (childCount2 > 0) {
                    val content = children2.d
                    var index = 0
                    do {
                        (content[index] as I).B.r.w!!
                        index = index + 1
                    } while (index < childCount2)
                }
                // The comparisons that follow are made against the j values saved in the first
                // pass, before this call.
                delegate.j().y0().b()
                val children3 = layoutNode.v()
                val childCount3 = children3.f
                if (childCount3 > 0) {
                    val content = children3.d
                    var index = 0
                    do {
                        val child = content[index] as I
                        val childDelegate = child.B.r
                        val previousOrder = childDelegate.j
                        val placeOrder = child.t()
                        // Example: a child saved with j = 2 that now reports t() = 5 differs, so
                        // the parent gets K and y; if t() equals Integer.MAX_VALUE, n0 is also
                        // called on the child.
                        if (previousOrder != placeOrder) {
                            // K and y run once per changed child, so several changed children call
                            // them several times.
                            layoutNode.K()
                            layoutNode.y()
                            if (child.t() == Integer.MAX_VALUE) {
                                child.B.r.n0()
                            }
                        }
                        index = index + 1
                    } while (index < childCount3)
                }
                val children4 = layoutNode.v()
                val childCount4 = children4.f
                if (childCount4 > 0) {
                    val content = children4.d
                    var index = 0
                    do {
                        val lines = (content[index] as I).B.r.w
                        // The last pass clears c on every child's w, after all comparisons are
                        // done.
                        lines.c = false
                        index = index + 1
                    } while (index < childCount4)
                }
                return Unit
            }
            3 -> {
                val layoutState = captured as Q_2
                layoutState.a().c(layoutState.t)
                return Unit
            }
            4 -> {
                val coordinator = captured as h0_2
                val wrapped = coordinator.s
                // A null s leaves nothing to forward to, so V0 is skipped.
                if (wrapped != null) {
                    wrapped.V0()
                }
                return Unit
            }
            5 -> {
                val block = captured as (Any?) -> Any?
                val scope = h0_2.K
                // v is recomputed after the block runs, so it reflects any change the block made
                // to s, u or t of the shared h0_2.K.
                block(scope)
                scope.v = scope.p.a(scope.s, scope.u, scope.t)
                return Unit
            }
            6 -> {
                val file = (captured as DispatchLambda).invoke() as File
                val name = file.name
                // A name with no dot gets the default value and is rejected; for example
                // data.preferences_pb passes, while data.txt or data throws IllegalStateException.
                if (name.substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException(("File extension for file: $file does not match required extension for Preferences file: preferences_pb").toString())
                }
                z_2.e
                // The absolute form of the file is passed on, so a relative path is resolved
                // against the process working directory.
                return O1.m_2.n(file.absoluteFile)
            }
            7 -> return captured as K0.f_2?
            8 -> {
                val holder = captured as s.j_2
                holder.a.setValue(s.g_2.a)
                return Unit
            }
            9 -> {
                return (captured as i0_2).d()
            }
            10 -> {
                L0_2.f
                return L0_2(captured as t.N_2, 0.0f)
            }
            11 -> {
                val size = captured as W0.i_2
                return W0.h(t0.c_2.c(size.a, size.b))
            }
            12 -> {
                val owner = captured as d0_2
                y_2.c(owner.f, null)
                return Unit
            }
            13 -> {
                (captured as e0_2).b = null
                return Unit
            }
            14 -> {
                // The service is looked up from b's context on every call and is not cached here;
                // a null result makes the cast throw.
                val systemService = (captured as s_2).b.context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            15 -> {
                // false is the fullEditor argument, so the connection over view a is not a full
                // editor.
                return BaseInputConnection((captured as x_2).a, false)
            }
            16 -> {
                // Clears E, then calls o, n and m of f_2 on the node in that order, and always
                // returns true.
                val node = captured as F.h
                node.E = null
                f_2.o(node)
                f_2.n(node)
                f_2.m(node)
                return true
            }
            17 -> {
                // The same steps as case 16, applied to the A field of a k_2.
                val node = captured as k_2
                node.A = null
                f_2.o(node)
                f_2.n(node)
                f_2.m(node)
                return true
            }
            18 -> {
                val source: I3.b_2 = captured as I3.a_2
                return source.f().argsFrom_2(source.a().a())
            }
            19 -> {
                val flag = (captured as L.a_2).m
                // Flips the stored Boolean; a stored value that is not a Boolean fails the cast.
                flag.setValue(!(flag.getValue() as Boolean))
                return Unit
            }
            20 -> {
                val node = captured as L.b_2
                f_2.m(node)
                return Unit
            }
            21 -> {
                val drawerState = captured as M.I
                // The density must be stored on the drawer state before this runs; otherwise the
                // IllegalArgumentException below is thrown.
                val density = drawerState.b.getValue() as W0.b_2?
                if (density != null) {
                    return density.E(S0_2.a)
                } else {
                    throw IllegalArgumentException(("The density on DrawerState (" + drawerState + ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?").toString())
                }
            }
            22 -> {
                return (captured as W0.b_2).E(125)
            }
            23 -> {
                return (captured as M1_2).a.E(L1_2.a)
            }
            24 -> {
                val controller = captured as M1.p_2
                val context = controller.a
                val navigatorProvider = controller.v
                // A new D_2 is built on every call from the controller's a and v.
                return D_2(context, navigatorProvider)
            }
            25 -> {
                return a.a_2.e(captured as Context)
            }
            26 -> {
                (captured as C_2).l()
                return Unit
            }
            27 -> {
                // d() is read as a Number and converted with toFloat, so integer and
                // floating-point results are both accepted.
                return (((captured as O.p_2) as r_2).a.d() as Number).toFloat()
            }
            28 -> {
                // Groups the entries by key; several entries under one key are kept together in a list.
                val entries = (captured as j0_2).a
                val size = entries.size
                // grouped is sized to the entry count, the largest number of distinct keys
                // possible.
                val grouped = n.y_2(size)
                var index = 0
                val count = entries.size
                while (true) {
                    if (index >= count) {
                        return Z_2(grouped)
                    }
                    val entry = entries.get(index) as M_2
                    var value: Any? = entry
                    val key = entry.a
                    val extra = entry.b
                    // When b is set, key and b together form an L_2, so those entries are grouped
                    // by the pair rather than by the key alone.
                    val data: Any = if (extra != null) L_2(key, extra) else key
                    val slot = grouped.d(data)
                    // A negative slot from d is the bitwise inverse of the insertion index, so
                    // slot = -3 gives insertAt = 2.
                    val isNew = if (slot < 0) 1 else 0
                    val values = grouped.c
                    val existing: Any? = if (isNew != 0) null else values[slot]
                    if (existing != null) {
                        // Once the stored value is a MutableList, later entries are appended to it
                        // in place; a single stored value is combined with the new one through
                        // t0.c_2.N.
                        value = if (existing is MutableList<*>) {
                            (existing as MutableList<Any?>).add(value)
                            existing
                        } else {
                            t0.c_2.N(existing, value)
                        }
                    }
                    if (isNew != 0) {
                        val insertAt = slot.inv()
                        // A new key writes its data and its value into b and c at the same
                        // insertAt index.
                        grouped.b[insertAt] = data
                        grouped.c[insertAt] = value
                    } else {
                        values[slot] = value
                    }
                    index = index + 1
                }
            }
            else -> {
                val recomposer = captured as t0_2
                val lock = recomposer.b
                // pending is read and the shutdown check is made under lock b, so the state cannot
                // change between the two.
                val continuation = synchronized(lock) {
                    val pending = recomposer.t()
                    val order = (recomposer.r.getValue() as p0_2).compareTo(p0_2.ShuttingDown)
                    // A state ordered at or before ShuttingDown throws a CancellationException
                    // whose cause is recomposer.d, so the waiter is cancelled instead of being
                    // left waiting.
                    if (order <= 0) {
                        val canceled = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        canceled.initCause(recomposer.d)
                        throw canceled
                    }
                    pending
                }
                // The continuation is resumed after the lock is released, so code it runs does not
                // execute while lock b is held.
                if (continuation != null) {
                    (continuation as n4.f_2).resumeWith(Result.success(Unit))
                }
                return Unit
            }

        }
    }
}
