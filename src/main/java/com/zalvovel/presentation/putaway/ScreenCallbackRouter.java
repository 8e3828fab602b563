/*
 * Turns a kind number and a bound callback into a one-argument function. invoke casts its argument
 * to the type the chosen handler expects, calls that handler with the callback and the cast value,
 * and returns the handler's result. Kinds 0–4 reach the putaway detail screen, 5–11 the return
 * detail screen, 12–17 the return screen, 18–23 the POD invoice claim detail screen, 24–25 the POD
 * invoice customer screen, and 26 onwards the POD invoice detail screen. Both fields are final, so
 * one instance serves one kind for its whole life.
 */
package com.zalvovel.presentation.putaway;

import androidx.compose.ui.text.input.TextFieldValue;

import com.zalvovel.data.return_receiving.models.CustomerRow;
import com.zalvovel.data.return_receiving.models.OwnerInfoRow;
import com.zalvovel.data.return_receiving.models.Product;
import com.zalvovel.data.rs.models.ClaimReasonRow;
import com.zalvovel.data.transfer.models.ProductStatusRow;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;

import java.util.List;

/**
 * يمرر الـ callback مع القيمة إلى دالة الشاشة المقابلة لـ kind، وأي kind آخر يذهب إلى الحالة الأخيرة.
 */
public final class ScreenCallbackRouter implements kotlin.jvm.functions.Function1 {
    /**
     * Chosen once at construction; any value not matched by a case, negatives included, falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to every handler; this class never calls it itself.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public ScreenCallbackRouter(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // Case numbers are positional: callers choose a handler by number, so inserting or
        // renumbering a case silently redirects existing callers. Many kinds take a TextFieldValue, so a wrong
        // kind among those still passes the cast and reaches another screen's handler.
        switch (kind) {
            // A null value passes every cast in this switch, so null reaches the handler rather
            // than failing here.
            case 0: return PutawayDetailScreenKt.onError(callback, (Throwable) value);
            case 1: return PutawayDetailScreenKt.changeSort(callback, (SortItem) value);
            case 2: return PutawayDetailScreenKt.changeBarcode(callback, (TextFieldValue) value);
            case 3: return PutawayDetailScreenKt.changeLocation(callback, (TextFieldValue) value);
            case 4: return PutawayDetailScreenKt.changeQuantity(callback, (TextFieldValue) value);
            case 5: return ReturnDetailScreenKt.changeBarcode(callback, (TextFieldValue) value);
            case 6: return ReturnDetailScreenKt.changeQuantity(callback, (TextFieldValue) value);
            case 7: return ReturnDetailScreenKt.changeBatch(callback, (TextFieldValue) value);
            case 8: return ReturnDetailScreenKt.selectStatus(callback, (ProductStatusRow) value);
            case 9: return ReturnDetailScreenKt.selectProduct(callback, (Product) value);
            case 10: return ReturnDetailScreenKt.changeSort(callback, (SortItem) value);
            case 11: return ReturnDetailScreenKt.hideAddSheetOnError(callback, (Throwable) value);
            case 12: return ReturnScreenKt.changeSort(callback, (SortItem) value);
            case 13: return ReturnScreenKt.onError(callback, (Throwable) value);
            case 14: return ReturnScreenKt.selectCustomer(callback, (CustomerRow) value);
            case 15: return ReturnScreenKt.selectOwner(callback, (OwnerInfoRow) value);
            case 16: return ReturnScreenKt.changeSearch(callback, (TextFieldValue) value);
            case 17: return ReturnScreenKt.changeReference(callback, (TextFieldValue) value);
            case 18: return PODInvoiceClaimDetailScreenKt.onEditSaveError(callback, (Throwable) value);
            case 19: return PODInvoiceClaimDetailScreenKt.onDescriptionChange(callback, (TextFieldValue) value);
            case 20: return PODInvoiceClaimDetailScreenKt.onRemoveDoc(callback, (String) value);
            // The cast checks only that value is a List, not what its elements are.
            case 21: return PODInvoiceClaimDetailScreenKt.onSelectFiles(callback, (List) value);
            // For example, kind 22 with a ClaimReasonRow calls onSelectReason, while the same row
            // given to kind 21 throws ClassCastException at the List cast.
            case 22: return PODInvoiceClaimDetailScreenKt.onSelectReason(callback, (ClaimReasonRow) value);
            case 23: return PODInvoiceClaimDetailScreenKt.onQuantityChange(callback, (TextFieldValue) value);
            case 24: return PODInvoiceCustomerScreenKt.onChangeSort(callback, (SortItem) value);
            case 25: return PODInvoiceCustomerScreenKt.onSearchChanged(callback, (TextFieldValue) value);
            case 26: return PODInvoiceDetailScreenKt.changeSort(callback, (SortItem) value);
            case 27: return PODInvoiceDetailScreenKt.onSearch(callback, (TextFieldValue) value);
            // StatusFilter is the nested type of PODInvoiceDetailContract; a value of any other
            // type fails this cast.
            case 28: return PODInvoiceDetailScreenKt.onSelectFilter(callback, (PODInvoiceDetailContract.StatusFilter) value);
            // Kind 29 and every unmatched kind, such as 30 or -1, land here and must carry a
            // TextFieldValue, or the cast throws.
            default: return PODInvoiceDetailScreenKt.changeQuantity(callback, (TextFieldValue) value);
        }
    }
}
