/*
 * Gives destinations using this style a horizontal slide: going forward, the new screen enters and
 * the old one leaves towards Start; popping uses End for both, so back navigation mirrors forward
 * navigation.
 */
package com.zalvovel.presentation.common.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Screens slide in from the end and leave towards the start; going back reverses it.
 */
object ScreenTransition : DestinationStyle.Animated {

    /**
     * Start and End follow the layout direction, so in a right-to-left locale every slide runs the
     * other way.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideIntoContainer(SlideDirection.Start)

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        slideOutOfContainer(SlideDirection.Start)

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition =
        slideIntoContainer(SlideDirection.End)

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition =
        slideOutOfContainer(SlideDirection.End)
}
