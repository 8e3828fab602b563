/*
 * Draws a one-line search field whose keyword lives in a remembered TextFieldValue state, separate
 * from the caller's value, which only clears it. The functions below send that keyword to onSearch
 * on a typed line break, a clear, a scanned code or a submit, and SearchKeyHandler does the same
 * on Enter. Focus changes, IME visibility and a SideEffect all take the hideKeyboard flag; with it
 * set, the soft keyboard is hidden whenever the field is focused or the keyboard appears, and an
 * overlay swallows taps. The scanner icon needs both showScanner and a preference read through
 * Koin, and a scan sheet is composed beside the field.
 */
@file:JvmName("SearchInputKt")

package com.zalvovel.presentation.common.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.MultiRouteFunction
import com.zalvovel.R
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.ui.theme.Border
import org.koin.compose.koinInject

/**
 * isImeVisible, read below, needs this opt-in; the caller's modifier styles the decoration row,
 * while the text field's own modifier carries the key, focus-requester and focus handlers.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchInput(
    modifier: Modifier = Modifier,
    onSearch: (TextFieldValue) -> Unit = {},
    value: String = "",
    isLoading: Boolean = false,
    showSort: Boolean = true,
    onSortClick: () -> Unit = {},
    hideKeyboard: Boolean = true,
    showScanner: Boolean = true,
    focusRequester: FocusRequester = FocusRequester.Default,
    autoFocus: Boolean = false,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocused = remember { mutableStateOf(false) }
    val isKeyboardOpen = WindowInsets.isImeVisible
    val prefs: Prefs = koinInject()
    // The preference starts as false, so the scanner icon stays hidden until the flow emits.
    val enableScanner = prefs.enableScanner.collectAsState(initial = false)
    val isSheetVisible = remember { mutableStateOf(false) }
    // remember takes value only on first composition; a later non-empty value is not copied into
    // the field.
    val keywordState = remember { mutableStateOf(TextFieldValue(value)) }
    // Kept across recompositions, as the compiler keeps a lambda: a new one would update the
    // focus modifier each time
    val focusChange = remember(hideKeyboard, keyboardController) {
        InputFieldLambda(hideKeyboard, keyboardController, isFocused, 2) as (FocusState) -> Unit
    }

    // With autoFocus the field takes focus as soon as it is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the composable enters; a later change of autoFocus
        // does not request focus.
        if (autoFocus) focusRequester.requestFocus()
    }

    // Clear the field when the caller resets the value
    LaunchedEffect(value) {
        if (value.isEmpty()) {
            keywordState.value = TextFieldValue()
        }
    }

    // Reruns on every change of focus or IME visibility, so a keyboard that opens anyway is hidden
    // again while hideKeyboard holds.
    LaunchedEffect(isFocused.value, isKeyboardOpen) {
        hideKeyboardIfNeeded(hideKeyboard, isKeyboardOpen, keyboardController, isFocused)
    }

    // SideEffect runs its block after each applied recomposition, with the values captured in that
    // composition.
    SideEffect(InputOrSearchLambda(hideKeyboard, isKeyboardOpen, keyboardController, isFocused, 1) as () -> Unit)

    AnimatedVisibility(
        visible = true,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        Box {
            // The trailing lambda is the decoration box: innerTextField is the editable text,
            // drawn inside the bordered row.
            BasicTextField(
                value = keywordState.value,
                onValueChange = InputValueLambda(isLoading, onSearch, keywordState) as (TextFieldValue) -> Unit,
                modifier = Modifier
                    .onKeyEvent(SearchKeyHandler(onSearch, keywordState))
                    .focusRequester(focusRequester)
                    .onFocusChanged(focusChange),
                maxLines = 1,
            ) { innerTextField ->
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.mdp))
                        .background(Color.White, RectangleShape)
                        .border(1.mdp, Border, RoundedCornerShape(6.mdp))
                        .padding(vertical = 9.mdp, horizontal = 10.mdp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 gives the text area all width left over after the trailing icons.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // The placeholder sits under innerTextField in the same Box and is
                            // only drawn while the keyword is empty.
                            if (keywordState.value.text.isEmpty()) {
                                MyText(
                                    text = getLabelOf(stringResource(R.string.search_keyword)),
                                    color = Color.LightGray,
                                    fontWeight = FontWeight.Thin,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                            innerTextField()
                            // Swallows taps on the field while the keyboard is kept hidden
                            if (isFocused.value && hideKeyboard) {
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(10.mdp))
                                        .clickable { }
                                )
                            }
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The broom is shown only while there is text to clear.
                        if (keywordState.value.text.isNotEmpty()) {
                            MyIcon(
                                icon = R.drawable.vuesax_bulk_broom,
                                onClick = SearchInputAction(onSearch, keywordState, 0) as () -> Unit,
                            )
                        }
                        Spacer(modifier = Modifier.width(5.mdp))
                        // Animates between the content for isLoading false and true.
                        AnimatedContent(
                            targetState = isLoading,
                            label = "",
                            content = com.zalvovel.presentation.auth.DetailScreenLambda(2, onSearch, keywordState)
                                    as @Composable AnimatedContentScope.(Boolean) -> Unit
                        )
                        if (showScanner) {
                            // Both showScanner and the stored preference must be true for the
                            // scanner icon.
                            if (enableScanner.value) {
                                Spacer(modifier = Modifier.width(5.mdp))
                                MyIcon(
                                    icon = R.drawable.scanner,
                                    onClick = ActionLambda(isSheetVisible, 10) as () -> Unit,
                                )
                            }
                        }
                        // The spacer and the sort icon are both gated by showSort, so hiding sort
                        // leaves no stray gap.
                        if (showSort) {
                            Spacer(modifier = Modifier.width(5.mdp))
                        }
                        if (showSort) {
                            MyIcon(
                                icon = R.drawable.vuesax_linear_sort,
                                onClick = ItemActionLambda(onSortClick, 16) as () -> Unit,
                            )
                        }
                    }
                }
            }
        }
    }

    // Composed outside the animated field; its visibility comes from isSheetVisible.
    ScanSheet(
        isSheetVisible.value,
        ActionLambda(isSheetVisible, 9) as () -> Unit,
        MultiRouteFunction(onSearch, 3, keywordState) as (String) -> Unit
    )
}

/**
 * The search button, or the spinner while loading, so no second search can be started from it.
 */
@Composable
fun searchInputContent(
    onSearch: (TextFieldValue) -> Unit,
    keywordState: MutableState<TextFieldValue>,
    scope: AnimatedContentScope,
    loading: Boolean
): Any {
    // While loading, the spinner takes the place of the search button.
    if (loading) {
        RefreshIcon(spinning = true)
    } else {
        MyIcon(
            icon = R.drawable.vuesax_linear_search_normal,
            onClick = SearchInputAction(onSearch, keywordState, 1) as () -> Unit,
        )
    }
    return Unit
}

// A scanned code fills the field and is searched for at once
fun onKeywordValueChanged(onSearch: (TextFieldValue) -> Unit, keywordState: MutableState<TextFieldValue>, scanned: String): Any {
    // State is set before onSearch so the callback receives the scanned text;
    // TextFieldValue(scanned) puts the cursor at index 0, e.g. scanning 123 sends text 123 with
    // selection 0..0.
    keywordState.value = TextFieldValue(scanned)
    onSearch(keywordState.value)
    return Unit
}

/**
 * While the keyboard is to stay hidden, it is hidden whenever the field has focus or the keyboard
 * shows.
 */
fun hideKeyboardIfNeeded(
    hideKeyboard: Boolean,
    isKeyboardOpen: Boolean,
    keyboardController: SoftwareKeyboardController?,
    isFocused: MutableState<Boolean>
): Any {
    // Example: hideKeyboard true, field unfocused, IME visible gives a hide; with hideKeyboard
    // false nothing is ever hidden.
    if ((isFocused.value || isKeyboardOpen) && hideKeyboard) {
        keyboardController?.hide()
    }
    return Unit
}

/**
 * Typing while no search runs; a line break is not typed into the field, it starts the search.
 */
fun onKeywordChanged(
    isLoading: Boolean,
    onSearch: (TextFieldValue) -> Unit,
    keywordState: MutableState<TextFieldValue>,
    newValue: TextFieldValue
): Any {
    // While a search runs, every edit is dropped, so the field cannot change until isLoading is
    // false.
    if (!isLoading) {
        // Example: field holds abc and the IME sends abc followed by a newline; the state stays
        // abc and onSearch gets abc, so the break never reaches the text.
        if (!newValue.text.contains('\n') && !newValue.text.contains('\r')) {
            keywordState.value = newValue
        } else {
            onSearch(keywordState.value)
        }
    }
    return Unit
}

/**
 * Exposed to Java under the name onFocusChanged.
 */
@JvmName("onFocusChanged")
fun searchInputFocusChanged(
    hideKeyboard: Boolean,
    keyboardController: SoftwareKeyboardController?,
    isFocused: MutableState<Boolean>,
    state: FocusState
): Any {
    // The keyboard is hidden before the focus flag is recorded; that flag then drives the tap
    // overlay and the effect keyed on focus.
    if (state.isFocused && hideKeyboard) {
        keyboardController?.hide()
    }
    isFocused.value = state.isFocused
    return Unit
}

// The broom empties the field and searches for everything
fun clearKeywordAndNotify(onSearch: (TextFieldValue) -> Unit, keywordState: MutableState<TextFieldValue>): Any {
    // onSearch gets a fresh empty value first, then the field is emptied; the callback never sees
    // the old keyword.
    onSearch(TextFieldValue())
    keywordState.value = TextFieldValue()
    return Unit
}

/**
 * Sends the stored keyword as is, empty or not, with no trimming.
 */
fun submitKeyword(onSearch: (TextFieldValue) -> Unit, keywordState: MutableState<TextFieldValue>): Any =
    onSearch(keywordState.value)

// The scan sheet closes and opens, as the text field's does
fun resetFocusState(isSheetVisible: MutableState<Boolean>): Any = markUnfocused(isSheetVisible)

fun setFocusedTrue(isSheetVisible: MutableState<Boolean>): Any = markFocused(isSheetVisible)

/**
 * Forwards to onSortClick and hands back its result as Any.
 */
fun invokeClearAction(onSortClick: () -> Unit): Any = onSortClick()
