/*
 * Renders a navigation host from a content alignment, a transition set and per-graph default
 * animations. navHost wraps the four transitions in NavTransitionLambda, using case 0 for the
 * enter kinds and case 1 for the exit kinds, and passes them to e4.a_2.f together with the
 * controller, start route and builder. When t() returns a scope, it then stores a RestartLambda
 * that carries the same arguments.
 */
package app.navigation

import J3.k_2

import M1.C_2

import Q.m_2

import c0.q_2

class NavHostContent(
    @JvmField val contentAlignment: c0.d_2,
    @JvmField val transitions: B3.c_2,
    /** Default animations for each nested navigation graph. */
    @JvmField val defaultAnimations: Map<*, *>,
) {
    /**
     * Fixed at DEFAULT; NavGraphLambda case 0 reads it to build its graph scope.
     */
    @JvmField val animationMode: k_2 = k_2.DEFAULT

    fun navHost(
        modifier: q_2,
        graphRoute: String,
        startRoute: J3.l_2,
        navController: C_2,
        builder: NavGraphLambda,
        composer: m_2,
        changed: Int,
    ) {
        val composerImpl = composer as Q.q_2
        composerImpl.W(-1936353168)
        val route = startRoute.getRoute()
        val animations = this.transitions
        val enter = animations.a
        val enterTransition = NavTransitionLambda(0, enter)
        val exit = animations.b
        val exitTransition = NavTransitionLambda(1, exit)
        val popEnter = animations.c
        val popEnterTransition = NavTransitionLambda(0, popEnter)
        val popExit = animations.d
        val popExitTransition = NavTransitionLambda(1, popExit)
        // Bits of changed are moved to other positions and 8 is always set: changed 1 gives 64 or
        // 8, which is 72.
        e4.a_2.f(navController, route, modifier, contentAlignment, graphRoute, enterTransition, exitTransition, popEnterTransition, popExitTransition, builder, composerImpl, changed shl 6 and 0x380 or 8 or (changed shl 9 and 57344) or (changed shl 15 and 0x70000000))
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = RestartLambda(this, modifier, graphRoute, startRoute, navController, builder, changed, 0)
        }
    }
}
