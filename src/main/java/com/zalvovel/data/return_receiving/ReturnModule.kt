package com.zalvovel.data.return_receiving

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val returnModule = module {
    includes(networkModule)

    // Resolved lazily at first lookup; Retrofit comes from the included networkModule.
    single { get<Retrofit>().create(ReturnApi::class.java) }

    single { ReturnRepository(get()) }
}
