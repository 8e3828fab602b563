/*
 * A NavGraphSpec made from a list of typed destinations, with optional nested graphs.
 */
package com.zalvovel.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.zalvovel.presentation.destinations.TypedDestination

/**
 * A navigation graph of the app's destinations, found by route.
 */
data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {
    /**
     * Built once, when the graph is made. associateBy keeps the last destination when two share a
     * route, e.g. two with route "home" leave only the second.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = destinations.associateBy { it.route }
}
