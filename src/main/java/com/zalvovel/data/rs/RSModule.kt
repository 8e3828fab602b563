package com.zalvovel.data.rs

import com.zalvovel.data.common.modules.networkModule
import com.zalvovel.data.common.modules.prefsModule
import com.zalvovel.data.common.utils.Prefs

// Dependency module for the RS feature: registers the API and repository singletons.
val rSModule: e5.a_2 = e5.a_2().also { module ->
    module.a(
        networkModule,
        prefsModule,
    )
    // Both definitions below use this one qualifier. RSRepository's factory resolves RSApi and
    // Prefs from the scope it receives, and the included network and prefs modules supply the
    // Retrofit instance and Prefs it needs. Each definition is a Singleton.
    val rootScopeQualifier = h5.a_2.c
    // RSApi, created by the Retrofit instance from the network module
    module.b(
        c5.c_2(
            a5.b_2(
                rootScopeQualifier,
                RSApi::class,
                { scope: i5.a_2, _: f5.a_2 ->
                    scope.a<m5.S_2>(null, null, m5.S_2::class).b(RSApi::class.java)
                },
                a5.d_2.Singleton,
            )
        )
    )
    // RSRepository, built from the RSApi and Prefs singletons
    module.b(
        c5.c_2(
            a5.b_2(
                rootScopeQualifier,
                RSRepository::class,
                { scope: i5.a_2, _: f5.a_2 ->
                    RSRepository(
                        scope.a<RSApi>(null, null, RSApi::class),
                        scope.a<Prefs>(null, null, Prefs::class),
                    )
                },
                a5.d_2.Singleton,
            )
        )
    )
}
