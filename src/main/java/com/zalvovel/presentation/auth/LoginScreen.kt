/*
 * Draws the login screen and links it to LoginViewModel in both directions. LoginScreen passes
 * viewModel.state down to LoginScreenContent and sends every user action back up as an Event
 * through viewModel::setEvent. LoginEffectCollector turns each one-off Effect into navigation, an
 * activity restart, a toast, a view intent for the update link, or closing the activity. The
 * layout is split into composables that all read the same State and share the one onEvent
 * callback. The handlers given to widgets are dispatcher objects cast to the function types the
 * widgets take, and those unchecked casts are what the file-wide Suppress silences.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.MultiRouteFunction
import com.zalvovel.R
import com.zalvovel.ScreenLambda
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.restartActivity
import com.zalvovel.presentation.auth.LoginContract.Effect
import com.zalvovel.presentation.auth.LoginContract.Event
import com.zalvovel.presentation.auth.LoginContract.State
import com.zalvovel.presentation.common.composables.BasicDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.presentation.destinations.LoginScreenDestination
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.JayWarehouseTheme
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.Red
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * The login destination: the view model comes from Koin unless one is passed, and both effects
 * below start when the screen enters composition.
 */
@Composable
@Destination
fun LoginScreen(navigator: DestinationsNavigator, viewModel: LoginViewModel = koinViewModel()) {
    // Read here, in composition, because LocalContext.current can't be read inside the effect's
    // coroutine.
    val context = LocalContext.current

    // A constant key keeps this collector running across recompositions; it is cancelled only when
    // the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        // collect suspends for the life of the effect, handing each Effect to the collector in
        // arrival order.
        viewModel.effect.collect(LoginEffectCollector(navigator, context))
    }

    // The version the server offers, asked for each time the screen opens
    LaunchedEffect(viewModel) {
        // Keyed on the view model instance, so it restarts only if a different view model is
        // supplied.
        ScreenThunkDispatcher(13, viewModel).invoke()
    }

    // State is read on each recomposition, and events go to setEvent through a function reference.
    LoginScreenContent(viewModel.state, viewModel::setEvent)
}

/**
 * Acts on effects one at a time: emit runs on the collecting coroutine, so the next effect waits
 * until the current branch returns.
 */
internal class LoginEffectCollector(
    private val navigator: DestinationsNavigator,
    private val context: Context
) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        // The when covers every Effect subclass, so a new subclass in the sealed class must be
        // handled here before this compiles.
        when (value) {
            // The login screen leaves the back stack, so back on the dashboard closes the app
            Effect.NavToDashboard -> navigator.navigate(
                DashboardScreenDestination,
                builder = LoginFunctionDispatcher(0) as NavOptionsBuilder.() -> Unit
            )
            Effect.RestartActivity -> context.restartActivity()
            Effect.InvalidAddress -> Toast.makeText(context, R.string.invalid_address, Toast.LENGTH_SHORT).show()
            is Effect.DownloadUpdate -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.url)))
            // The safe cast makes this do nothing when the context is not an Activity, such as an
            // application context.
            Effect.CloseApp -> (context as? Activity)?.finish()
        }
    }
}

/**
 * Stateless body of the screen: all it shows comes from state and every action leaves through
 * onEvent, so the previews can drive it with a fixed State.
 */
@Composable
fun LoginScreenContent(state: State, onEvent: (Event) -> Unit) {
    // The device and its language go with the login
    LaunchedEffect(Unit) {
        // Both run once, when this content first enters composition, since the key Unit never
        // changes.
        ScreenThunkDispatcher(11, onEvent).invoke()
        ScreenThunkDispatcher(12, onEvent).invoke()
    }

    // The scaffold gets state.errorMessage directly and closes it through its own dispatcher.
    MyScaffold(
        error = state.errorMessage,
        onCloseError = ScreenThunkDispatcher(4, onEvent) as () -> Unit
    ) {
        // The page body is drawn inside the scaffold's content. The lambda is invoked directly, so
        // the current composer and 0 are passed by hand.
        LoginSheetLambda(2, onEvent, state).invoke(this, currentComposer, 0)
    }

    // The dialog exists only while showAddressDialog is true; when it turns false, the dialog
    // leaves composition.
    if (state.showAddressDialog) {
        // Dismiss and Cancel are built the same way (dispatcher 2), so tapping outside and
        // pressing Cancel do the same thing; Save uses dispatcher 3.
        BasicDialog(
            onDismiss = ScreenThunkDispatcher(2, onEvent) as () -> Unit,
            confirmText = getLabelOf(stringResource(R.string.save)),
            onConfirm = ScreenThunkDispatcher(3, onEvent) as () -> Unit,
            cancelText = getLabelOf(stringResource(R.string.cancel)),
            onCancel = ScreenThunkDispatcher(2, onEvent) as () -> Unit
        ) {
            // The dialog body is drawn by the same lambda type as the page, with index 0.
            LoginSheetLambda(0, onEvent, state).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The server address dialog.
 */
@Composable
fun loginFirstScopedContent(state: State, onEvent: (Event) -> Unit, scope: ColumnScope): Any {
    // Title, address field and notice are placed in the caller's column; the function returns Unit
    // typed as Any.
    MyText(
        text = getLabelOf(stringResource(R.string.change_domain)),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
    Spacer(Modifier.height(10.mdp))
    // URI keyboard with Done; Done is built like the dialog's Save (dispatcher 3), so pressing
    // Done saves just as Save does.
    InputTextField(
        value = state.address,
        onValueChange = LoginActionLambda(onEvent, 2) as (TextFieldValue) -> Unit,
        modifier = Modifier.fillMaxWidth(),
        placeholder = "https://",
        allowNonDigits = true,
        onDone = ScreenThunkDispatcher(3, onEvent) as () -> Unit,
        onClearClick = ScreenThunkDispatcher(7, onEvent) as () -> Unit,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done)
    )
    Spacer(Modifier.height(10.mdp))
    MyText(text = getLabelOf(stringResource(R.string.address_change_notice)), color = Gray5, fontSize = 12.sp)
    return Unit
}

/**
 * The form: username, password, remember me and the buttons.
 */
@Composable
fun loginSecondScopedContent(state: State, onEvent: (Event) -> Unit, scope: ColumnScope): Any {
    // The inputs come first and the buttons below them, each in its own full-width column.
    LoginInputSection(state, onEvent)
    LoginButtonSection(state, onEvent)
    return Unit
}

/**
 * The password field's trailing icon and its masking both follow state.showPassword, so one flag
 * switches the icon and the text together.
 */
@Composable
fun LoginInputSection(state: State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The username keyboard's action key is Next; its clear button has its own dispatcher (5).
        InputTextField(
            value = state.username,
            onValueChange = LoginActionLambda(onEvent, 0) as (TextFieldValue) -> Unit,
            modifier = Modifier.fillMaxWidth(),
            placeholder = getLabelOf(stringResource(R.string.username)),
            leadingIcon = R.drawable.vuesax_linear_user,
            allowNonDigits = true,
            onClearClick = ScreenThunkDispatcher(5, onEvent) as () -> Unit,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        Spacer(Modifier.height(12.mdp))
        // For example, showPassword false shows the unlock_3 icon and masked text, while true
        // shows the eye-slash icon and plain text.
        InputTextField(
            value = state.password,
            onValueChange = LoginActionLambda(onEvent, 1) as (TextFieldValue) -> Unit,
            modifier = Modifier.fillMaxWidth(),
            placeholder = getLabelOf(stringResource(R.string.password)),
            leadingIcon = R.drawable.lock,
            trailingIcon = if (state.showPassword) R.drawable.vuesax_bulk_eye_slash else R.drawable.unlock_3,
            onTrailingIconClick = ScreenThunkDispatcher(0, onEvent) as () -> Unit,
            allowNonDigits = true,
            onDone = ScreenThunkDispatcher(8, onEvent) as () -> Unit,
            onClearClick = ScreenThunkDispatcher(6, onEvent) as () -> Unit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            visualTransformation = if (state.showPassword) VisualTransformation.None else PasswordVisualTransformation()
        )
    }
}

@Composable
fun LoginButtonSection(state: State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box and its label each get a handler built with the current state, so the label
            // text can be tapped as well as the box.
            Checkbox(
                checked = state.rememberMe,
                onCheckedChange = MultiRouteFunction(onEvent, 1, state) as (Boolean) -> Unit,
                colors = CheckboxDefaults.colors(checkedColor = Primary)
            )
            MyText(
                text = getLabelOf(stringResource(R.string.remember_me)),
                modifier = Modifier.clickable(onClick = LoginStateLambda(1, onEvent, state) as () -> Unit)
            )
        }
        Spacer(Modifier.height(12.mdp))
        // The button takes state.isLoading as its loading flag, and its click handler is built
        // with the current state.
        MyButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = LoginStateLambda(0, onEvent, state) as () -> Unit,
            text = getLabelOf(stringResource(R.string.login)),
            loading = state.isLoading
        )
        Spacer(Modifier.height(8.mdp))
        // clickable comes before padding, so the 8 of padding is part of the tap area.
        MyText(
            text = getLabelOf(stringResource(R.string.change_domain)),
            color = Primary,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = ScreenThunkDispatcher(1, onEvent) as () -> Unit)
                .padding(8.mdp)
        )
    }
}

/**
 * The screen's body: logo, form, version and, when a newer build is offered, the update notice.
 */
@Composable
fun loginThirdScopedContent(state: State, onEvent: (Event) -> Unit, scope: BoxScope): Any {
    // The scroll position is remembered, so it survives recomposition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.mdp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.zalvovel),
            contentDescription = null,
            modifier = Modifier.size(120.mdp)
        )
        Spacer(Modifier.height(16.mdp))
        MyText(
            text = getLabelOf(stringResource(R.string.login)),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        MyText(
            text = getLabelOf(stringResource(R.string.login_notice)),
            color = Gray5,
            textAlign = TextAlign.Center,
            fontSize = 13.sp
        )
        Spacer(Modifier.height(20.mdp))
        // The form is drawn by the shared lambda type with index 1, inside this column.
        LoginSheetLambda(1, onEvent, state).invoke(this, currentComposer, 0)
        Spacer(Modifier.height(16.mdp))
        // For example, currentVersion "1.1.49" gives the translated label, then ": 1.1.49".
        val version = getLabelOf(stringResource(R.string.current_version)) + ": " + state.currentVersion
        // The version line waits while the server is asked for the newest one
        AnimatedContent(
            targetState = if (state.isVersionLoading) "" else version,
            label = "version",
            content = DetailScreenLambda(0, onEvent, state) as @Composable AnimatedContentScope.(String) -> Unit
        )
        // The update block shows only when isUpdateAvailable is true; the update preview's
        // State(isUpdateAvailable = true, newVersion = "1.1.49") shows the new-version line and
        // both buttons.
        if (state.isUpdateAvailable) {
            // Both version lines share one content lambda (index 0).
            AnimatedContent(
                targetState = getLabelOf(stringResource(R.string.new_version)) + ": " + state.newVersion,
                label = "new version",
                content = DetailScreenLambda(0, onEvent, state) as @Composable AnimatedContentScope.(String) -> Unit
            )
            Spacer(Modifier.height(8.mdp))
            MyText(
                text = getLabelOf(stringResource(R.string.update_app_notice)),
                color = Red,
                textAlign = TextAlign.Center,
                fontSize = 13.sp
            )
            Spacer(Modifier.height(8.mdp))
            // weight(1f) on both buttons splits the row's width evenly between them after the 10
            // of spacing.
            Row(horizontalArrangement = Arrangement.spacedBy(10.mdp)) {
                MyButton(
                    modifier = Modifier.weight(1f),
                    onClick = ScreenThunkDispatcher(10, onEvent) as () -> Unit,
                    text = getLabelOf(stringResource(R.string.close_app)),
                    colors = ButtonDefaults.buttonColors(containerColor = Red, contentColor = Color.White)
                )
                MyButton(
                    modifier = Modifier.weight(1f),
                    onClick = ScreenThunkDispatcher(9, onEvent) as () -> Unit,
                    text = getLabelOf(stringResource(R.string.update))
                )
            }
        }
    }
    // Returns Unit typed as Any.
    return Unit
}

/**
 * A version line.
 */
@Composable
fun loginTextContent(state: State, onEvent: (Event) -> Unit, scope: AnimatedContentScope, text: String): Any {
    // Draws the given text small (12sp) and gray.
    MyText(text = text, color = Gray5, fontSize = 12.sp)
    return Unit
}

/**
 * Forwards the whole username TextFieldValue, selection included.
 */
fun onFirstInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnUsernameChange(value))

/**
 * Forwards the whole password TextFieldValue.
 */
fun onSecondInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnPasswordChange(value))

/**
 * Forwards the whole address TextFieldValue.
 */
fun onThirdInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnAddressChange(value))

// Nothing is sent while the login is under way
fun onFirstAction(onEvent: (Event) -> Unit, state: State): Any {
    // The check reads the State passed in, so isLoading is as it was when that State was taken.
    if (!state.isLoading) onEvent(Event.OnLogin)
    return Unit
}

/**
 * Asks for the opposite of the current flag, e.g. rememberMe false sends OnRememberMe(true); it is
 * ignored during a login, like a direct checkbox change.
 */
fun onSecondAction(onEvent: (Event) -> Unit, state: State): Any = onLoginCheckedChange(onEvent, state, !state.rememberMe)

/**
 * checked is the new value and is sent unchanged unless a login is running.
 */
fun onLoginCheckedChange(onEvent: (Event) -> Unit, state: State, checked: Boolean): Any {
    if (!state.isLoading) onEvent(Event.OnRememberMe(checked))
    return Unit
}

/**
 * Flips password visibility; the event carries no value.
 */
fun firstEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnPasswordVisibility)

/**
 * Asks for the address dialog.
 */
fun secondEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowAddressDialog)

/**
 * Asks to close the address dialog.
 */
fun thirdEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissDialog)

/**
 * Asks to save the address typed in the dialog.
 */
fun fourthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSaveAddress)

/**
 * Asks to hide the current error.
 */
fun fifthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnHideError)

/**
 * Clears the username by sending an empty TextFieldValue: empty text with the cursor at 0.
 */
fun sixthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnUsernameChange(TextFieldValue()))

/**
 * Clears the password the same way.
 */
fun seventhEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnPasswordChange(TextFieldValue()))

/**
 * Clears the address the same way.
 */
fun eighthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnAddressChange(TextFieldValue()))

/**
 * Sends OnLogin without the isLoading check that onFirstAction makes.
 */
fun ninthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnLogin)

/**
 * Asks for the update.
 */
fun tenthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnUpdate)

/**
 * Asks to close the app.
 */
fun eleventhEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnCloseApp)

/**
 * Build.MODEL is a platform value, so orEmpty() sends "" if it is null.
 */
fun twelfthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDeviceChange(Build.MODEL.orEmpty()))

/**
 * toLanguageTag gives a BCP 47 tag, e.g. "en-US" for English in the United States.
 */
fun thirteenthEventAction(onEvent: (Event) -> Unit): Any = onEvent(Event.OnLanguageChange(Locale.getDefault().toLanguageTag()))

/**
 * Drops every event and returns Unit.
 */
fun onEventNoOp(event: Event): Any = Unit

/**
 * Drops every event; used where nothing should react.
 */
fun onPreviewEvent(event: Event): Any = Unit

/**
 * The screen's content in the app's theme.
 */
@Composable
fun loginScreenContent(state: State, onEvent: (Event) -> Unit): Any {
    // Returns Unit typed as Any after drawing the content.
    LoginScreenContent(state, onEvent)
    return Unit
}

/**
 * Preview of the default State: empty fields, no error, no dialog and no update notice.
 */
@Preview
@Composable
fun LoginScreenPreview() {
    JayWarehouseTheme(content = ScreenLambda(State(), 2, LoginFunctionDispatcher(3)) as @Composable () -> Unit)
}

/**
 * Preview with an update on offer, so the new-version line and the Close and Update buttons show.
 */
@Preview
@Composable
fun LoginUpdatePreview() {
    JayWarehouseTheme(
        content = ScreenLambda(State(isUpdateAvailable = true, newVersion = "1.1.49"), 2, LoginFunctionDispatcher(4))
                as @Composable () -> Unit
    )
}

// Opening the dashboard drops the login screen from the back stack
object `LoginScreenKt$LoginScreen$1$1$1` {
    @JvmStatic
    fun applyOptions(builder: NavOptionsBuilder): Any = builder.popUpTo(LoginScreenDestination.route) { inclusive = true }
}
