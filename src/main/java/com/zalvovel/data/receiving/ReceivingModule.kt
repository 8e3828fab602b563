/*
 * Koin bindings that pull in networkModule, build ReceivingApi from the Retrofit it provides, and
 * hand that API to one shared ReceivingRepository.
 */
package com.zalvovel.data.receiving

import com.zalvovel.data.common.modules.networkModule
import com.zalvovel.data.receiving.repository.ReceivingRepository
import org.koin.dsl.module
import retrofit2.Retrofit

val receivingModule = module {

    includes(networkModule)

    single<ReceivingApi>{
        get<Retrofit>().create(ReceivingApi::class.java)
    }

    single { ReceivingRepository(get()) }

}
