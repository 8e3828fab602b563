package com.zalvovel.data.checking

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val checkingModule = module {
    // Supplies the Retrofit instance that get<Retrofit>() resolves below.
    includes(networkModule)

    single<CheckingApi> {
        get<Retrofit>().create(CheckingApi::class.java)
    }

    single { CheckingRepository(get()) }
}
