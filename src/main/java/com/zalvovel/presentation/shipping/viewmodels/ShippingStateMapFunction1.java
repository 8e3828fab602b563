/*
 * Maps the shipping view-model State types through thirty reducers, each reached by its id. Invoke
 * casts the argument to the State type of the chosen target and returns what that target returns.
 * Ids 0–24 reach stateReducer methods on classes whose names end in $2 and carry an operation such
 * as getList, deletePallet or createShipping. Ids 25 upward reach stateReducer1 to stateReducer5
 * on ShippingDetailSerialScanViewModel itself. The id is the only captured value.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import kotlin.jvm.functions.Function1;

public final class ShippingStateMapFunction1 implements Function1 {
    /**
     * The only field. It selects the target and the required State type together.
     */
    public final int id;

    public ShippingStateMapFunction1(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0–2 and 25 upward take a ShippingDetailSerialScanContract.State, 3 a
        // ShippingDetailSerialContract.State, 4–7 a ShippingDetailContract.State, 8 a
        // ShippingSerialContract.State, and 9–24 a ShippingContract.State. A mismatched state
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                return ShippingDetailSerialScanViewModel$deleteSerial$2$2.stateReducer((ShippingDetailSerialScanContract.State) obj);
            case 1:
                return ShippingDetailSerialScanViewModel$getList$4$2.stateReducer((ShippingDetailSerialScanContract.State) obj);
            case 2:
                return ShippingDetailSerialScanViewModel$scanSerial$2$2.stateReducer((ShippingDetailSerialScanContract.State) obj);
            case 3:
                return ShippingDetailSerialViewModel$getList$4$2.stateReducer((ShippingDetailSerialContract.State) obj);
            case 4:
                return ShippingDetailViewModel$addPalletToShipping$3$2.stateReducer((ShippingDetailContract.State) obj);
            case 5:
                return ShippingDetailViewModel$deletePallet$2$2.stateReducer((ShippingDetailContract.State) obj);
            case 6:
                return ShippingDetailViewModel$getPalletProducts$3$2.stateReducer((ShippingDetailContract.State) obj);
            case 7:
                return ShippingDetailViewModel$getPallets$3$2.stateReducer((ShippingDetailContract.State) obj);
            case 8:
                return ShippingSerialViewModel$getList$4$2.stateReducer((ShippingSerialContract.State) obj);
            case 9:
                // Three classes expose two reducers each: ShippingViewModel$addPalletBarcode$4$2
                // at ids 9 and 10, ShippingViewModel$addShippingPallet$9$2 at 11 and 12, and
                // ShippingViewModel$updateShippingPallet$4$2 at 23 and 24. Inserting a case before
                // these shifts every later id.
                return ShippingViewModel$addPalletBarcode$4$2.stateReducer0((ShippingContract.State) obj);
            case 10:
                return ShippingViewModel$addPalletBarcode$4$2.stateReducer1((ShippingContract.State) obj);
            case 11:
                return ShippingViewModel$addShippingPallet$9$2.stateReducer0((ShippingContract.State) obj);
            case 12:
                return ShippingViewModel$addShippingPallet$9$2.stateReducer1((ShippingContract.State) obj);
            case 13:
                return ShippingViewModel$confirmShipping$2$2.stateReducer((ShippingContract.State) obj);
            case 14:
                return ShippingViewModel$createInvoice$2$2.stateReducer((ShippingContract.State) obj);
            case 15:
                return ShippingViewModel$createPallet$2$2.stateReducer((ShippingContract.State) obj);
            case 16:
                return ShippingViewModel$createRSInterface$2$2.stateReducer((ShippingContract.State) obj);
            case 17:
                return ShippingViewModel$createShipping$4$2.stateReducer((ShippingContract.State) obj);
            case 18:
                return ShippingViewModel$deleteShippingPallet$2$2.stateReducer((ShippingContract.State) obj);
            case 19:
                return ShippingViewModel$getPalletProducts$2$2.stateReducer((ShippingContract.State) obj);
            case 20:
                return ShippingViewModel$getShipping$1$2.stateReducer((ShippingContract.State) obj);
            case 21:
                return ShippingViewModel$rollbackShipping$2$2.stateReducer((ShippingContract.State) obj);
            case 22:
                return ShippingViewModel$scanDriverId$2$2.stateReducer((ShippingContract.State) obj);
            case 23:
                return ShippingViewModel$updateShippingPallet$4$2.stateReducer0((ShippingContract.State) obj);
            case 24:
                return ShippingViewModel$updateShippingPallet$4$2.stateReducer1((ShippingContract.State) obj);
            case 25:
                // The reducer number follows id − 24: id 27 gives stateReducer3, while 29, or any
                // id above 28 or below 0, gives stateReducer5.
                return ShippingDetailSerialScanViewModel.stateReducer1((ShippingDetailSerialScanContract.State) obj);
            case 26:
                return ShippingDetailSerialScanViewModel.stateReducer2((ShippingDetailSerialScanContract.State) obj);
            case 27:
                return ShippingDetailSerialScanViewModel.stateReducer3((ShippingDetailSerialScanContract.State) obj);
            case 28:
                return ShippingDetailSerialScanViewModel.stateReducer4((ShippingDetailSerialScanContract.State) obj);
            default:
                return ShippingDetailSerialScanViewModel.stateReducer5((ShippingDetailSerialScanContract.State) obj);
        }
    }
}
