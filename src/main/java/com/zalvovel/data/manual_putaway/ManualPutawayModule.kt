/*
 * Registers ManualPutawayApi, created from the shared Retrofit, and one ManualPutawayRepository
 * that receives it through get().
 */
package com.zalvovel.data.manual_putaway

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val manualPutawayModule = module {
    includes(networkModule)

    single<ManualPutawayApi> { get<Retrofit>().create(ManualPutawayApi::class.java) }

    single { ManualPutawayRepository(get()) }
}
