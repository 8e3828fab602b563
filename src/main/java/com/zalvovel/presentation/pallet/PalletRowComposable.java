package com.zalvovel.presentation.pallet;

import com.zalvovel.data.pallet.model.PalletInventoryHistoryRow;
import com.zalvovel.data.pallet.model.PalletManifestProductRow;
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow;
import com.zalvovel.presentation.shipping.ShippingComposablesKt;
import com.zalvovel.presentation.shipping.ShippingDetailComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;

// Renders a list row (index, row, composer, changed flags); type selects the screen.
public final class PalletRowComposable implements Function4 {
    public final int type;

    public PalletRowComposable(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.type;
        // The index is unboxed before the switch, so a null or non-Integer index throws for every
        // type.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return ComposableSingletons$PalletInventoryHistoryScreenKt.palletInventoryHistoryItem(intValue, (PalletInventoryHistoryRow) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return ComposableSingletons$PalletProductScreenKt.palletManifestProductItem(intValue, (PalletManifestProductRow) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                // Types 2 and 3 take the same row class but call different screens' item
                // functions. Swapping the codes quietly renders the other screen's item.
                // The compiler's own ComposableSingletons$ShippingDetailScreenKt holds the screen's
                // constant lambdas, so the item is reached in the file that declares it.
                return ShippingDetailComposablesKt.detailPalletProductItem(intValue, (ShippingDetailListOfPalletRow) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            // Any type other than 0, 1 or 2 lands here, negatives included.
            default:
                return ShippingComposablesKt.palletProductItem(intValue, (ShippingDetailListOfPalletRow) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
