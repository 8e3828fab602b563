/*
 * Adapts one Function1 callback into a Function0, so UI code can pass a no-argument action that
 * still carries its callback. invoke switches on classId, which is fixed at construction, and
 * forwards the callback to one of thirty static helpers. The helpers sit in
 * PODInvoiceDetailScreenKt, RSIntegrationScreenKt, WaybillScreenKt, ShippingDetailScreenKt and
 * ShippingDetailSerialScanScreenKt, and invoke returns whatever the chosen helper returns. The
 * table that maps numbers to helpers is the whole contract between this class and the code that
 * builds it.
 */
package com.zalvovel.presentation.rs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;

public final class RsScreenActionDispatcher implements Function0 {
    /**
     * Selects the helper in invoke. The field is final, so a given instance dispatches to the same
     * target on every call.
     */
    public final int classId;
    /**
     * Passed unchanged to whichever helper classId selects; this class never calls it itself.
     */
    public final Function1 callback;

    public RsScreenActionDispatcher(Function1 callback, int i) {
        this.classId = i;
        this.callback = callback;
    }

    @Override // Function0
    public final Object invoke() {
        // The numbers must match the construction sites. Inserting a case at 5, for example, would
        // shift every later target, and a caller built with 5 for AddPaymentMethodScreen would
        // reach the new helper instead.
        switch (this.classId) {
            case 0:
                return PODInvoiceDetailScreenKt.OpenSortList$lambda$10(this.callback);
            case 1:
                return PODInvoiceDetailScreenKt.onReachEnd$lambda$8(this.callback);
            case 2:
                return PODInvoiceDetailScreenKt.OpenReasonList$lambda$19(this.callback);
            case 3:
                return PODInvoiceDetailScreenKt.CloseReasonList$lambda$22(this.callback);
            case 4:
                return RSIntegrationScreenKt.ContactScreen$lambda$48(this.callback);
            case 5:
                return RSIntegrationScreenKt.AddPaymentMethodScreen$lambda$25(this.callback);
            case 6:
                return RSIntegrationScreenKt.AddDriverScreen$lambda$6(this.callback);
            case 7:
                return RSIntegrationScreenKt.AddDriverDetailScreen$lambda$11(this.callback);
            case 8:
                return RSIntegrationScreenKt.DriverInfoListScreen$lambda$13(this.callback);
            case 9:
                return RSIntegrationScreenKt.AddPaymentScreen$lambda$15(this.callback);
            case 10:
                return RSIntegrationScreenKt.PartnersScreen$lambda$16(this.callback);
            case 11:
                return RSIntegrationScreenKt.OpenReasonList$lambda$23(this.callback);
            case 12:
                return RSIntegrationScreenKt.CloseReasonList$lambda$26(this.callback);
            case 13:
                // WaybillScreenKt has helpers with repeated names under different ids:
                // CloseReasonList at 13 and 19, OpenReasonList at 14 and 18, OpenSortList at 17
                // and 20. The id, not the name, decides which one runs.
                return WaybillScreenKt.CloseReasonList$lambda$20(this.callback);
            case 14:
                return WaybillScreenKt.OpenReasonList$lambda$17(this.callback);
            case 15:
                return WaybillScreenKt.WaybillListScreen$lambda$2(this.callback);
            case 16:
                return WaybillScreenKt.WaybillListContent$lambda$14(this.callback);
            case 17:
                return WaybillScreenKt.OpenSortList$lambda$11(this.callback);
            case 18:
                return WaybillScreenKt.OpenReasonList$lambda$30(this.callback);
            case 19:
                return WaybillScreenKt.CloseReasonList$lambda$33(this.callback);
            case 20:
                return WaybillScreenKt.OpenSortList$lambda$35(this.callback);
            case 21:
                return ShippingDetailScreenKt.RemovePalletReasonList$lambda$19(this.callback);
            case 22:
                return ShippingDetailScreenKt.PalletReasonList$lambda$13(this.callback);
            case 23:
                return ShippingDetailScreenKt.OpenPalletTypeList$lambda$88(this.callback);
            case 24:
                return ShippingDetailScreenKt.onCloseShipment$lambda$78(this.callback);
            case 25:
                return ShippingDetailScreenKt.AddSerialList$lambda$66(this.callback);
            case 26:
                return ShippingDetailScreenKt.AddMixPalletReasonList$lambda$42(this.callback);
            case 27:
                return ShippingDetailScreenKt.RemoveSerialReasonList$lambda$25(this.callback);
            case 28:
                return ShippingDetailScreenKt.PalletInfoList$lambda$7(this.callback);
            // Any id outside 0 to 28, such as 29, a negative value or a large one, lands here
            // instead of failing, so a mistyped id reaches the SNScanDialog helper without any
            // error.
            default:
                return ShippingDetailSerialScanScreenKt.SNScanDialog$lambda$34(this.callback);
        }
    }
}
