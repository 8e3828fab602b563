/*
 * Zero-argument functions shared by many screens, each picked by kind. On every invoke call, the
 * matching static function is called and its result is returned. One class serves the top bar,
 * colored indication, counting, manual putaway, pallet, return receiving, POD invoice, RS
 * integration and shipping screens.
 */
package com.zalvovel.presentation.common.composables;

import com.zalvovel.presentation.common.utils.ColoredIndication;
import com.zalvovel.presentation.counting.CountingDetailScreenKt;
import com.zalvovel.presentation.counting.CountingInceptionByPartnerScreenKt;
import com.zalvovel.presentation.counting.CountingSerialScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import kotlin.jvm.functions.Function0;

/** Zero-argument functions shared by several screens; {@code kind} selects the target. */
public final class ScreenFactory implements Function0 {
    /**
     * Values 0 to 28 each pick one named target. Any other value, including a negative one,
     * reaches the default and calls ShippingScreenKt.noOp.
     */
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by screen, so adding a target means picking a new kind number that no
        // existing case uses.
        switch (this.kind) {
            case 0:
                return TopBarKt.noOpAction();
            case 1:
                // Kind 1 is the only entry routed to a utility class rather than to a screen or
                // the top bar. It returns what ColoredIndication.createDefault returns.
                return ColoredIndication.createDefault();
            case 2:
                // Kinds 2 to 4 serve the counting detail screen, 5 and 6 the counting
                // inception-by-partner screen, and 7 the counting serial screen.
                return CountingDetailScreenKt.noOp();
            case 3:
                return CountingDetailScreenKt.noOpAction();
            case 4:
                return CountingDetailScreenKt.noOpCallback();
            case 5:
                return CountingInceptionByPartnerScreenKt.emptyPackedAction();
            case 6:
                return CountingInceptionByPartnerScreenKt.emptyAction();
            case 7:
                return CountingSerialScreenKt.noOp();
            case 8:
                // Kinds 8 to 11 serve manual putaway detail, 12 and 13 pallet inventory history,
                // and 14 and 15 pallet product.
                return ManualPutawayDetailScreenKt.noOp();
            case 9:
                return ManualPutawayDetailScreenKt.noOpAction();
            case 10:
                return ManualPutawayDetailScreenKt.noOpCallback();
            case 11:
                return ManualPutawayDetailScreenKt.noOpHandler();
            case 12:
                return PalletInventoryHistoryScreenKt.noOp();
            case 13:
                return PalletInventoryHistoryScreenKt.noOpAction();
            case 14:
                return PalletProductScreenKt.noOp();
            case 15:
                return PalletProductScreenKt.noOpAction();
            case 16:
                // Kinds 16 to 18 serve return detail, 19 and 20 the POD invoice claim detail
                // screen, and 21 and 22 POD invoice detail.
                return ReturnDetailScreenKt.noopItem();
            case 17:
                return ReturnDetailScreenKt.doNothingAction();
            case 18:
                return ReturnDetailScreenKt.doNothing();
            case 19:
                return PODInvoiceClaimDetailScreenKt.noOpCallback();
            case 20:
                return PODInvoiceClaimDetailScreenKt.noOpAction();
            case 21:
                return PODInvoiceDetailScreenKt.noOpAction();
            case 22:
                return PODInvoiceDetailScreenKt.noOp();
            case 23:
                // Kinds 23 to 25 serve RS integration, 26 and 27 shipping detail, and 28 shipping
                // serial scan. The default serves the shipping screen.
                return RSIntegrationScreenKt.noOp();
            case 24:
                return RSIntegrationScreenKt.noOpAction();
            case 25:
                return RSIntegrationScreenKt.noOpCallback();
            case 26:
                return ShippingDetailScreenKt.noOp();
            case 27:
                return ShippingDetailScreenKt.noOpAction();
            case 28:
                return ShippingDetailSerialScanScreenKt.noOpAction();
            default:
                return ShippingScreenKt.noOp();
        }
    }
}
