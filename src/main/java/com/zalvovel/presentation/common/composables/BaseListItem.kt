/*
 * Builds a clickable list card from up to ten optional detail models, followed by a bottom strip
 * of quantity cells and an optional trailing slot. Null models are dropped before layout, so the
 * remaining ones move up to fill the full-width slot and the paired rows in their given order.
 * ModelRow lays out each pair in equal shares, and QuantityCell draws each strip cell with its
 * icon and "title: value" text. The buildListItem family ignores its flags and always draws one
 * two-card ModelRow. The invoke functions only call the lambda they receive.
 */
package com.zalvovel.presentation.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import com.zalvovel.ui.theme.PrimaryDark

/**
 * A list card: the first model across the full width, the others two to a row, then a strip with
 * the quantity, the second quantity (a button when onActionClick is set) and the trailing content.
 * The second quantity cell is left out while both its title and value are empty.
 */
@Composable
fun BaseListItem(
    onClick: () -> Unit,
    model1: BaseListItemModel? = null,
    model2: BaseListItemModel? = null,
    model3: BaseListItemModel? = null,
    model4: BaseListItemModel? = null,
    model5: BaseListItemModel? = null,
    model6: BaseListItemModel? = null,
    model7: BaseListItemModel? = null,
    model8: BaseListItemModel? = null,
    model9: BaseListItemModel? = null,
    model10: BaseListItemModel? = null,
    quantity: String = "",
    quantityTitle: String = "",
    @DrawableRes quantityIcon: Int = R.drawable.vuesax_outline_box_tick,
    secondQuantity: String = "",
    secondQuantityTitle: String = "",
    @DrawableRes secondQuantityIcon: Int = R.drawable.box,
    onActionClick: (() -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = `ComposableSingletons$BaseListItemKt`.`lambda$946796368`,
    extraContent: (@Composable () -> Unit)? = null
) {
    // listOfNotNull keeps the order and closes gaps: if only model2, model5 and model7 are given,
    // model2 gets the full-width card and model5 and model7 share the first row.
    val models = listOfNotNull(model1, model2, model3, model4, model5, model6, model7, model8, model9, model10)
    // Padding comes before background and clickable, so the white fill and the touch area both sit
    // inside the 6.mdp inset, while the shadow follows the outer rounded shape.
    Column(
        modifier = Modifier
            .shadow(elevation = 1.mdp, shape = RoundedCornerShape(6.mdp))
            .fillMaxWidth()
            .padding(6.mdp)
            .background(Color.White)
            .clickable(onClick = ItemActionLambda(onClick, 3) as () -> Unit)
    ) {
        // Only the detail models get this 15.mdp inset; the quantity strip lies outside it, so it
        // spans the card's full inner width.
        Column(modifier = Modifier.padding(15.mdp)) {
            // With no models at all, nothing is drawn here and drop(1) below is empty too, so only
            // extraContent and the strip remain.
            models.firstOrNull()?.let {
                DetailCard(title = it.title, value = it.value, color = it.style, icon = it.icon)
            }
            // With six models, the rows are [2,3], [4,5] and [6]; a lone last model fills its row
            // by itself through ModelRow's weight.
            models.drop(1).chunked(2).forEach { pair ->
                Spacer(modifier = Modifier.size(8.mdp))
                // The spacer goes before each row, not after it, so no gap is left below the last
                // row.
                ModelRow(pair)
            }
            extraContent?.let {
                // extraContent gets the same 8.mdp gap as the model rows, after all of them.
                Spacer(modifier = Modifier.size(8.mdp))
                it()
            }
        }
        // The 45.mdp strip height matches the height that QuantityCell and the trailing row set
        // for themselves.
        Row(modifier = Modifier.fillMaxWidth().height(45.mdp)) {
            // The first cell is always drawn; with an empty quantity and title it shows only the
            // icon and blank text.
            QuantityCell(
                modifier = Modifier.weight(1f).background(Primary),
                title = quantityTitle,
                value = quantity,
                icon = quantityIcon,
                color = Color.White
            )
            if (secondQuantityTitle.isNotEmpty() || secondQuantity.isNotEmpty()) {
                // The `?: {}` gives clickable a no-op when onActionClick is null, and enabled =
                // false stops that cell from reacting to taps.
                QuantityCell(
                    modifier = Modifier
                        .weight(1f)
                        .background(PrimaryContainer)
                        .clickable(
                            enabled = onActionClick != null,
                            onClick = onActionClick?.let { ItemActionLambda(it, 2) as () -> Unit } ?: {}
                        ),
                    title = secondQuantityTitle,
                    value = secondQuantity,
                    icon = secondQuantityIcon,
                    color = PrimaryDark
                )
            }
            // The default trailingContent is not null, so this section appears unless a caller
            // passes null explicitly.
            trailingContent?.let {
                // This row has no weight, so it takes its content's width and the weighted cells
                // split the rest equally.
                Row(
                    modifier = Modifier
                        .background(Primary.copy(alpha = 0.1f))
                        .padding(horizontal = 10.mdp)
                        .height(45.mdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    it()
                }
            }
        }
    }
}

// Two models side by side, each in an equal share of the row
@Composable
private fun ModelRow(pair: List<BaseListItemModel>) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The spacer goes only between entries; a one-entry list gets no gap, and its weight(1f)
        // makes it fill the whole row.
        pair.forEachIndexed { index, it ->
            if (index > 0) Spacer(modifier = Modifier.size(5.mdp))
            DetailCard(
                title = it.title,
                value = it.value,
                modifier = Modifier.weight(1f),
                color = it.style,
                icon = it.icon
            )
        }
    }
}

// The click wrappers of the item's actions (ItemActionLambda routes to these)
fun invokeLeading(action: () -> Unit): Any = action()

/**
 * Like invokeLeading, each of these calls its argument once and returns that call's result (Unit
 * for a () -> Unit) typed as Any.
 */
fun invokeTrailing(action: () -> Unit): Any = action()

fun invokeSecondary(onActionClick: () -> Unit): Any = onActionClick()

fun invokePrimary(onClick: () -> Unit): Any = onClick()

fun invokeTertiary(action: () -> Unit): Any = action()

// An expandable item's tap (ActionLambda routes to it)
fun onItemClick(expanded: MutableState<Boolean>): Any = onCardClick(expanded)

/**
 * A pair of models shown as one row of the item, the same in each of its animated sections
 * (ListItemContentLambda routes to these); the flags don't change the row.
 */
@Composable
fun buildListItem(
    selected: Boolean,
    model: BaseListItemModel,
    enabled: Boolean,
    isChecked: Boolean,
    secondaryModel: BaseListItemModel,
    scope: AnimatedVisibilityScope
): Any {
    // listOf always gives two entries, so this draws two half-width cards with a 5.mdp gap between
    // them.
    ModelRow(listOf(model, secondaryModel))
    return Unit
}

/**
 * Forwards every argument unchanged, so it draws the same row as buildListItem.
 */
@Composable
fun buildSelectableItem(selected: Boolean, model: BaseListItemModel, enabled: Boolean, isChecked: Boolean, secondaryModel: BaseListItemModel, scope: AnimatedVisibilityScope): Any =
    buildListItem(selected, model, enabled, isChecked, secondaryModel, scope)

/**
 * Also forwards unchanged to buildListItem.
 */
@Composable
fun buildCheckableItem(selected: Boolean, model: BaseListItemModel, enabled: Boolean, isChecked: Boolean, secondaryModel: BaseListItemModel, scope: AnimatedVisibilityScope): Any =
    buildListItem(selected, model, enabled, isChecked, secondaryModel, scope)

// "title: value" next to its icon, filling the cell's height
@Composable
private fun QuantityCell(modifier: Modifier, title: String, value: String, @DrawableRes icon: Int, color: Color) {
    // The caller's modifier comes first, so its weight and background cover the horizontal padding
    // too.
    Row(
        modifier = modifier.height(45.mdp).padding(horizontal = 10.mdp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint recolors the drawable to the text color: white on Primary in the first cell,
        // PrimaryDark on PrimaryContainer in the second.
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(28.mdp),
            tint = color
        )
        Spacer(modifier = Modifier.width(7.mdp))
        // A title of "Qty" and a value of "5" give "Qty: 5"; an empty title gives just "5", with
        // no leading colon.
        MyText(
            text = if (title.isNotEmpty()) "$title: $value" else value,
            color = color,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
