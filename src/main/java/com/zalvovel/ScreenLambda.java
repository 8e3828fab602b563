/*
 * Packs two captured values and an integer selector into one Function2, so that several
 * composables can share a single callable class. invoke receives the Composer and an Integer,
 * casts the captured pair to the types that the selected target expects, and forwards all four
 * values. The selector is fixed at construction, so each instance always calls the same target.
 */
package com.zalvovel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zalvovel.data.common.utils.Prefs;
import com.zalvovel.presentation.auth.LoginContract;
import com.zalvovel.presentation.auth.LoginScreenKt;
import com.zalvovel.presentation.common.composables.AutoDropdownTextFieldKt;
import com.zalvovel.presentation.common.composables.ErrorDialogKt;
import com.zalvovel.presentation.dashboard.DashboardContract;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.destinations.DirectionDestination;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;

import java.util.List;

public final class ScreenLambda implements Function2
{
  public final int kind;
  public final Object first;
  public final Object second;
  
  /**
   * Arguments arrive in the order first value, selector, second value. If the pair does not suit
   * the chosen kind, the mismatch shows up only when invoke runs, as a ClassCastException.
   */
  public ScreenLambda(Object obj, int i, Object obj2)
  {
    this.kind = i;
    this.first = obj;
    this.second = obj2;
  }
  
  // Dispatches to the composable selected by kind
  @Override
  public final Object invoke(Object p1, Object p2)
  {
    // Each case reads first and second as different types. For example, kind 3 needs a List and a
    // State, and kind 4 needs a String and a Function0.
    switch (this.kind)
    {
      case 0:
        return MainActivity.MainContent((MainActivity)this.first, (Prefs)this.second, (Composer)p1, (Integer)p2);
      case 1:
        return MainActivity.NavigationContent((DirectionDestination)this.first, (NavHostController)this.second, (Composer)p1, (Integer)p2);
      case 2:
        return LoginScreenKt.loginScreenContent((LoginContract.State)this.first, (Function1)this.second, (Composer)p1, (Integer)p2);
      case 3:
        return AutoDropdownTextFieldKt.AutoDropdownTextFieldContent((List)this.first, (State)this.second, (Composer)p1, (Integer)p2);
      case 4:
        return ErrorDialogKt.ErrorDialogMessage((String)this.first, (Function0)this.second, (Composer)p1, (Integer)p2);
      case 5:
        return ErrorDialogKt.ErrorDialogStyledMessage((AnnotatedString)this.first, (Function0)this.second, (Composer)p1, (Integer)p2);
      case 6:
        // Unlike case 2 and the default, this case takes the callback first and the state second.
        return DashboardScreenKt.dashboardContent((Function1)this.first, (DashboardContract.State)this.second, (Composer)p1, (Integer)p2);
      // Any kind outside 0 through 6, including negative values, ends up here.
      default:
        return PODInvoiceClaimDetailScreenKt.sharedTransitionContent((PODInvoiceClaimDetailContract.State)this.first, (Function1)this.second, (Composer)p1, (Integer)p2);
    }
  }
}
