/*
 * Koin bindings for picking: PickingApi is created from the graph's Retrofit and injected into one
 * shared PickingRepository.
 */
package com.zalvovel.data.picking

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val pickingModule = module {
    includes(networkModule)

    single<PickingApi> { get<Retrofit>().create(PickingApi::class.java) }

    single { PickingRepository(get()) }
}
