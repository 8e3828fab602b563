/*
 * Builds one navigation graph named "root" when the class is first loaded and exposes it both as
 * the static field and through the singleton's getter, so every caller receives the same NavGraph
 * object. The graph starts at the login destination and lists every screen destination imported
 * here, forty-two in all. Login appears both as the start and inside that list. Initializing this
 * class reads the INSTANCE field of each of those destination classes, so all of them are loaded
 * at that same moment.
 */
package com.zalvovel.presentation;

import kotlin.collections.CollectionsKt;

import com.zalvovel.presentation.destinations.CheckingDetailScreenDestination;
import com.zalvovel.presentation.destinations.CheckingScreenDestination;
import com.zalvovel.presentation.destinations.CountingDetailScreenDestination;
import com.zalvovel.presentation.destinations.CountingInceptionByPartnerScreenDestination;
import com.zalvovel.presentation.destinations.CountingInceptionScreenDestination;
import com.zalvovel.presentation.destinations.CountingPartnerDetailScreenDestination;
import com.zalvovel.presentation.destinations.CountingScreenDestination;
import com.zalvovel.presentation.destinations.CountingSerialScreenDestination;
import com.zalvovel.presentation.destinations.CycleDetailScreenDestination;
import com.zalvovel.presentation.destinations.CycleScreenDestination;
import com.zalvovel.presentation.destinations.DashboardScreenDestination;
import com.zalvovel.presentation.destinations.LoadingDetailScreenDestination;
import com.zalvovel.presentation.destinations.LoadingScreenDestination;
import com.zalvovel.presentation.destinations.LoginScreenDestination;
import com.zalvovel.presentation.destinations.ManualPutawayDetailScreenDestination;
import com.zalvovel.presentation.destinations.ManualPutawayScreenDestination;
import com.zalvovel.presentation.destinations.PODInvoiceClaimDetailScreenDestination;
import com.zalvovel.presentation.destinations.PODInvoiceCustomerScreenDestination;
import com.zalvovel.presentation.destinations.PODInvoiceDetailScreenDestination;
import com.zalvovel.presentation.destinations.PalletInventoryHistoryScreenDestination;
import com.zalvovel.presentation.destinations.PalletInventoryScreenDestination;
import com.zalvovel.presentation.destinations.PalletProductScreenDestination;
import com.zalvovel.presentation.destinations.PalletScreenDestination;
import com.zalvovel.presentation.destinations.PickByItemDetailScreenDestination;
import com.zalvovel.presentation.destinations.PickByItemScreenDestination;
import com.zalvovel.presentation.destinations.PickingDetailScreenDestination;
import com.zalvovel.presentation.destinations.PickingListBDScreenDestination;
import com.zalvovel.presentation.destinations.PickingScreenDestination;
import com.zalvovel.presentation.destinations.PurchaseOrderDetailScreenDestination;
import com.zalvovel.presentation.destinations.PurchaseOrderScreenDestination;
import com.zalvovel.presentation.destinations.PutawayDetailScreenDestination;
import com.zalvovel.presentation.destinations.PutawayScreenDestination;
import com.zalvovel.presentation.destinations.RSScreenDestination;
import com.zalvovel.presentation.destinations.ReturnDetailScreenDestination;
import com.zalvovel.presentation.destinations.ReturnScreenDestination;
import com.zalvovel.presentation.destinations.ShippingDetailScreenDestination;
import com.zalvovel.presentation.destinations.ShippingDetailSerialScanScreenDestination;
import com.zalvovel.presentation.destinations.ShippingDetailSerialScreenDestination;
import com.zalvovel.presentation.destinations.ShippingScreenDestination;
import com.zalvovel.presentation.destinations.ShippingSerialScreenDestination;
import com.zalvovel.presentation.destinations.TransferScreenDestination;
import com.zalvovel.presentation.destinations.TypedDestination;
import com.zalvovel.presentation.destinations.WaybillScreenDestination;

/**
 * Final, with a private constructor and a static INSTANCE, giving the shape of a Kotlin object:
 * exactly one instance and no subclasses.
 */
public final class NavGraphs {

    /**
     * Created before root because static initializers run in textual order; the constructor does
     * nothing, and getRoot reads the static field only when called, so it sees the finished graph
     * once class initialization has completed.
     */
    public static final NavGraphs INSTANCE = new NavGraphs();
    /**
     * Arguments in order are the name "root", the start destination, the destination list and an
     * empty list from CollectionsKt.emptyList. Kotlin's listOf over an array keeps array order, so
     * the list runs from the counting screen to the pallet inventory history screen exactly as
     * written. Related screens are not grouped: for example, the purchase order screen sits
     * between transfer and pick-by-item. Login is listed here as well as passed as the start, so
     * the list alone holds every destination, the start included.
     */
    public static final NavGraph root = new NavGraph("root", LoginScreenDestination.INSTANCE, CollectionsKt.listOf(new TypedDestination<?>[]{CountingScreenDestination.INSTANCE, CountingDetailScreenDestination.INSTANCE, CountingSerialScreenDestination.INSTANCE, CountingInceptionByPartnerScreenDestination.INSTANCE, CountingInceptionScreenDestination.INSTANCE, CountingPartnerDetailScreenDestination.INSTANCE, ManualPutawayDetailScreenDestination.INSTANCE, PutawayScreenDestination.INSTANCE, ManualPutawayScreenDestination.INSTANCE, PutawayDetailScreenDestination.INSTANCE, LoadingDetailScreenDestination.INSTANCE, LoadingScreenDestination.INSTANCE, LoginScreenDestination.INSTANCE, TransferScreenDestination.INSTANCE, PurchaseOrderScreenDestination.INSTANCE, PickByItemScreenDestination.INSTANCE, PurchaseOrderDetailScreenDestination.INSTANCE, PickingScreenDestination.INSTANCE, PickByItemDetailScreenDestination.INSTANCE, PickingListBDScreenDestination.INSTANCE, PickingDetailScreenDestination.INSTANCE, WaybillScreenDestination.INSTANCE, PODInvoiceClaimDetailScreenDestination.INSTANCE, PODInvoiceDetailScreenDestination.INSTANCE, RSScreenDestination.INSTANCE, PODInvoiceCustomerScreenDestination.INSTANCE, ShippingScreenDestination.INSTANCE, ShippingDetailSerialScreenDestination.INSTANCE, ShippingDetailSerialScanScreenDestination.INSTANCE, ShippingSerialScreenDestination.INSTANCE, ShippingDetailScreenDestination.INSTANCE, DashboardScreenDestination.INSTANCE, ReturnDetailScreenDestination.INSTANCE, ReturnScreenDestination.INSTANCE, CycleDetailScreenDestination.INSTANCE, CycleScreenDestination.INSTANCE, CheckingScreenDestination.INSTANCE, CheckingDetailScreenDestination.INSTANCE, PalletProductScreenDestination.INSTANCE, PalletScreenDestination.INSTANCE, PalletInventoryScreenDestination.INSTANCE, PalletInventoryHistoryScreenDestination.INSTANCE}), CollectionsKt.emptyList());
    public static final int $stable = 8;

    /**
     * Private so INSTANCE stays the only instance; it holds no state of its own, leaving the graph
     * in the static field.
     */
    private NavGraphs() {
    }

    /**
     * Accessor for callers that go through INSTANCE; it returns the very object stored in the
     * static NavGraphs.root field.
     */
    public final NavGraph getRoot() {
        return root;
    }
}
