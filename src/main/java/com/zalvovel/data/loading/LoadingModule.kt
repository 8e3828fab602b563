package com.zalvovel.data.loading

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val loadingModule = module {
    // Supplies the Retrofit instance that get<Retrofit>() resolves below.
    includes(networkModule)

    single<LoadingApi> {
        get<Retrofit>().create(LoadingApi::class.java)
    }

    single { LoadingRepository(get()) }
}
