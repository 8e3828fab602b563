/*
 * Captures a successful result and defers its state update: invoke hands the success and the
 * current screen state to an onSuccess or onSuccessFollowUp helper picked by kind and returns what
 * that helper produces. Kinds 0 to 4 serve the serial scan screen, 5 the detail serial screen, 6
 * to 10 the shipping detail screen, 11 the serial screen, and 12 onwards the main shipping screen.
 * Several operations own two consecutive kinds, the lower calling onSuccess and the next
 * onSuccessFollowUp. Applying both steps therefore takes two instances built from the same
 * success.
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
 * Applies a successful result to a screen state; {@code kind} selects the reducer.
 */
public final class SuccessStateReducer implements Function1 {
    /**
     * Values 0 to 28 have explicit branches; 29 and any unlisted value call getShipping's
     * onSuccess.
     */
    public final int kind;
    /**
     * Passed unchanged to the helper; this class never reads its contents.
     */
    public final BaseResult.Success success;

    /**
     * Uses the same argument order as ErrorStateReducer: the captured result, then kind.
     */
    public SuccessStateReducer(BaseResult.Success success, int kind) {
        this.kind = kind;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind and state type must agree. For example, kind 5 casts to
        // ShippingDetailSerialContract.State, so passing a ShippingContract.State throws
        // ClassCastException when invoke runs, not at construction.
        switch (kind) {
            case 0:
                return ShippingDetailSerialScanViewModel$deleteSerial$2$2.onSuccess(success,
                        (ShippingDetailSerialScanContract.State) obj);
            case 1:
                // The follow-up is a separate instance, so the order in which the onSuccess and
                // onSuccessFollowUp updates reach the state is set by whoever applies them, not by
                // this class.
                return ShippingDetailSerialScanViewModel$deleteSerial$2$2.onSuccessFollowUp(success,
                        (ShippingDetailSerialScanContract.State) obj);
            case 2:
                return ShippingDetailSerialScanViewModel$getList$4$2.onSuccess(success,
                        (ShippingDetailSerialScanContract.State) obj);
            case 3:
                return ShippingDetailSerialScanViewModel$scanSerial$2$2.onSuccess(success,
                        (ShippingDetailSerialScanContract.State) obj);
            case 4:
                return ShippingDetailSerialScanViewModel$scanSerial$2$2.onSuccessFollowUp(success,
                        (ShippingDetailSerialScanContract.State) obj);
            case 5:
                return ShippingDetailSerialViewModel$getList$4$2.onSuccess(success, (ShippingDetailSerialContract.State) obj);
            case 6:
                return ShippingDetailViewModel$addPalletToShipping$3$2.onSuccess(success, (ShippingDetailContract.State) obj);
            case 7:
                return ShippingDetailViewModel$addPalletToShipping$3$2.onSuccessFollowUp(success,
                        (ShippingDetailContract.State) obj);
            case 8:
                return ShippingDetailViewModel$deletePallet$2$2.onSuccess(success, (ShippingDetailContract.State) obj);
            case 9:
                return ShippingDetailViewModel$deletePallet$2$2.onSuccessFollowUp(success, (ShippingDetailContract.State) obj);
            case 10:
                return ShippingDetailViewModel$getPalletProducts$3$2.onSuccess(success, (ShippingDetailContract.State) obj);
            case 11:
                // The serial screen has a single success branch; its failure counterpart is
                // ErrorStateReducer kind 8.
                return ShippingSerialViewModel$getList$4$2.onSuccess(success, (ShippingSerialContract.State) obj);
            case 12:
                return ShippingViewModel$addPalletBarcode$4$2.onSuccess(success, (ShippingContract.State) obj);
            case 13:
                return ShippingViewModel$addShippingPallet$9$2.onSuccess(success, (ShippingContract.State) obj);
            case 14:
                return ShippingViewModel$confirmShipping$2$2.onSuccess(success, (ShippingContract.State) obj);
            case 15:
                return ShippingViewModel$confirmShipping$2$2.onSuccessFollowUp(success, (ShippingContract.State) obj);
            case 16:
                return ShippingViewModel$createInvoice$2$2.onSuccess(success, (ShippingContract.State) obj);
            case 17:
                return ShippingViewModel$createInvoice$2$2.onSuccessFollowUp(success, (ShippingContract.State) obj);
            case 18:
                return ShippingViewModel$createPallet$2$2.onSuccess(success, (ShippingContract.State) obj);
            case 19:
                return ShippingViewModel$createPallet$2$2.onSuccessFollowUp(success, (ShippingContract.State) obj);
            case 20:
                return ShippingViewModel$createRSInterface$2$2.onSuccess(success, (ShippingContract.State) obj);
            case 21:
                return ShippingViewModel$createRSInterface$2$2.onSuccessFollowUp(success, (ShippingContract.State) obj);
            case 22:
                return ShippingViewModel$createShipping$4$2.onSuccess(success, (ShippingContract.State) obj);
            case 23:
                return ShippingViewModel$createShipping$4$2.onSuccessFollowUp(success, (ShippingContract.State) obj);
            case 24:
                return ShippingViewModel$deleteShippingPallet$2$2.onSuccess(success, (ShippingContract.State) obj);
            case 25:
                return ShippingViewModel$getCustomers$1$2.onSuccess(success, (ShippingContract.State) obj);
            case 26:
                return ShippingViewModel$getPalletProducts$2$2.onSuccess(success, (ShippingContract.State) obj);
            case 27:
                return ShippingViewModel$getPalletStatuses$1$2.onSuccess(success, (ShippingContract.State) obj);
            case 28:
                return ShippingViewModel$getPalletTypes$1$2.onSuccess(success, (ShippingContract.State) obj);
            default:
                // Catches kind 29 and beyond, so a new helper needs its own case placed before
                // this one.
                return ShippingViewModel$getShipping$1$2.onSuccess(success, (ShippingContract.State) obj);
        }
    }
}
