/*
 * Registers LogApi, built from networkModule's Retrofit, and one Logger that injects it.
 */
package com.zalvovel.data.log

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val logModule = module {
    includes(networkModule)

    single<LogApi> { get<Retrofit>().create(LogApi::class.java) }

    single { Logger(get()) }
}
