/*
 * Builds one Koin dependency graph for the app's screens. It first pulls in the feature data
 * modules, then registers one view model factory per screen. Each factory gets shared services
 * such as repositories and prefs through get(), so a view model can only be built when the
 * included modules bind those types. Factories that also call params.get() need a navigation value
 * from the screen, passed with parametersOf when the view model is requested; without it, creation
 * fails. Factories without params need nothing from the caller.
 */
package com.zalvovel.data.common.modules

import com.zalvovel.data.auth.authModule
import com.zalvovel.data.checking.checkingModule
import com.zalvovel.data.cycle_count.cycleModule
import com.zalvovel.data.loading.loadingModule
import com.zalvovel.data.manual_putaway.manualPutawayModule
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import com.zalvovel.data.packing.packingModule
import com.zalvovel.data.pallet.palletModule
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.data.picking.pickingModule
import com.zalvovel.data.putaway.putawayModule
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.data.receiving.receivingModule
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.data.return_receiving.returnModule
import com.zalvovel.data.rs.rSModule
import com.zalvovel.data.shipping.shippingModule
import com.zalvovel.data.transfer.transferModule
import com.zalvovel.presentation.auth.LoginViewModel
import com.zalvovel.presentation.checking.viewModels.CheckingDetailViewModel
import com.zalvovel.presentation.checking.viewModels.CheckingViewModel
import com.zalvovel.presentation.counting.viewmodels.CountingDetailByPartnerViewModel
import com.zalvovel.presentation.counting.viewmodels.CountingDetailViewModel
import com.zalvovel.presentation.counting.viewmodels.CountingInceptionByPartnerViewModel
import com.zalvovel.presentation.counting.viewmodels.CountingInceptionViewModel
import com.zalvovel.presentation.counting.viewmodels.CountingSerialViewModel
import com.zalvovel.presentation.counting.viewmodels.CountingViewModel
import com.zalvovel.presentation.cycle_count.viewmodels.CycleDetailViewModel
import com.zalvovel.presentation.cycle_count.viewmodels.CycleViewModel
import com.zalvovel.presentation.dashboard.DashboardViewModel
import com.zalvovel.presentation.loading.viewmodels.LoadingDetailViewModel
import com.zalvovel.presentation.loading.viewmodels.LoadingViewModel
import com.zalvovel.presentation.manual_putaway.viewmodels.ManualPutawayDetailViewModel
import com.zalvovel.presentation.manual_putaway.viewmodels.ManualPutawayViewModel
import com.zalvovel.presentation.manual_putaway.viewmodels.PutawayViewModel
import com.zalvovel.presentation.pallet.viewmodels.PalletConfirmViewModel
import com.zalvovel.presentation.pallet.viewmodels.PalletInventoryHistoryViewModel
import com.zalvovel.presentation.pallet.viewmodels.PalletInventoryViewModel
import com.zalvovel.presentation.pallet.viewmodels.PalletProductViewModel
import com.zalvovel.presentation.picking.viewModels.PickByItemDetailViewModel
import com.zalvovel.presentation.picking.viewModels.PickByItemViewModel
import com.zalvovel.presentation.picking.viewModels.PickingDetailViewModel
import com.zalvovel.presentation.picking.viewModels.PickingListBDViewModel
import com.zalvovel.presentation.picking.viewModels.PickingViewModel
import com.zalvovel.presentation.picking.viewModels.PurchaseOrderDetailViewModel
import com.zalvovel.presentation.picking.viewModels.PurchaseOrderViewModel
import com.zalvovel.presentation.putaway.viewmodels.PutawayDetailViewModel
import com.zalvovel.presentation.return_receiving.viewmodels.ReturnDetailViewModel
import com.zalvovel.presentation.return_receiving.viewmodels.ReturnViewModel
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceClaimDetailViewModel
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceCustomerViewModel
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceDetailViewModel
import com.zalvovel.presentation.rs.viewmodels.RSIntegrationViewModel
import com.zalvovel.presentation.rs.viewmodels.WaybillViewModel
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailSerialScanViewModel
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailSerialViewModel
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailViewModel
import com.zalvovel.presentation.shipping.viewmodels.ShippingSerialViewModel
import com.zalvovel.presentation.shipping.viewmodels.ShippingViewModel
import com.zalvovel.presentation.transfer.viewmodels.TransferViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module is built when this top-level property is first read. Loading it into Koin makes every
 * definition below, and every definition in the included modules, resolvable by type.
 */
val mainModule = module {

    // Carga los módulos de datos para que sus bindings estén disponibles
    includes(
        receivingModule,
        putawayModule,
        authModule,
        prefsModule,
        pickingModule,
        packingModule,
        shippingModule,
        transferModule,
        manualPutawayModule,
        checkingModule,
        palletModule,
        loadingModule,
        cycleModule,
        rSModule,
        returnModule
    )

    // viewModel registers a factory tied to the Android ViewModel lifecycle: each owner gets its
    // own instance and keeps reusing it until that owner is cleared, instead of one instance being
    // shared across screens.
    viewModel {
        // Only the login view model asks for an encryptor, so some included module must bind that
        // type or the login screen cannot get its view model.
        LoginViewModel(
            authRepository = get(),
            prefs = get(),
            encryptor = get()
        )
    }

    // Named arguments let each get() take its type from the matching constructor parameter, so
    // reordering the constructor's parameters does not break these calls.
    viewModel {
        DashboardViewModel(
            authRepository = get(),
            prefs = get()
        )
    }

    viewModel {
        CountingViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel {
        PutawayViewModel(
            putawayRepository = get(),
            prefs = get()
        )
    }

    // The putaway detail screen must pass the selected PutawayListGroupedRow in parametersOf;
    // get() alone only supplies graph bindings, not per-screen rows.
    viewModel { params ->
        PutawayDetailViewModel(
            putawayRepository = get(),
            prefs = get(),
            putawayToDetail = params.get<PutawayListGroupedRow>()
        )
    }

    // The receiving row chosen on the counting list comes from the caller, while the repository
    // and prefs come from the graph.
    viewModel { params ->
        CountingDetailViewModel(
            repository = get(),
            prefs = get(),
            receivingRow = params.get<ReceivingRow>()
        )
    }

    // Takes two caller values of different types, a ReceivingDetailRow and a Long receipt id, so
    // the caller must pass both, as in parametersOf(detailRow, receiptId).
    viewModel { params ->
        CountingInceptionViewModel(
            receivingRepository = get(),
            prefs = get(),
            detailToCount = params.get<ReceivingDetailRow>(),
            receiptId = params.get<Long>()
        )
    }

    // Takes the same PutawayListGroupedRow type as the putaway detail factory above, so both
    // screens can receive the same kind of row.
    viewModel { params ->
        ManualPutawayViewModel(
            manualPutawayRepository = get(),
            putawayToDetail = params.get<PutawayListGroupedRow>(),
            prefs = get()
        )
    }

    viewModel { params ->
        ManualPutawayDetailViewModel(
            manualPutawayRepository = get(),
            prefs = get(),
            putawayToDetail = params.get<ManualPutawayRow>()
        )
    }

    viewModel {
        PickingViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel {
        PickByItemViewModel(
            repository = get(),
            prefs = get()
        )
    }

    // The picking list row selected by the user is read from the parameters; no repository call is
    // made here to fetch it.
    viewModel { params ->
        PickingDetailViewModel(
            repository = get(),
            prefs = get(),
            pickingToDetail = params.get<PickingListGroupedRow>()
        )
    }

    viewModel {
        ShippingViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel {
        CheckingViewModel(
            repository = get(),
            prefs = get()
        )
    }

    // Without a type argument, params.get() takes its type from the checkingToDetail parameter, so
    // the value the screen passes must match that declared type.
    viewModel { params ->
        CheckingDetailViewModel(
            repository = get(),
            prefs = get(),
            checkingToDetail = params.get()
        )
    }

    viewModel {
        PalletConfirmViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel {
        LoadingViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel { params ->
        LoadingDetailViewModel(
            repository = get(),
            prefs = get(),
            loadingToDetail = params.get()
        )
    }

    // Positional get() calls resolve by type alone: each argument receives whatever binding
    // matches the constructor parameter in that slot.
    viewModel {
        TransferViewModel(get(), get())
    }

    viewModel {
        CycleViewModel(
            repository = get(),
            prefs = get()
        )
    }

    // Needs two repositories. productLotRepository resolves by its own parameter type, so the
    // included modules must bind that type apart from the one used for repository.
    viewModel { params ->
        CycleDetailViewModel(
            repository = get(),
            productLotRepository = get(),
            prefs = get(),
            cycleToDetail = params.get()
        )
    }

    // viewModel() with empty parentheses behaves like viewModel { }; the optional qualifier is
    // left at its default, so this definition is found by type alone.
    viewModel(){
        RSIntegrationViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel(){
        PurchaseOrderViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel(){ params ->
        PurchaseOrderDetailViewModel(
            repository = get(),
            prefs = get(),
            purchaseOrderToDetail = params.get()
        )
    }

    // Reads two caller values, pickingToDetail and pickingDetailToDetail. Both must be present in
    // the parameters, and each is matched against the declared type of its constructor parameter.
    viewModel(){ params ->
        PickingListBDViewModel(
            repository = get(),
            prefs = get(),
            pickingToDetail = params.get(),
            pickingDetailToDetail = params.get()
        )
    }

    viewModel{ params ->
        ShippingDetailViewModel(
            repository = get(),
            shippingToDetail = params.get(),
            prefs = get()
        )
    }

    viewModel{ params ->
        PalletProductViewModel(
            palletConfirmToProduct = params.get(),
            repository = get(),
            prefs = get()
        )
    }

    viewModel{
        WaybillViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel{
        ReturnViewModel(
            prefs = get(),
            repository = get()
        )
    }

    // The return row to show comes from the caller, while prefs and the repository come from the
    // graph; the order of the named arguments has no effect.
    viewModel{ params ->
        ReturnDetailViewModel(
            returnToDetail = params.get(),
            prefs = get(),
            repository = get()
        )
    }

    viewModel{ params ->
        CountingSerialViewModel(
            detailToCount = params.get() ,
            receivingRepository = get(),
            prefs = get()
        )
    }

    viewModel{
        ShippingSerialViewModel(
            repository = get(),
            prefs = get()
        )
    }

    viewModel{ params ->
        ShippingDetailSerialViewModel(
            shippingRowToDetail = params.get(),
            shippingRepository = get(),
            prefs = get()
        )
    }

    // The serial scan screen must pass both the shipping row and the shipping detail row it
    // navigated from, because this view model takes both from the caller.
    viewModel{ params ->
        ShippingDetailSerialScanViewModel(
            shippingRowNavigation = params.get(),
            shippingRowDetailNavigation = params.get(),
            shippingRepository = get(),
            prefs = get()
        )
    }

    viewModel{ params ->
        PickByItemDetailViewModel(
            prefs = get(),
            repository = get(),
            pickRow = params.get(),
        )
    }

    viewModel{ params ->
        CountingDetailByPartnerViewModel(
            repository = get(),
            prefs = get(),
            receiptToDetail = params.get()
        )
    }

    // Takes detail and supplier from the caller as two separate parameters, so the partner screen
    // must put both into parametersOf.
    viewModel{ params ->
        CountingInceptionByPartnerViewModel(
            repository = get(),
            prefs = get(),
            detail = params.get(),
            supplier = params.get()
        )
    }

    viewModel{
        PODInvoiceCustomerViewModel(
            repository = get(),
            prefs = get()
        )
    }

    // isClaimPending comes from the caller together with the invoice row, not from prefs or the
    // repository, so each navigation to this screen sets it.
    viewModel{ params ->
        PODInvoiceDetailViewModel(
            repository = get(),
            prefs = get(),
            podInvoiceToDetail = params.get(),
            isClaimPending = params.get()
        )
    }

    // The claim screen receives the same kind of isClaimPending flag as the invoice detail screen,
    // alongside the detail row to claim.
    viewModel{ params ->
        PODInvoiceClaimDetailViewModel(
            repository = get(),
            podInvoiceDetailToClaim = params.get(),
            isClaimPending = params.get(),
            prefs = get()
        )
    }

    viewModel{
        PalletInventoryViewModel(
            repository = get(),
            prefs = get()
        )
    }

    // The pallet history screen passes the pallet to show; the repository and prefs resolve from
    // the graph like the other factories.
    viewModel{ params ->
        PalletInventoryHistoryViewModel(
            repository = get(),
            prefs = get(),
            palletToDetail = params.get()
        )
    }

}
