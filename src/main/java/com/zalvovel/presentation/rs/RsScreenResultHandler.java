/*
 * Wraps one Function1 callback so a screen can receive a single typed value and forward it
 * together with that callback. The value can be edited text, a picked row, a sort choice, a file
 * list or an error. invoke uses classId to choose one of thirty static helpers across
 * PODInvoiceDetailScreenKt, RSIntegrationScreenKt, WaybillScreenKt and the shipping screen
 * classes, casts the argument for that helper, and returns the helper's result. The instance keeps
 * only its two constructor values, so it can be invoked any number of times.
 */
package com.zalvovel.presentation.rs;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import com.zalvovel.data.checking.models.PalletStatusRow;
import com.zalvovel.data.rs.models.ClaimReasonRow;
import com.zalvovel.data.shipping.models.PalletManifest;
import com.zalvovel.data.shipping.models.PalletTypeRow;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.List;

public final class RsScreenResultHandler implements Function1 {
    /**
     * Fixed at construction. It decides both the helper and the cast, so each caller must pair the
     * id with the value type that its helper takes.
     */
    public final int classId;
    /**
     * Given to the helper untouched; this class never calls it directly.
     */
    public final Function1 callback;

    public RsScreenResultHandler(Function1 callback, int i) {
        this.classId = i;
        this.callback = callback;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its handler takes: TextFieldValue, List, ClaimReasonRow, Throwable,
        // SortItem, PalletManifest, PalletTypeRow or PalletStatusRow. A value of another type
        // throws ClassCastException before the handler runs, while null passes every cast.
        switch (this.classId) {
            case 0:
                return PODInvoiceDetailScreenKt.ScaffoldScreen$lambda$9(this.callback, (TextFieldValue) obj);
            case 1:
                // The List cast does not check element types, so a list of any elements passes
                // here. A wrong element type only shows up later, inside the helper, when an
                // element is read.
                return PODInvoiceDetailScreenKt.onSelectFiles$lambda$2(this.callback, (List) obj);
            case 2:
                return PODInvoiceDetailScreenKt.ReasonListScreen$lambda$17(this.callback, (ClaimReasonRow) obj);
            // Cases 3, 9, 20 and 26 expect a Throwable. Handing them a row or a TextFieldValue throws
            // ClassCastException.
            case 3:
                return PODInvoiceDetailScreenKt.ReasonListScreen$lambda$21(this.callback, (Throwable) obj);
            case 4:
                return RSIntegrationScreenKt.ContactScreen$lambda$46(this.callback, (TextFieldValue) obj);
            case 5:
                return RSIntegrationScreenKt.AddPaymentMethodScreen$lambda$23(this.callback, (TextFieldValue) obj);
            case 6:
                return RSIntegrationScreenKt.AddDriverScreen$lambda$5(this.callback, (TextFieldValue) obj);
            case 7:
                return RSIntegrationScreenKt.AddDriverDetailScreen$lambda$8(this.callback, (TextFieldValue) obj);
            case 8:
                return RSIntegrationScreenKt.DriverInfoDetailScreen$lambda$11(this.callback, (TextFieldValue) obj);
            case 9:
                return RSIntegrationScreenKt.ReasonListScreen$lambda$14(this.callback, (Throwable) obj);
            case 10:
                // The SortItem ids are 10, 11 and 18, and they reach helpers in different screen
                // classes. A sort handler built with the wrong one of these ids still passes the
                // cast and reaches another screen's helper.
                return RSIntegrationScreenKt.PartnersScreen$lambda$17(this.callback, (SortItem) obj);
            case 11:
                return WaybillScreenKt.PartnersScreen$lambda$18(this.callback, (SortItem) obj);
            case 12:
                return WaybillScreenKt.ContentBody$lambda$12(this.callback, (TextFieldValue) obj);
            case 13:
                // Ids 13 and 14 both take a PalletManifest but reach different
                // ShippingDetailScreenKt helpers, OpenMixPalletList and AddMixPalletList. Swapping
                // the two ids raises no cast error.
                return ShippingDetailScreenKt.OpenMixPalletList$lambda$38(this.callback, (PalletManifest) obj);
            case 14:
                return ShippingDetailScreenKt.AddMixPalletList$lambda$33(this.callback, (PalletManifest) obj);
            case 15:
                return ShippingDetailScreenKt.PalletTypeList$lambda$22(this.callback, (TextFieldValue) obj);
            case 16:
                return ShippingDetailSerialScanScreenKt.SNScanDialog$lambda$31(this.callback, (TextFieldValue) obj);
            case 17:
                return ShippingDetailSerialScreenKt.SNScanDialog$lambda$27(this.callback, (TextFieldValue) obj);
            case 18:
                return ShippingScreenKt.AssignedDriverList$lambda$36(this.callback, (SortItem) obj);
            case 19:
                // In ShippingScreenKt, same-named helpers are told apart only by id.
                // AddDriverDialog appears at 21, 23 and 24, PartnersScreen at 19 and 28, and
                // PalletInfoDialog at 25 and 26, where the two take different argument types.
                return ShippingScreenKt.PartnersScreen$lambda$14(this.callback, (TextFieldValue) obj);
            case 20:
                return ShippingScreenKt.LicensePlateDialog$lambda$24(this.callback, (Throwable) obj);
            case 21:
                return ShippingScreenKt.AddDriverDialog$lambda$31(this.callback, (TextFieldValue) obj);
            case 22:
                return ShippingScreenKt.DriverPlate$lambda$18(this.callback, (TextFieldValue) obj);
            case 23:
                return ShippingScreenKt.AddDriverDialog$lambda$30(this.callback, (TextFieldValue) obj);
            case 24:
                return ShippingScreenKt.AddDriverDialog$lambda$29(this.callback, (TextFieldValue) obj);
            case 25:
                return ShippingScreenKt.PalletInfoDialog$lambda$26(this.callback, (TextFieldValue) obj);
            case 26:
                return ShippingScreenKt.PalletInfoDialog$lambda$27(this.callback, (Throwable) obj);
            case 27:
                return ShippingScreenKt.SelectPalletType$lambda$16(this.callback, (PalletTypeRow) obj);
            case 28:
                return ShippingScreenKt.PartnersScreen$lambda$15(this.callback, (TextFieldValue) obj);
            // Any id not listed, from 29 upward or negative, reaches SelectPalletStatus and casts
            // to PalletStatusRow. A PalletTypeRow meant for id 27 would throw here.
            default:
                return ShippingScreenKt.SelectPalletStatus$lambda$18(this.callback, (PalletStatusRow) obj);
        }
    }
}
