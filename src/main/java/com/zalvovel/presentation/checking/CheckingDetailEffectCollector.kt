package com.zalvovel.presentation.checking

import A4.d_2
import H3.b_2
import M1.G_2
import M1.T_2
import M1.p_2
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.presentation.destinations.PutawayScreenDestination
import q4.h
import t0.c_2

class CheckingDetailEffectCollector(private val navigator: b_2) :
    h<CheckingDetailContract.Effect> {

    override suspend fun emit(value: CheckingDetailContract.Effect) {
        when (value) {
            // NavBack assumes navigator is a d_2 whose e is a p_2; any other type throws
            // ClassCastException here.
            CheckingDetailContract.Effect.NavBack -> ((navigator as d_2).e as p_2).l()
            CheckingDetailContract.Effect.NavToDashboard ->
                c_2.O(navigator, DashboardScreenDestination, { builder: G_2 -> buildNavOptions(builder) }, 2)
        }
    }

    companion object {
        // Pops the back stack up to and including the putaway destination
        private fun buildNavOptions(builder: G_2) {
            val route = PutawayScreenDestination.route
            // The route is checked before any builder field is written, so a rejected route leaves
            // builder unchanged.
            if (l4.g_2.h0(route)) {
                throw IllegalArgumentException("Cannot pop up to an empty route")
            }
            builder.e = route
            builder.d = -1
            builder.f = false
            val popUpToBuilder = T_2()
            popUpToBuilder.a = true
            builder.f = popUpToBuilder.a
            builder.g = false
        }
    }
}
