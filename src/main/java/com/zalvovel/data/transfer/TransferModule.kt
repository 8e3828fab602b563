/*
 * Koin module giving a Retrofit-built TransferApi and one TransferRepository over it.
 */
package com.zalvovel.data.transfer

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val transferModule = module {
    includes(networkModule)

    single<TransferApi> { get<Retrofit>().create(TransferApi::class.java) }

    single { TransferRepository(get()) }
}
