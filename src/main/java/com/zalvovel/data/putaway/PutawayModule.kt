/*
 * Registers Koin singletons: a Retrofit-generated PutawayApi, then a PutawayRepository built from
 * an injected dependency.
 */
package com.zalvovel.data.putaway

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val putawayModule = module {
    // Bu modül, Retrofit örneği için networkModule'ü içerir.
    includes(networkModule)

    // Retrofit generates the implementation from the interface's annotations.
    single<PutawayApi> {
        val s = get<Retrofit>()
        s.create(PutawayApi::class.java)
    }

    single { PutawayRepository(get()) }
}
