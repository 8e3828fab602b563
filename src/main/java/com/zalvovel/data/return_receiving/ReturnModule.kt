package com.zalvovel.data.return_receiving

import org.koin.dsl.module
import retrofit2.Retrofit

val returnModule = module {

    // Resolved lazily at first lookup; needs a Retrofit definition in another loaded module.
    single { get<Retrofit>().create(ReturnApi::class.java) }

    single { ReturnRepository(get()) }
}
