/*
 * Captures a Throwable and acts as a state-to-state function. Invoke casts the argument to the
 * State type of the view model behind the chosen id and returns that target's errorReducer applied
 * to the error and the state. Each of the twenty-eight targets is a static errorReducer on its own
 * class, named after an operation such as getList, deletePallet or scanDriverId. Ids 0–2 take a
 * ShippingDetailSerialScanContract.State, 3 a ShippingDetailSerialContract.State, 4–7 a
 * ShippingDetailContract.State, 8 a ShippingSerialContract.State, and 9 upward a
 * ShippingContract.State.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import kotlin.jvm.functions.Function1;

public final class ThrowableStateFunction1 implements Function1 {
    public final int id;
    /**
     * The same Throwable reaches whichever errorReducer the id selects. The constructor makes no
     * null check, so a null value is passed through unchanged.
     */
    public final Throwable error;

    public ThrowableStateFunction1(Throwable th, int i) {
        this.id = i;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each operation here has exactly one target, so addPalletBarcode is id 9 and
        // addShippingPallet is id 10, whereas ShippingStateMapFunction1 gives them ids 9–12. Ids
        // for the same operation therefore differ between the two classes and cannot be reused
        // across them.
        switch (this.id) {
            case 0:
                return ShippingDetailSerialScanViewModel$deleteSerial$2$1.errorReducer(this.error, (ShippingDetailSerialScanContract.State) obj);
            case 1:
                return ShippingDetailSerialScanViewModel$getList$4$1.errorReducer(this.error, (ShippingDetailSerialScanContract.State) obj);
            case 2:
                return ShippingDetailSerialScanViewModel$scanSerial$2$1.errorReducer(this.error, (ShippingDetailSerialScanContract.State) obj);
            case 3:
                return ShippingDetailSerialViewModel$getList$4$1.errorReducer(this.error, (ShippingDetailSerialContract.State) obj);
            case 4:
                return ShippingDetailViewModel$addPalletToShipping$3$1.errorReducer(this.error, (ShippingDetailContract.State) obj);
            case 5:
                return ShippingDetailViewModel$deletePallet$2$1.errorReducer(this.error, (ShippingDetailContract.State) obj);
            case 6:
                return ShippingDetailViewModel$getPalletProducts$3$1.errorReducer(this.error, (ShippingDetailContract.State) obj);
            case 7:
                return ShippingDetailViewModel$getPallets$3$1.errorReducer(this.error, (ShippingDetailContract.State) obj);
            case 8:
                return ShippingSerialViewModel$getList$4$1.errorReducer(this.error, (ShippingSerialContract.State) obj);
            case 9:
                return ShippingViewModel$addPalletBarcode$4$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 10:
                return ShippingViewModel$addShippingPallet$9$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 11:
                return ShippingViewModel$confirmShipping$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 12:
                return ShippingViewModel$createInvoice$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 13:
                return ShippingViewModel$createPallet$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 14:
                return ShippingViewModel$createRSInterface$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 15:
                return ShippingViewModel$createShipping$4$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 16:
                return ShippingViewModel$deleteShippingPallet$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 17:
                // Ids 17 to 19, 21, 22 and 24 reach operations that have no matching stateReducer
                // target in ShippingStateMapFunction1.
                return ShippingViewModel$getCustomerPalletIsNotInShipping$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 18:
                return ShippingViewModel$getCustomers$1$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 19:
                return ShippingViewModel$getPalletList$1$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 20:
                return ShippingViewModel$getPalletProducts$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 21:
                return ShippingViewModel$getPalletStatuses$1$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 22:
                return ShippingViewModel$getPalletTypes$1$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 23:
                return ShippingViewModel$getShipping$1$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 24:
                return ShippingViewModel$getShippingPalletManifestList$1$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 25:
                return ShippingViewModel$rollbackShipping$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            case 26:
                return ShippingViewModel$scanDriverId$2$1.errorReducer(this.error, (ShippingContract.State) obj);
            default:
                // Id 27, and any id above 26 or below 0, lands here and needs a
                // ShippingContract.State.
                return ShippingViewModel$updateShippingPallet$4$1.errorReducer(this.error, (ShippingContract.State) obj);
        }
    }
}
