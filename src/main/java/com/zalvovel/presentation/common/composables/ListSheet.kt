/*
 * Shows a modal bottom sheet that lists Selectable items by their string() text, with an optional
 * case-insensitive search box, a tick beside the selected item and a trailing list item built from
 * onReachEnd. The caller controls visibility through isVisible. The sheet keeps its own search
 * query state only while it is shown. Tapping a row reports the item through onSelect, animates
 * the sheet closed and then calls onDismiss. A separate helper writes a new value into a search
 * query state.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.utils.Selectable
import com.zalvovel.ui.theme.Gray1
import com.zalvovel.ui.theme.Primary
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Selectable> ListSheet(
    isVisible: Boolean,
    title: String = "",
    onDismiss: () -> Unit,
    list: List<T>,
    selectedItem: T?,
    showSearch: Boolean = false,
    skipPartiallyExpanded: Boolean = true,
    onReachEnd: () -> Unit = {},
    onSelect: (T) -> Unit,
) {
    // The flag decides whether the sheet may change state (and be dismissed by back press)
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { skipPartiallyExpanded }
    )
    // Holds the scope for the hide animation launched from a row click, because clickable
    // callbacks cannot call suspending functions.
    val scope = rememberCoroutineScope()
    // When isVisible is false nothing below is composed, so the remembered query is dropped and
    // each reopening starts with an empty search.
    if (isVisible) {
        val searchQuery = remember { mutableStateOf(TextFieldValue("")) }

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = Color.White,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = skipPartiallyExpanded)
        ) {
            // With search shown, the column takes 60% of the available height; otherwise it wraps
            // its content.
            Column(modifier = Modifier.then(if (showSearch) Modifier.fillMaxHeight(.6f) else Modifier)) {
                Box(modifier = Modifier.padding(horizontal = 24.mdp)) {
                    MyText(
                        title,
                        color = Color.Black,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Spacer(Modifier.size(15.mdp))
                HorizontalDivider(color = Gray1)
                if (showSearch)
                    // The field is composed only when showSearch is true; without it searchQuery
                    // stays empty and the filter below keeps every item.
                    InputTextField(
                        value = searchQuery.value,
                        onValueChange = DropdownLambda(searchQuery, 3) as (TextFieldValue) -> Unit,
                        modifier = Modifier.padding(horizontal = 10.mdp),
                        placeholder = "Search",
                        leadingIcon = R.drawable.vuesax_linear_search_normal,
                    )
                Spacer(Modifier.height(10.mdp))
                LazyColumn {
                    // Matches a case-insensitive substring against each item's string(), and an
                    // empty query keeps every item because contains("") is true. For example,
                    // query "ap" keeps "Apple" and "Grape" but drops "Pear".
                    val filtered = list.filter {
                        val itemText = it.string().lowercase()
                        val query = searchQuery.value.text.lowercase()
                        itemText.contains(query)
                    }
                    items(filtered) { item ->
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // onSelect runs before the sheet starts hiding. onDismiss is
                                // attached with invokeOnCompletion, which fires once the hide job
                                // ends, whether it finished or was cancelled.
                                onSelect(item)
                                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                            .padding(horizontal = 24.mdp, vertical = 12.mdp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically) {
                            MyText(
                                item.string(),
                                color = Color.Black,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Compares with T's equals, so with a data class an equal but distinct
                            // instance also gets the tick, and a null selectedItem ticks no row.
                            if (selectedItem == item)
                                Icon(
                                    painter = painterResource(R.drawable.tick), contentDescription = "",
                                    modifier = Modifier.size(24.mdp), tint = Primary
                                )
                        }
                        HorizontalDivider(color = Gray1)
                    }
                    // As in MyLazyColumn, the last row asks for the next page once for each list size.
                    if (list.isNotEmpty()) {
                        // The check uses the unfiltered list, so this trailing item is still added
                        // when the search leaves no matching rows.
                        item(content = DialogContentLambda(2, onReachEnd) as @Composable LazyItemScope.() -> Unit)
                    }
                }
            }
        }
    }
}

/**
 * Stores the new field value in the shared state so composables reading searchQuery.value
 * recompose, and returns Unit typed as Any.
 */
fun updateSearchQuery(searchQuery: MutableState<TextFieldValue>, value: TextFieldValue): Any {
    searchQuery.value = value
    return Unit
}
