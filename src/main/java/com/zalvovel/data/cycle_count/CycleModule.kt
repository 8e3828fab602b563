package com.zalvovel.data.cycle_count

import com.zalvovel.data.common.modules.networkModule
import com.zalvovel.data.product_lot.ProductLotApi
import com.zalvovel.data.product_lot.ProductLotRepository
import org.koin.dsl.module
import retrofit2.Retrofit

val cycleModule = module {
    includes(networkModule)

    single<CycleApi> {
        get<Retrofit>().create(CycleApi::class.java)
    }

    single { CycleRepository(get()) }

    // The product statuses a counted lot can take, for the cycle count detail screen.
    single<ProductLotApi> {
        get<Retrofit>().create(ProductLotApi::class.java)
    }

    single { ProductLotRepository(get()) }
}
