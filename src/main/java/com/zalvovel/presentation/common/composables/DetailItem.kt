package com.zalvovel.presentation.common.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Black
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.Red

/**
 * One counted row under a DetailHeader: its number, then the quantity, pack, pcb, batch and
 * expire columns. As in the header, an empty column is left out. A removable row is swiped away
 * in either direction to call onRemove; the row itself stays until the caller drops it.
 */
@Composable
fun DetailItem(
    index: Int?,
    quantity: String,
    pack: String,
    pcb: String,
    batch: String,
    expire: String,
    removable: Boolean = false,
    onRemove: () -> Unit = {}
) {
    // Only a full swipe removes; the row springs back either way
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = ThrowableHandler(onRemove, 0) as (SwipeToDismissBoxValue) -> Boolean
    )
    val row: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.mdp))
                .background(Color.White)
                .padding(horizontal = 10.mdp, vertical = 12.mdp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (index != null) {
                Box(
                    modifier = Modifier
                        .size(24.mdp)
                        .clip(CircleShape)
                        .background(Primary.copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    MyText(text = index.toString(), color = Primary, style = MaterialTheme.typography.labelSmall)
                }
            }
            DetailColumns(listOf(quantity, pack, pcb, batch, expire), Black, FontWeight.Medium)
        }
    }
    SwipeToDismissBox(
        state = state,
        enableDismissFromStartToEnd = removable,
        enableDismissFromEndToStart = removable,
        backgroundContent = DetailItemContent(state, 0) as @Composable RowScope.() -> Unit,
        content = DetailItemSlotContent(row as Function2<*, *, *>, 0) as @Composable RowScope.() -> Unit
    )
}

/**
 * A swipe's confirmation: any full swipe asks the caller to remove the row. It answers false, so
 * the row slides back.
 */
fun onDismissValueChange(onRemove: () -> Unit, value: SwipeToDismissBoxValue): Any {
    if (value != SwipeToDismissBoxValue.Settled) onRemove()
    return false
}

// The row inside the swipe box
@Composable
fun swipeBoxContent(content: @Composable () -> Unit, scope: RowScope): Any {
    content()
    return Unit
}

@Composable
fun swipeBoxDefault(content: @Composable () -> Unit, scope: RowScope): Any = swipeBoxContent(content, scope)

fun toggleState(state: MutableState<Boolean>): Any = onCardClick(state)

fun invokeAction(action: () -> Unit): Any = action()

/**
 * Behind a swiped row: the red fill with the "Remove" label on the side the row uncovers, at the
 * start for a swipe to the right, at the end for a swipe to the left.
 */
@Composable
fun swipeBackgroundIcons(state: SwipeToDismissBoxState, scope: RowScope): Any {
    Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(6.mdp)).background(Red).padding(horizontal = 15.mdp)) {
        RemoveLabel(
            visible = state.dismissDirection == SwipeToDismissBoxValue.StartToEnd,
            modifier = Modifier.align(Alignment.CenterStart),
            content = `ComposableSingletons$DetailItemKt`.`lambda$975207616`
        )
        RemoveLabel(
            visible = state.dismissDirection == SwipeToDismissBoxValue.EndToStart,
            modifier = Modifier.align(Alignment.CenterEnd),
            content = `ComposableSingletons$DetailItemKt`.`lambda$-387560984`
        )
    }
    return Unit
}

// The red fill alone
@Composable
fun swipeBackground(state: SwipeToDismissBoxState, scope: RowScope): Any {
    Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(6.mdp)).background(Red))
    return Unit
}

// Outside the row's scope, so this is the plain AnimatedVisibility
@Composable
private fun RemoveLabel(visible: Boolean, modifier: Modifier, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(visible = visible, modifier = modifier, content = content)
}

/**
 * The column titles of DetailItem rows; an empty title leaves its column out.
 */
@Composable
fun DetailHeader(quantity: String, pack: String, pcb: String, batch: String, expire: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.mdp))
            .background(Border.copy(alpha = 0.3f))
            .padding(horizontal = 10.mdp, vertical = 8.mdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DetailColumns(listOf(quantity, pack, pcb, batch, expire), Color.Gray, FontWeight.SemiBold)
    }
}

// The non-empty texts, each in an equal share of the row
@Composable
private fun RowScope.DetailColumns(texts: List<String>, color: Color, fontWeight: FontWeight) {
    texts.filter { it.isNotEmpty() }.forEach {
        MyText(
            text = it,
            modifier = Modifier.weight(1f),
            color = color,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
