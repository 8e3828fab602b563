package com.zalvovel.data.rs

import com.zalvovel.data.common.modules.networkModule
import com.zalvovel.data.common.modules.prefsModule
import org.koin.dsl.module
import retrofit2.Retrofit

// Dependency module for the RS feature: registers the API and repository singletons.
val rSModule = module {
    includes(
        networkModule,
        prefsModule,
    )
    // RSApi, created by the Retrofit instance from the network module
    single<RSApi> {
        get<Retrofit>().create(RSApi::class.java)
    }
    // RSRepository, built from the RSApi and Prefs singletons
    single {
        RSRepository(get(), get())
    }
}
