/*
 * Turns a captured boolean into a state-to-state function for five shipping view models. Invoke
 * casts its argument to the State type of the view model picked by id, then passes the flag and
 * state to that target's flagReducer and returns its result.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import kotlin.jvm.functions.Function1;

public final class BooleanStateFunction1 implements Function1 {
    public final int id;
    /**
     * The same value is handed to every call. The function holds no other data, so repeated calls
     * with one state give whatever flagReducer returns for that pair.
     */
    public final boolean flag;

    public BooleanStateFunction1(int i, boolean z) {
        this.id = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0–3 are fixed targets. Id 4 and any other value go to ShippingViewModel$3$1, which
        // needs a ShippingContract.State.
        switch (this.id) {
            case 0:
                return ShippingDetailSerialScanViewModel$2$1.flagReducer(this.flag, (ShippingDetailSerialScanContract.State) obj);
            case 1:
                return ShippingDetailSerialViewModel$2$1.flagReducer(this.flag, (ShippingDetailSerialContract.State) obj);
            case 2:
                return ShippingDetailViewModel$3$1.flagReducer(this.flag, (ShippingDetailContract.State) obj);
            case 3:
                return ShippingSerialViewModel$2$1.flagReducer(this.flag, (ShippingSerialContract.State) obj);
            default:
                return ShippingViewModel$3$1.flagReducer(this.flag, (ShippingContract.State) obj);
        }
    }
}
