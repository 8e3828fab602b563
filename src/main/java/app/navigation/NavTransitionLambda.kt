/*
 * Packs thirty behaviours, cases 0 to 28 plus a fallback, into one single-argument function that
 * keeps one captured value and casts it, together with input, for each case. Cases 0 and 1 turn a
 * transition setting into the enter and exit values that NavHostContent passes on. The remaining
 * cases cover alignment-line merging, offset clamping, drawing, weak-reference list bookkeeping,
 * request resolution, recomposer shutdown and edit-command logging. Action cases return Unit, the
 * checks return a Boolean, and a few cases return a new DisposeCallback.
 */
package app.navigation

import B0.J
import B0.h0_2

import C.L0_2
import C.X_2

import C0.A0_2
import C0.E0_2
import C0.F0_2
import C0.H0_2
import C0.j0_2

import E.z_2

import G.w_2
import G.x_2

import I0.r_2

import M.I
import M.J0_2
import M.S0_2

import M1.C_2
import M1.v_2

import P0.D_2

import Q.A_2
import Q.d0_2
import Q.p0_2
import Q.t0_2
import Q.u_2

import Q0.k_2
import Q0.p_2
import Q0.y_2

import android.os.CancellationSignal

import j0.H_2
import j0.Q_2
import j0.s_2

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import p.M_2
import p.O_2

import z0.b0_2
import z0.q_2
import z0.t_2

/** Single-argument function object whose behaviour is chosen by [caseIndex]. */
class NavTransitionLambda(@JvmField val caseIndex: Int, @JvmField val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Selects case 26 and captures command; owner is not kept.
     */
    constructor(command: Q0.i_2, owner: B0.o_2) : this(26, command)
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        // A setting of 0 selects M_2.a; any other value builds the enter value through b_2.d.
        0 -> { when ((captured as B3.a_2).a) { 0 -> M_2.a; else -> androidx.compose.animation.b_2.d(q.e_2.q(700, 0, null, 6), 2) } }
        // This mirrors case 0: a setting of 1 selects O_2.a, and any other value builds the exit
        // value through b_2.e.
        1 -> { when ((captured as B3.a_2).a) { 1 -> O_2.a; else -> androidx.compose.animation.b_2.e(q.e_2.q(700, 0, null, 6), 2) } }
        2 -> { val navController = captured as C_2; DisposeCallback(0, navController) }
        3 -> {
                val owner = input as B0.a_2
                val lines = captured as J
                // Nothing is merged unless owner.t() holds, and r() runs first when a().b is set.
                if (owner.t()) {
                    if (owner.a().b) owner.r()
                    for ((line, position) in owner.a().g) J.a(lines, line as q_2, (position as Number).toInt(), owner.j())
                    // Walks the s chain from the owner's coordinator up to, but not including, the
                    // coordinator of lines.a, merging each coordinator's lines at its own
                    // position; a null s before that point throws.
                    var coordinator: h0_2 = owner.j().s!!
                    while (coordinator != (lines.a as B0.a_2).j()) {
                        for (line in lines.b(coordinator).keys) J.a(lines, line, lines.c(coordinator, line), coordinator)
                        coordinator = coordinator.s!!
                    }
                }
                Unit
            }
        4 -> { val item = input as c0.o_2; (captured as S.d_2).c(item); true }
        5 -> { (input as I0.i_2).e(x_2.c, w_2(X_2.Cursor, (captured as G.l_2).a(), 2, true)); Unit }
        6 -> { val matrix = (input as H_2).a; val node = captured as t_2; if (node.w()) { b0_2.g(node).n(node, matrix) }; Unit }
        // Clamps delta so the offset stays within 0..max and returns the part applied: offset 90,
        // max 100 and delta 20 give next 110, so delta becomes 10 and the offset becomes 100.
        7 -> { var delta = (input as Number).toFloat(); val state = captured as L0_2; val current = state.a; val offset = state.a; val next = current.h() + delta; val max = state.b; if (next > max.h()) { delta = max.h() - offset.h() } else if (next < 0.0f) { delta = -offset.h() }; offset.i(offset.h() + delta); delta }
        8 -> { val state = captured as A0_2; DisposeCallback(2, state) }
        9 -> { val result = Unit; if (E0_2.b.compareAndSet(false, true)) { (captured as p4.c_2).l(result) }; result }
        // E0_2.b is shared by every instance and never reset here, so l runs at most once in
        // total.
        10 -> { val drawScope = input as l0.e_2; val layer = captured as F0_2; val canvas = drawScope.L().m(); val drawBlock = layer.g; if (drawBlock != null) { drawBlock.invoke(canvas, drawScope.L().f as m0.b_2?) }; Unit }
        // Any pending b is handed over and cleared. Then the first weak reference in owner.d whose
        // target equals connection is removed, where index -1 means none was found, and owner.b is
        // invoked if l() reports true.
        11 -> { val connection = input as p_2; connection.b?.let { connection.a(it); connection.b = null }; var index = 0; val owner = captured as H0_2; val connections = owner.d; val size = connections.f; run { if (size > 0) { val content = connections.d; do { val ref: Any? = (content[index] as WeakReference<*>?)?.get(); if (ref == connection) return@run; index++ } while (index < size) }; index = -1 }; if (index >= 0) connections.o(index); if (connections.l()) owner.b.invoke(); Unit }
        12 -> { val canvas = input as s_2; (captured as c4.e_2).invoke(canvas, null); Unit }
        13 -> { val command = input as Q0.i_2; (captured as z_2).a(command); Unit }
        14 -> { if (input as Throwable? != null) (captured as CancellationSignal).cancel(); Unit }
        15 -> { r_2.e(input as I0.i_2, (captured as I0.f_2).a); Unit }
        16 -> { (input as MutableList<Any?>).add((captured as z.P_2).invoke() as Float); true }
        // The scale is target divided by base, falling back to 1 when base is 0.
        17 -> { val scope = input as Q_2; val fraction = ((captured as q.d_2).d() as Number).toFloat(); val target = J0_2.d(scope, fraction); val base = J0_2.e(scope, fraction); scope.h(if (base == 0.0f) 1.0f else target / base); scope.n(J0_2.c); Unit }
        // A NaN offset falls back to 0 for Open and to minus density.T(M.F_2.b) otherwise; the
        // second packed part is always 0.
        18 -> { val density = input as W0.b_2; val state = (captured as I).a; val offset = state.j.h(); val packed = t0.c_2.c(if (!offset.isNaN()) e4.a_2.L(offset) else if (state.g.value == M.J.Open) 0 else -density.T(M.F_2.b), 0); W0.h(packed) }
        19 -> { val anchors = input as N.s_2; val closed = M.J.Closed; val width = captured as Q.X_2; val referenceValue = S0_2.a; anchors.a(closed, -(width as d0_2).h()); anchors.a(M.J.Open, 0.0f); Unit }
        20 -> { (input as Number).toFloat(); (captured as W0.b_2).E(56) }
        // True only when key appears in none of destination.b, the b lists of every value in f, or
        // the i list.
        21 -> { val key = input as String; val destination = captured as v_2; val names = destination.b; val iterable = ((destination.f as P3.e_2).value as Map<*, *>).values; val collected = ArrayList<Any?>(); for (entry in iterable) Q3.m_2.b0((entry as M1.s_2).b, collected); !Q3.m_2.q0(Q3.m_2.q0(names, collected), (destination.i as P3.e_2).value as List<*>).contains(key) }
        // The request is rebuilt with its first field set to null, so requests that differ only in
        // that field resolve alike.
        22 -> { val request = input as D_2; val resolver = captured as P0.j_2; val weight = request.b; val style = request.c; val synthesis = request.d; val cacheKey = request.e; resolver.a(D_2(null, weight, style, synthesis, cacheKey)).value }
        23 -> { A_2.e.removeFrameCallback(captured as j0_2); Unit }
        24 -> { val cause = input as Throwable?; val cancellation = CancellationException("Recomposer effect job completed"); cancellation.initCause(cause); val recomposer = captured as t0_2; synchronized(recomposer.b) { val job = recomposer.c; if (job != null) { val state = recomposer.r; val nextState = p0_2.ShuttingDown; state.j(null, nextState); val running = t0_2.v; job.d(cancellation); recomposer.o = null; job.j(Q.N_2(recomposer, 1, cause)) } else { recomposer.d = cancellation; val state = recomposer.r; val nextState = p0_2.ShutDown; state.j(null, nextState) } }; Unit }
        // This runs under the recomposer.b lock. With a job, the state goes to ShuttingDown, the
        // job is cancelled with an exception caused by input, o is cleared and j gets a Q.N_2
        // handler. Without a job, the exception is kept in d and the state becomes ShutDown.
        25 -> { (captured as u_2).v(input); Unit }
        // Only the command identical to the captured one gets " > ". Text commands report their
        // length and cursor position, not their text, and unknown classes fall back to their
        // simple name.
        26 -> { val command = input as Q0.i_2; val prefix = if (captured as Q0.i_2 === command) " > " else "   "; val builder = StringBuilder().append(prefix); val description: String; if (command is Q0.a_2) { val details = StringBuilder("CommitTextCommand(text.length="); description = B0.F_2.l(details.append(command.a.d.length).append(", newCursorPosition="), command.b, ')') } else if (command is Q0.x_2) { val details = StringBuilder("SetComposingTextCommand(text.length="); description = B0.F_2.l(details.append(command.a.d.length).append(", newCursorPosition="), command.b, ')') } else if (command is Q0.w_2) description = command.toString() else if (command is Q0.g_2) description = command.toString() else if (command is Q0.h) description = command.toString() else if (command is y_2) description = command.toString() else if (command is k_2) description = "FinishComposingTextCommand()" else if (command is Q0.f_2) description = "DeleteAllCommand()" else { val name = command::class.simpleName; description = "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}") }; builder.append(description).toString() }
        27 -> { (captured as Y1.e_2).n = true; Unit }
        28 -> { val validator = (captured as Z.g_2).c; if (validator != null) validator.a(input) else true }
        else -> {
                // Every caseIndex outside 0..28 ends here.
                val density = input as W0.b_2
                (captured as B0.I).U(density)
                Unit
            }
    }
}
