package com.zalvovel.data.auth

import com.zalvovel.data.common.modules.networkModule
import com.zalvovel.data.common.utils.Encryptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

val authModule = module {
    includes(networkModule)

    single<AuthApi> { get<Retrofit>().create(AuthApi::class.java) }

    single { AuthRepository(get(), get()) }

    single { Encryptor(androidContext()) }
}
