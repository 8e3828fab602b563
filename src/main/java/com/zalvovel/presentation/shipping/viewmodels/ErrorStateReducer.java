/*
 * Turns a failed result into a deferred state update: the error is captured at construction and
 * applied when invoke receives the current screen state. Each kind routes to an onError helper
 * that gets the same BaseResult.Error and the state, cast to the contract State of the screen that
 * kind serves. Kinds 0 to 2 target the serial scan screen, 3 the detail serial screen, 4 to 7 the
 * shipping detail screen, 8 the serial screen, and 9 onwards the main shipping screen. invoke
 * returns whatever the chosen helper produces.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import kotlin.jvm.functions.Function1;

/**
 * Applies a failed result to a screen state; {@code kind} selects the reducer.
 */
public final class ErrorStateReducer implements Function1 {
    /**
     * Values 0 to 26 have explicit branches; any other value, such as 27 or -1, reaches the
     * default updateShippingPallet helper.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever helper kind selects and never read here, so a null error is
     * forwarded as it is.
     */
    public final BaseResult.Error error;

    /**
     * Takes the error before kind; kind must agree with the screen whose state will later be
     * passed to invoke.
     */
    public ErrorStateReducer(BaseResult.Error error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch does its own cast, so a mismatch between kind and the state type shows up
        // only when invoke runs, as a ClassCastException, not at construction.
        switch (kind) {
            case 0:
                return ShippingDetailSerialScanViewModel$deleteSerial$2$2.onError(error,
                        (ShippingDetailSerialScanContract.State) obj);
            case 1:
                return ShippingDetailSerialScanViewModel$getList$4$2.onError(error,
                        (ShippingDetailSerialScanContract.State) obj);
            case 2:
                return ShippingDetailSerialScanViewModel$scanSerial$2$2.onError(error,
                        (ShippingDetailSerialScanContract.State) obj);
            case 3:
                return ShippingDetailSerialViewModel$getList$4$2.onError(error, (ShippingDetailSerialContract.State) obj);
            case 4:
                return ShippingDetailViewModel$addPalletToShipping$3$2.onError(error, (ShippingDetailContract.State) obj);
            case 5:
                return ShippingDetailViewModel$deletePallet$2$2.onError(error, (ShippingDetailContract.State) obj);
            case 6:
                return ShippingDetailViewModel$getPalletProducts$3$2.onError(error, (ShippingDetailContract.State) obj);
            case 7:
                return ShippingDetailViewModel$getPallets$3$2.onError(error, (ShippingDetailContract.State) obj);
            case 8:
                return ShippingSerialViewModel$getList$4$2.onError(error, (ShippingSerialContract.State) obj);
            case 9:
                return ShippingViewModel$addPalletBarcode$4$2.onError(error, (ShippingContract.State) obj);
            case 10:
                return ShippingViewModel$addShippingPallet$9$2.onError(error, (ShippingContract.State) obj);
            case 11:
                return ShippingViewModel$confirmShipping$2$2.onError(error, (ShippingContract.State) obj);
            case 12:
                return ShippingViewModel$createInvoice$2$2.onError(error, (ShippingContract.State) obj);
            case 13:
                return ShippingViewModel$createPallet$2$2.onError(error, (ShippingContract.State) obj);
            case 14:
                return ShippingViewModel$createRSInterface$2$2.onError(error, (ShippingContract.State) obj);
            case 15:
                return ShippingViewModel$createShipping$4$2.onError(error, (ShippingContract.State) obj);
            case 16:
                return ShippingViewModel$deleteShippingPallet$2$2.onError(error, (ShippingContract.State) obj);
            case 17:
                return ShippingViewModel$getCustomerPalletIsNotInShipping$2$2.onError(error, (ShippingContract.State) obj);
            case 18:
                return ShippingViewModel$getCustomers$1$2.onError(error, (ShippingContract.State) obj);
            case 19:
                return ShippingViewModel$getPalletList$1$2.onError(error, (ShippingContract.State) obj);
            case 20:
                return ShippingViewModel$getPalletProducts$2$2.onError(error, (ShippingContract.State) obj);
            case 21:
                return ShippingViewModel$getPalletStatuses$1$2.onError(error, (ShippingContract.State) obj);
            case 22:
                return ShippingViewModel$getPalletTypes$1$2.onError(error, (ShippingContract.State) obj);
            case 23:
                return ShippingViewModel$getShipping$1$2.onError(error, (ShippingContract.State) obj);
            case 24:
                return ShippingViewModel$getShippingPalletManifestList$1$2.onError(error, (ShippingContract.State) obj);
            case 25:
                return ShippingViewModel$rollbackShipping$2$2.onError(error, (ShippingContract.State) obj);
            case 26:
                return ShippingViewModel$scanDriverId$2$2.onError(error, (ShippingContract.State) obj);
            // Catches kind 27 and every value not listed above, so a new helper needs its own case
            // here rather than relying on the default.
            default:
                return ShippingViewModel$updateShippingPallet$4$2.onError(error, (ShippingContract.State) obj);
        }
    }
}
