package com.zalvovel.data.common.modules

import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.data.receiving.receivingModule
import com.zalvovel.presentation.counting.viewmodels.*
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// PRIVATE iteration copy (recv build dir only): the counting part of MainModule
val mainModule = module {
    includes(receivingModule, prefsModule)
    viewModel { CountingViewModel(repository = get(), prefs = get()) }
    viewModel { params -> CountingDetailViewModel(repository = get(), prefs = get(), receivingRow = params.get<ReceivingRow>()) }
    viewModel { params -> CountingInceptionViewModel(receivingRepository = get(), prefs = get(), detailToCount = params.get<ReceivingDetailRow>(), receiptId = params.get<Long>()) }
    viewModel { params -> CountingSerialViewModel(detailToCount = params.get(), receivingRepository = get(), prefs = get()) }
    viewModel { params -> CountingDetailByPartnerViewModel(repository = get(), prefs = get(), receiptToDetail = params.get()) }
    viewModel { params -> CountingInceptionByPartnerViewModel(repository = get(), prefs = get(), detail = params.get(), supplier = params.get()) }
}
