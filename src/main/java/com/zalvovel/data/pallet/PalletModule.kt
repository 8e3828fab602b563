/*
 * Registers PalletApi, created from the Retrofit that networkModule supplies, and one
 * PalletRepository that injects it.
 */
package com.zalvovel.data.pallet

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val palletModule = module {
    includes(networkModule)

    single<PalletApi> {
        get<Retrofit>().create(PalletApi::class.java)
    }

    single { PalletRepository(get()) }
}
