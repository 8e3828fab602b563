/*
 * Koin module that builds ShippingApi from the shared Retrofit and registers one
 * ShippingRepository on top of it.
 */
package com.zalvovel.data.shipping

import com.zalvovel.data.common.modules.networkModule
import org.koin.dsl.module
import retrofit2.Retrofit

val shippingModule = module {
    // Retrofit comes from the included networkModule.
    includes(networkModule)

    single<ShippingApi> { get<Retrofit>().create(ShippingApi::class.java) }

    single { ShippingRepository(get()) }
}
