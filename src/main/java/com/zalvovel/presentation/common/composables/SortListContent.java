/*
 * Packs the arguments of one of three list-content functions into a two-argument object. invoke
 * later receives the composer and changed flags: the sort sheet with a list, the dashboard
 * warehouse sheet, or the shipping list. The fields are untyped or shared, and invoke casts them
 * back per kind. For that reason, the second constructor alone builds kind 2, with a String
 * header.
 */
package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c4.a_2;
import c4.c_2;
import c4.e_2;

import com.zalvovel.data.auth.models.WarehouseModel;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.List;

/** Composable list content taking (composer, changed); {@code kind} selects the target. */
public final class SortListContent implements e_2 {
    public final int kind;
    /**
     * Holds an a_2 for kinds 0 and 1 and a String for kind 2.
     */
    public final Object header;
    public final List items;
    /**
     * Holds a SortItem for kind 0, a WarehouseModel for kind 1, and a c_2 for kind 2.
     */
    public final Object selected;
    public final c_2 callback;
    public final int flags;

    /**
     * Meant for kinds 0 and 1. Passing 2 or any other value routes to the shipping case, whose
     * String cast of the a_2 header throws ClassCastException.
     */
    public SortListContent(a_2 header, List items, Object selected, c_2 callback, int flags, int kind) {
        this.kind = kind;
        this.header = header;
        this.items = items;
        this.selected = selected;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    return SortBottomSheetKt.SortBottomSheetWithList((a_2) this.header, this.items, (SortItem) this.selected, this.callback, this.flags, composer, changed);
                }
            case 1:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    return DashboardScreenKt.warehouseSheetContent((a_2) this.header, this.items, (WarehouseModel) this.selected, this.callback, this.flags, composer, changed);
                }
            default:
                {
                    m_2 composer = (m_2) obj;
                    int changed = (Integer) obj2;
                    // The two c_2 fields swap places here. callback goes third and selected goes
                    // fourth, matching shippingListContent.
                    return ShippingScreenKt.shippingListContent((String) this.header, this.items, this.callback, (c_2) this.selected, this.flags, composer, changed);
                }
        }
    }

    /**
     * Fixes kind at 2. The second c_2 is stored in selected so invoke can pass it last.
     */
    public SortListContent(String header, List items, c_2 callback, c_2 selected, int flags) {
        this.kind = 2;
        this.header = header;
        this.items = items;
        this.callback = callback;
        this.selected = selected;
        this.flags = flags;
    }
}
