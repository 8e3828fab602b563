/*
 * Renders one selectable list row for one of three screens: receiving worker tasks, POD invoice
 * detail lines or transfers. The constructor captures the row's data, its selected flag, the
 * onClick value and an int, and invoke passes them, followed by its own two arguments, to the row
 * function that index selects.
 */
package com.zalvovel.presentation.counting;

import c4.e_2;
import c4.a_2;

import com.zalvovel.data.receiving.model.ReceivingWorkerTask;
import com.zalvovel.data.rs.models.PODInvoiceDetailRow;
import com.zalvovel.data.transfer.models.TransferRow;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.transfer.TransferScreenKt;

import Q.m_2;

/** Composable list rows, chosen by {@code index}; {@code item} holds the row's data. */
public final class PartnerDetailRowAction implements e_2 {

    public final int index;

    /**
     * Typed as Object and cast only in invoke: ReceivingWorkerTask for index 0,
     * PODInvoiceDetailRow for 1 and TransferRow for any other index.
     */
    public final Object item;

    public final boolean selected;

    public final a_2 onClick;

    /**
     * Fixed at construction and passed before the int that invoke receives, so each row function
     * gets both values.
     */
    public final int changed;

    public PartnerDetailRowAction(Object item, boolean selected, a_2 onClick, int changed, int index) {
        this.index = index;
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.index) {
            case 0:
                return CountingPartnerDetailScreenKt.workerTaskRow((ReceivingWorkerTask) this.item, this.selected, this.onClick, this.changed, (m_2) composer, ((Integer) intValue).intValue());
            case 1:
                return PODInvoiceDetailScreenKt.invoiceDetailRow((PODInvoiceDetailRow) this.item, this.selected, this.onClick, this.changed, (m_2) composer, ((Integer) intValue).intValue());
            default:
                return TransferScreenKt.transferRow((TransferRow) this.item, this.selected, this.onClick, this.changed, (m_2) composer, ((Integer) intValue).intValue());
        }
    }
}
