/*
 * Packs the arguments of one of four screen-level content functions into a two-argument object.
 * invoke later receives the composer and changed flags and forwards the stored fields. Each
 * constructor overload fixes kind, 0 to 3, and stores its arguments in shared untyped fields.
 * invoke casts those fields back by kind, so the same field carries different types for different
 * targets. The targets are the detail item body, the counting partner product item, the POD
 * invoice customer item and the shipping detail list.
 */
package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.a_2;
import c4.c_2;
import c4.e_2;

import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow;
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;

import java.util.List;

/** Composable content taking (composer, changed); {@code kind} selects the target. */
public final class DetailScreenContent implements e_2 {
    public final int kind;
    /**
     * Holds an Integer for kind 0, a ReceivingDetailByPartnerRow for kind 1, a
     * PODInvoiceByCustomerRow for kind 2, and a c_2 for kind 3.
     */
    public final Object item;
    public final boolean flag;
    /**
     * Holds a String for kinds 0 and 3, a Double for kind 1, and a
     * PODInvoiceDetailContract.StatusFilter for kind 2.
     */
    public final Object value;
    /**
     * Holds an a_2 for kinds 0 to 2 and the List for kind 3.
     */
    public final Object action;
    /**
     * Holds a String for kind 0 and a c_2 for kinds 1 to 3.
     */
    public final Object callback;
    public final int number;
    public final int flags;

    /**
     * Builds kind 0. Here callback holds a String, not a function, because detailItemBody reads it
     * as its sixth argument.
     */
    public DetailScreenContent(boolean flag, a_2 action, Integer item, String value, int number, String callback, int flags) {
        this.kind = 0;
        this.flag = flag;
        this.action = action;
        this.item = item;
        this.value = value;
        this.number = number;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the fields to exactly the types its constructor stored. Since kind is
        // final and set only by the constructors, these casts line up for every instance.
        switch (this.kind) {
            case 0:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    return DetailItemKt.detailItemBody(this.flag, (a_2) this.action, (Integer) this.item, (String) this.value, this.number, (String) this.callback, this.flags, composer, changed);
                }
            case 1:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    return CountingPartnerDetailScreenKt.showProductItem((ReceivingDetailByPartnerRow) this.item, this.flag, (Double) this.value, (a_2) this.action, (c_2) this.callback, this.number, this.flags, composer, changed);
                }
            case 2:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    return PODInvoiceCustomerScreenKt.recomposeItem((PODInvoiceByCustomerRow) this.item, this.flag, (PODInvoiceDetailContract.StatusFilter) this.value, (c_2) this.callback, (a_2) this.action, this.number, this.flags, composer, changed);
                }
            default:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    return ShippingDetailScreenKt.detailListContent((String) this.value, (List) this.action, this.flag, (c_2) this.item, (c_2) this.callback, this.number, this.flags, composer, changed);
                }
        }
    }

    /**
     * Builds kind 1, the counting partner product item. The Double is stored in value.
     */
    public DetailScreenContent(ReceivingDetailByPartnerRow receivingDetailByPartnerRow, boolean flag, Double value, a_2 action, c_2 callback, int number, int flags) {
        this.kind = 1;
        this.item = receivingDetailByPartnerRow;
        this.flag = flag;
        this.value = value;
        this.action = action;
        this.callback = callback;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Builds kind 2. Its argument order, callback before action, matches the order recomposeItem
     * reads them.
     */
    public DetailScreenContent(PODInvoiceByCustomerRow pODInvoiceByCustomerRow, boolean flag, PODInvoiceDetailContract.StatusFilter statusFilter, c_2 callback, a_2 action, int number, int flags) {
        this.kind = 2;
        this.item = pODInvoiceByCustomerRow;
        this.flag = flag;
        this.value = statusFilter;
        this.callback = callback;
        this.action = action;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Builds kind 3. The list goes into action and the first c_2 into item, and invoke forwards
     * them as value, list, flag, item, callback.
     */
    public DetailScreenContent(String value, List list, boolean flag, c_2 item, c_2 callback, int number, int flags) {
        this.kind = 3;
        this.value = value;
        this.action = list;
        this.flag = flag;
        this.item = item;
        this.callback = callback;
        this.number = number;
        this.flags = flags;
    }
}
