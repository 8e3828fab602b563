/*
 * Bundles a branch selector, two objects and two ints into one two-argument function object, so a
 * single class can stand in for thirty distinct composable calls. When invoke runs, it switches on
 * the selector and casts the two stored objects to the parameter types the chosen function
 * expects. It forwards them together with the two stored ints and the two call-time arguments, the
 * first cast to Q.m_2 and the second to Integer. Most branches follow one of two shapes: a
 * recomposeScreen call taking an H3.b_2 and a view model, or a recomposeContent call taking a
 * contract State and a c4.c_2. Everything is fixed at construction, so the creator must pair each
 * selector with objects of the matching types.
 */
package com.zalvovel.presentation.auth;

import c0.q_2;

import com.zalvovel.presentation.checking.CheckingDetailScreenKt;
import com.zalvovel.presentation.checking.CheckingScreenKt;
import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import com.zalvovel.presentation.checking.viewModels.CheckingViewModel;
import com.zalvovel.presentation.common.composables.ProgressIndicatorKt;
import com.zalvovel.presentation.common.composables.SuccessToastKt;
import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.counting.CountingDetailScreenKt;
import com.zalvovel.presentation.counting.CountingInceptionByPartnerScreenKt;
import com.zalvovel.presentation.counting.CountingInceptionScreenKt;
import com.zalvovel.presentation.counting.CountingScreenKt;
import com.zalvovel.presentation.counting.CountingSerialScreenKt;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;
import com.zalvovel.presentation.counting.viewmodels.CountingViewModel;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;
import com.zalvovel.presentation.cycle_count.viewmodels.CycleViewModel;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.dashboard.DashboardViewModel;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.loading.LoadingScreenKt;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;
import com.zalvovel.presentation.loading.viewmodels.LoadingViewModel;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;
import com.zalvovel.presentation.manual_putaway.viewmodels.PutawayViewModel;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;
import com.zalvovel.presentation.pallet.viewmodels.PalletConfirmViewModel;
import com.zalvovel.presentation.pallet.viewmodels.PalletInventoryViewModel;
import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;

public final class ScreenContentDispatcher implements c4.e_2 {
    /**
     * Branch selector: values 0 to 28 pick a numbered case, and every other value, whether
     * negative or 29 and above, falls to the default pick-by-item detail content branch.
     */
    public final int $arity;
    /**
     * First forwarded argument. Its required type depends on the selector: a State for content
     * branches, an H3.b_2 for screen branches, a Loading for case 4 and a q_2 for case 5. A
     * non-null value of another type shows up only when invoke runs, as a ClassCastException.
     */
    public final Object arg$0;
    /**
     * Second forwarded argument: a c4.c_2 for content branches, the screen's view model for screen
     * branches, a q_2 for case 4 and a String for case 5.
     */
    public final Object arg$1;
    /**
     * Passed unchanged as the third argument of every branch; this class never reads it for
     * anything else.
     */
    public final int arg$2;
    /**
     * Passed unchanged as the fourth argument of every branch, directly after arg$2.
     */
    public final int arg$3;

    /**
     * The selector is the last parameter, i3, not the first. So new ScreenContentDispatcher(state,
     * handler, a, b, 9) builds the counting content branch, with a and b as the two forwarded
     * ints.
     */
    public ScreenContentDispatcher(Object obj, Object obj2, int i, int i2, int i3) {
        this.$arity = i3;
        this.arg$0 = obj;
        this.arg$1 = obj2;
        this.arg$2 = i;
        this.arg$3 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                // Login screen branch. LoginScreenKt and LoginViewModel carry no import, so they
                // resolve to classes in this same auth package.
                return LoginScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (LoginViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 1:
                // Content branches like this one take the screen's State and a c4.c_2; cases 1 and
                // 2 serve checking detail and the checking list.
                return CheckingDetailScreenKt.recomposeContent(
                        (CheckingDetailContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 2:
                return CheckingScreenKt.recomposeContent(
                        (CheckingContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Screen branches, here for checking, take an H3.b_2 first and the screen's view model
            // second; the other screen branches are cases 0, 10, 14, 15, 18, 22, 23 and 27.
            case 3:
                return CheckingScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (CheckingViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Shared progress indicator: arg$0 must be the Loading value and arg$1 a q_2, a
            // pairing no feature branch uses.
            case 4:
                return ProgressIndicatorKt.invokeProgressIndicator(
                        (Loading) this.arg$0,
                        (q_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Shared success toast: here the q_2 sits in arg$0 and the String in arg$1, the
            // opposite slot from case 4's q_2, so building it with case 4's layout fails a cast.
            case 5:
                return SuccessToastKt.invokeSuccessToast(
                        (q_2) this.arg$0,
                        (String) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Cases 6 through 11 cover counting; only case 10 is a screen branch, and the rest
            // render content from a contract State.
            case 6:
                return CountingDetailScreenKt.recomposeContent(
                        (CountingDetailContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 7:
                return CountingInceptionByPartnerScreenKt.recomposeContent(
                        (CountingInceptionByPartnerContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 8:
                return CountingInceptionScreenKt.recomposeContent(
                        (CountingInceptionContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 9:
                return CountingScreenKt.recomposeContent(
                        (CountingContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 10:
                return CountingScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (CountingViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 11:
                return CountingSerialScreenKt.recomposeContent(
                        (CountingSerialContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Cases 12 to 14 cover cycle count: detail content, list content, then the screen with
            // its CycleViewModel.
            case 12:
                return CycleDetailScreenKt.recomposeContent(
                        (CycleDetailContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 13:
                return CycleScreenKt.recomposeContent(
                        (CycleCountContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 14:
                return CycleScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (CycleViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Dashboard has only this screen branch; the switch holds no content branch for it.
            case 15:
                return DashboardScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (DashboardViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Cases 16 to 18 cover loading: detail content, list content, then the screen branch.
            case 16:
                return LoadingDetailScreenKt.recomposeContent(
                        (LoadingDetailContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 17:
                return LoadingScreenKt.recomposeContent(
                        (LoadingContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 18:
                return LoadingScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (LoadingViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Cases 19 to 22 cover putaway. The PutawayScreenKt functions in cases 21 and 22 come
            // from the manual_putaway package, like the ManualPutaway ones.
            case 19:
                return ManualPutawayDetailScreenKt.recomposeContent(
                        (ManualPutawayDetailContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 20:
                return ManualPutawayScreenKt.recomposeContent(
                        (ManualPutawayContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 21:
                return PutawayScreenKt.recomposeContent(
                        (PutawayContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 22:
                return PutawayScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (PutawayViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Pallet confirm puts its screen branch before its content branch. Counting, checking,
            // cycle, loading, putaway and pallet inventory use the reverse order, so selector
            // numbers can't be inferred from a fixed screen/content pattern.
            case 23:
                return PalletConfirmScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (PalletConfirmViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 24:
                return PalletConfirmScreenKt.recomposeContent(
                        (PalletConfirmContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Cases 25 to 28 cover the remaining pallet screens; only case 27 is a screen branch.
            case 25:
                return PalletInventoryHistoryScreenKt.recomposeContent(
                        (PalletInventoryHistoryContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 26:
                return PalletInventoryScreenKt.recomposeContent(
                        (PalletInventoryContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 27:
                return PalletInventoryScreenKt.recomposeScreen(
                        (H3.b_2) this.arg$0,
                        (PalletInventoryViewModel) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            case 28:
                return PalletProductScreenKt.recomposeContent(
                        (PalletProductContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
            // Catch-all: any selector outside 0 to 28 lands here. A mistyped selector therefore
            // raises no unmatched-case error; it attempts pick-by-item detail content and fails at
            // the casts only if the stored objects are not a PickByItemDetailContract.State and a
            // c4.c_2.
            default:
                return PickByItemDetailScreenKt.recomposePickByItemDetailContent(
                        (PickByItemDetailContract.State) this.arg$0,
                        (c4.c_2) this.arg$1,
                        this.arg$2,
                        this.arg$3,
                        (Q.m_2) obj,
                        (Integer) obj2
                );
        }
    }
}
