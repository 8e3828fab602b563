/*
 * Packs eight behaviours into one single-argument function: the constructor captures up to five
 * values, and invoke casts them and input to the types that the branch chosen by caseIndex needs.
 * Cases 0 and 1 hand a builder, a NavHostContent and a NavGraph to e4.a_2.j. Case 0 first builds a
 * scope from the host's animationMode and lets extraArg configure it. The other branches draw a
 * cursor line, copy settings onto a node, slice a list of entries, keep transition z-order in a
 * shared map, attach a popup, or register a keyed result callback. The last of these stores the
 * new callback before it delivers any result already waiting under that key.
 */
package app.navigation

import B0.K

import C.G_2
import C.i0_2
import C.w0_2

import C0.d1_2
import C0.x0_2

import E.x_2

import K0.O_2

import M1.A_2
import M1.C_2
import M1.k_2
import M1.p_2

import Q.L0_2
import Q.a0_2

import Q0.s_2
import Q0.z_2

import a1.w_2

import android.graphics.Paint
import android.os.Bundle

import com.zalvovel.presentation.NavGraph

import j0.n_2
import j0.q_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import p.M_2

/** Single-argument function object whose behaviour is chosen by [caseIndex]. */
class NavGraphLambda(
    @JvmField val contextArg: Any?,
    @JvmField val graphArg: Any?,
    @JvmField val stateArg: Any?,
    @JvmField val callbackArg: Any?,
    @JvmField val extraArg: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Fixes case 5 and reorders the arguments: exitTransition becomes stateArg, visibleEntries
     * becomes callbackArg and enterTransition becomes extraArg, which is where case 5 reads them.
     */
    constructor(map: Map<*, *>, navigator: N1.i_2, enterTransition: c4.c_2, exitTransition: c4.c_2, visibleEntries: L0_2) : this(map, navigator, exitTransition, visibleEntries, enterTransition, 5)
    override fun invoke(input: Any?): Any? {
        val index = caseIndex
        // missing is never assigned, so case 3 stores null when there is no modifier node; zIndex
        // is the running value for case 5.
        var missing: d1_2? = null
        var zIndex = 0.0f
        val unit = Unit
        val extra = extraArg
        val callback = callbackArg
        val state = stateArg
        val graph = graphArg
        val context = contextArg
        when (index) {
            0 -> { val builder = input as A_2; val engine = context as NavHostContent; val navGraph = graph as NavGraph; val navController = state as C_2; val content = callback as c4.f_2; val graphScope = C3.a_2(engine.animationMode, navGraph); (extra as c4.c_2).invoke(graphScope); e4.a_2.j(builder, engine, navGraph, navController, content, A4.d_2(graphScope.a_3)); return unit }
            1 -> { val builder = input as A_2; e4.a_2.j(builder, context as NavHostContent, graph as NavGraph, state as C_2, callback as c4.f_2, extra as A4.d_2); return unit }
            // Nothing is drawn when alpha is 0. The line's x is the rect's left plus half the
            // stroke, clamped between half the stroke and the upper bound minus half the stroke:
            // with stroke 2 and left -5 the candidate is -4, which is below 1, so x stays 1. The
            // paint is created once and cached in canvasScope.g, and each property is written only
            // when it differs from the native paint.
            2 -> { val drawScope = (input as l0.c_2) as K; drawScope.a(); val canvasScope = drawScope.d; val alpha = (context as E.l_2).b.h(); if (alpha != 0.0f) { val offsetMapping = graph as s_2; val selection = (state as z_2).b; val rangeConstant = O_2.c; val transformedOffset = offsetMapping.d((selection shr 32).toInt()); val layoutResult = (callback as i0_2).d(); val cursorRect = if (layoutResult != null) layoutResult.a.c(transformedOffset) else i0.d_2(0.0f, 0.0f, 0.0f, 0.0f); val strokeWidth = drawScope.E(w0_2.a); val left = cursorRect.a; var centerX = strokeWidth / 2; var candidate = left + centerX; val maxX = i0.f_2.d(canvasScope.e()) - centerX; if (candidate > maxX) candidate = maxX; if (!(candidate < centerX)) centerX = candidate; val start = g0.e_2.e(centerX, cursorRect.b); val end = g0.e_2.e(centerX, cursorRect.d); val brush = extra as q_2?; val canvas = canvasScope.d.c; var paint = canvasScope.g; if (paint == null) { paint = j0.O_2.g(); paint.o(1); canvasScope.g = paint }; val nativePaint = paint.c as Paint; if (brush != null) brush.a(alpha, canvasScope.e(), paint) else if (nativePaint.alpha / 255.0f != alpha) paint.f(alpha); if (paint.e as n_2? != null) paint.i(null); if (paint.b != 3) paint.g(3); if (nativePaint.strokeWidth != strokeWidth) paint.n(strokeWidth); if (nativePaint.strokeMiter != 4.0f) nativePaint.strokeMiter = 4.0f; if (paint.d() != 0) paint.l(0); if (paint.e() != 0) paint.m(0); if (!nativePaint.isFilterBitmap) paint.j(1); canvas.c(start, end, paint) }; return unit }
            3 -> { val node = input as x_2; val value = context as z_2; val modifierNode = (graph as E.d_2).a; val options = state as Q0.m_2; val textState = callback as G_2; val onChange = extra as c4.c_2; node.h = value; node.i = options; node.c = textState; node.d = onChange; node.e = modifierNode?.r; node.f = modifierNode?.s; node.g = if (modifierNode != null) B0.f_2.i(modifierNode, x0_2.q) as d1_2? else missing; return unit }
            // Each found entry yields the slice from the last stop through itself and moves the
            // stop past it, so calls made in list order hand out runs that do not overlap: stop 0
            // and an entry at 2 give items 0..2 and a new stop of 3. An entry that is not in the
            // list gets Q3.s_2.d and leaves the stop unchanged.
            4 -> { val entry = input as k_2; val lastIndex = state as Ref.IntRef; (context as Ref.BooleanRef).element = true; val entries = graph as ArrayList<Any?>; val indexOf = entries.indexOf(entry); val restored: List<*> = if (indexOf != -1) { val from = lastIndex.element; val until = indexOf + 1; val subList = entries.subList(from, until); lastIndex.element = until; subList } else Q3.s_2.d; (callback as p_2).a(entry.e, extra as Bundle?, entry, restored); return unit }
            // For visible entries only, the initial entry's stored z-index is reused, or seeded
            // with 0 if absent. When the two entries differ, it is shifted by -1 if the navigator
            // flag is set and by +1 otherwise, then stored for the target entry. For example,
            // stored 2, flag false and different keys give 3. Other entries get no transitions at
            // z 0.
            5 -> { val scope = input as p.l_2; val map = context as MutableMap<Any?, Any?>; val value = (callback as L0_2).value as List<*>; val transitionScope = scope as p.p_2; val transform: p.A_2 = if (value.contains(transitionScope.a())) { val stored = map[(transitionScope.a() as k_2).i] as Float?; if (stored != null) zIndex = stored else map[(transitionScope.a() as k_2).i] = 0.0f; if ((transitionScope.c() as k_2).i != (transitionScope.a() as k_2).i) { if ((graph as N1.i_2).c.value as Boolean) zIndex -= 1.0f else zIndex += 1.0f }; val newIndex = zIndex; map[(transitionScope.c() as k_2).i] = newIndex; p.A_2((extra as c4.c_2).invoke(transitionScope) as M_2, (state as c4.c_2).invoke(transitionScope) as p.O_2, zIndex, 8) } else { val noEnter: p.N_2 = M_2.a; val noExit: p.P_2 = p.O_2.a; p.A_2(noEnter, noExit, 0.0f, 12) }; return transform }
            // The popup view is added to its container before k configures it, and the returned
            // callback holds the popup.
            6 -> { val popup = context as a1.s_2; popup.q.addView(popup, popup.r); popup.k(graph as c4.a_2, state as w_2, callback as String, extra as W0.k_2); return DisposeCallback(5, popup) }
            else -> { val holder = context as c.a_2; val registry = graph as e.i_2; val key = state as String; val contract = callback as f.a_2; val currentCallback = extra as a0_2; val callbackWrapper = a0.h(currentCallback); val pendingResults = registry.g; registry.c(key); registry.e_3.put(key, e.e_2(contract, callbackWrapper)); val parsedResults = registry.f; if (parsedResults.containsKey(key)) { val pending = parsedResults[key]; parsedResults.remove(key); callbackWrapper.a(pending) }; val result = f0.f_2.n(pendingResults, key) as e.a_2?; if (result != null) { pendingResults.remove(key); val resultCode = result.d; callbackWrapper.a(contract.c(result.e, resultCode)) }; holder.a = e.h(registry, key, contract, 1); return DisposeCallback(6, holder) }
        }
    }
}
