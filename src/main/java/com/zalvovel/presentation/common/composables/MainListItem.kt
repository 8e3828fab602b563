/*
 * Renders a clickable list card in Jetpack Compose. The card has an optional header with a title
 * chip and a subtitle, then up to five detail cards built from BaseListItemModel values, then an
 * optional colored summary strip. The detail cards are laid out as one full-width card followed by
 * two rows of pairs. Each section is shown or hidden only by whether its arguments are null, so a
 * caller hides a part by passing null rather than an empty value. The strip holds up to three
 * equal-width cells: a status count, a scan count with an optional trailing branch slot, and a
 * caller-supplied source slot.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import com.zalvovel.ui.theme.PrimaryDark

/**
 * badge and tag default to empty strings, not null, so both strip cells appear unless the caller
 * passes null explicitly; an empty badge prints as "Total: " with nothing after it. The style
 * field of each model is passed to DetailCard as its color.
 */
@Composable
fun MainListItem(
    onClick: () -> Unit,
    selected:Boolean=true,
    title:String?=null,
    subtitle:String?=null,
    model:BaseListItemModel?=null,
    model1:BaseListItemModel?=null,
    model2:BaseListItemModel?=null,
    model3:BaseListItemModel?=null,
    model4:BaseListItemModel?=null,
    status:String="Total",
    icon:Int=R.drawable.vuesax_outline_box_tick,
    badge:String?="",
    scan:String="Scan",
    tagIcon:Int?=R.drawable.box,
    tag:String?="",
    branch:(@Composable () -> Unit)?=null,
    source:(@Composable () -> Unit)?=null,
    highlighted: Boolean = true,
) {
     // Modifier order matters here: padding comes before background and clickable, so the outer
     // 6dp margin inside the shadow is neither painted white nor tappable. Clicks are enabled only
     // while selected is true, and otherwise the card does not respond to taps.
     Column(modifier= Modifier
         .shadow(elevation = 1.mdp, shape = RoundedCornerShape(6.mdp))
         .fillMaxWidth()
         .padding(6.mdp)
         .background(Color.White)
         .clickable(enabled = selected, onClick = ItemActionLambda(onClick, 11) as () -> Unit)) {
         Column(modifier = Modifier
             .fillMaxWidth()
             .background(Color.White)
             .padding(15.mdp)) {
             // The header row is emitted only if title or subtitle is present; with both null it
             // takes no space at all.
             if(title!=null||subtitle!=null) {
                 Row(
                     modifier = Modifier.fillMaxWidth(),
                     horizontalArrangement = Arrangement.SpaceBetween,
                     verticalAlignment = Alignment.CenterVertically
                 ){
                     // Because the row uses SpaceBetween, the 10dp Spacer stands in for a missing
                     // title so the subtitle still sits at the far end.
                     if(title!=null) {
                         Box(
                             modifier = Modifier
                                 .clip(RoundedCornerShape(4.mdp))
                                 .background(Primary.copy(alpha = 0.2f))
                                 .padding(horizontal = 10.mdp, vertical = 4.mdp),
                             contentAlignment = Alignment.Center
                         ) {
                             MyText(
                                 text = title,
                                 color = Primary,
                                 fontWeight = FontWeight.Bold,
                                 style = MaterialTheme.typography.labelSmall)
                         }
                     } else Spacer(modifier = Modifier.size(10.mdp))
                     // When subtitle is null, a Spacer takes its place and keeps the title chip at
                     // the start edge.
                     if(subtitle!=null) MyText(
                         text = subtitle,
                         fontWeight = FontWeight.Bold,
                         style = MaterialTheme.typography.bodyMedium) else Spacer(modifier = Modifier.size(10.mdp))
                 }
             }
             // The 10dp gap above the single full-width card appears only when that card does.
             if(model!=null)  Spacer(modifier = Modifier.size(10.mdp))
             model?.let {
                 DetailCard(
                     title = it.title,
                     value  = it.value,
                     color = it.style,
                     icon =   it.icon)
             }
             // The rows for model1/model2 and model3/model4 are always emitted. Each DetailCard
             // gets weight 1f, so a lone card spans the full width and two cards split it evenly.
             if(model1!=null||model2!=null)  Spacer(modifier = Modifier.size(8.mdp))
             Row(modifier = Modifier.fillMaxWidth()) {
                 model1?.let {
                     DetailCard(
                         title = it.title,
                         value  = it.value,
                         modifier = Modifier.weight(weight = 1f),
                         color = it.style,
                         icon =   it.icon)
                 }
                 // The 5dp gap goes between the cards only when both of the pair are present, so a
                 // single card has no stray gutter beside it.
                 if(model1!=null&&model2!=null)  Spacer(modifier = Modifier.size(5.mdp))
                 model2?.let {
                     DetailCard(
                         title = it.title,
                         value  = it.value,
                         modifier = Modifier.weight(weight = 1f),
                         color = it.style,
                         icon =   it.icon)
                 }
             }
             // Only model3 triggers this 8dp gap, so a row holding model4 alone sits directly
             // under the row above it.
             if(model3!=null)  Spacer(modifier = Modifier.size(8.mdp))
             Row(modifier = Modifier.fillMaxWidth()) {
                 model3?.let {
                     DetailCard(
                         title = it.title,
                         value  = it.value,
                         modifier = Modifier.weight(weight = 1f),
                         color = it.style,
                         icon =   it.icon)
                 }
                 if(model3!=null&&model4!=null)  Spacer(modifier = Modifier.size(5.mdp))
                 model4?.let {
                     DetailCard(
                         title = it.title,
                         value  = it.value,
                         modifier = Modifier.weight(weight = 1f),
                         color = it.style,
                         icon =   it.icon)
                 }
             }
         }

         // Summary strip: status count, scan count with optional trailing content, and an extra slot
         if(highlighted) {
             // Each present cell uses weight 1f. With all three present, each cell takes a third
             // of the width; with two present, each takes half. If every cell is absent, the Row
             // is empty.
             Row(modifier = Modifier.fillMaxWidth()) {
                 if(badge!=null) {
                     Row(
                         modifier = Modifier
                             .weight(1f)
                             .height(45.mdp)
                             .background(Primary)
                             .padding(horizontal = 10.mdp, vertical = 7.mdp),
                         horizontalArrangement = Arrangement.SpaceBetween,
                         verticalAlignment = Alignment.CenterVertically
                     ) {
                         Row(verticalAlignment = Alignment.CenterVertically) {
                             Icon(
                                 painter = painterResource(id = icon),
                                 contentDescription = "",
                                 modifier = Modifier.size(28.mdp),
                                 tint = Color.White)
                             Spacer(modifier = Modifier.width(7.mdp))
                             // A badge that parses as a number is passed through
                             // removeZeroDecimal. Anything else, such as "N/A", falls back to the
                             // raw string and gives "Total: N/A".
                             val count = badge.toDoubleOrNull()?.removeZeroDecimal() ?: badge
                             MyText(
                                 text = "$status: $count",
                                 color = Color.White,
                                 fontSize = 16.sp,
                                 fontWeight = FontWeight.SemiBold,
                                 style = MaterialTheme.typography.bodyMedium)
                         }
                     }
                 }
                 if(tag!=null)  {
                     Row(
                         modifier = Modifier
                             .weight(1f)
                             .height(45.mdp)
                             .background(PrimaryContainer)
                             .padding(horizontal = 10.mdp, vertical = 7.mdp),
                         horizontalArrangement = Arrangement.SpaceBetween,
                         verticalAlignment = Alignment.CenterVertically
                     ) {
                         Row(verticalAlignment = Alignment.CenterVertically) {
                             // Unlike icon, tagIcon is nullable; when it is null, only the 7dp
                             // Spacer comes before the text.
                             if(tagIcon!=null) {
                                 Icon(
                                     painter = painterResource(id = tagIcon),
                                     contentDescription = "",
                                     modifier = Modifier.size(28.mdp),
                                     tint = PrimaryDark)
                             }
                             Spacer(modifier = Modifier.width(7.mdp))
                             // The colon is added only when scan has text. For example, scan
                             // "Scan" with tag "N/A" gives "Scan: N/A", while an empty scan gives
                             // " N/A" and keeps the leading space.
                             val separator = if (scan.isNotEmpty()) ":" else ""
                             val count = tag.toDoubleOrNull()?.removeZeroDecimal() ?: tag
                             MyText(
                                 text = "$scan$separator $count",
                                 color = PrimaryDark,
                                 fontSize = 16.sp,
                                 fontWeight = FontWeight.SemiBold,
                                 style = MaterialTheme.typography.bodyMedium)
                         }
                         // branch follows the icon-and-text group inside a SpaceBetween row, so
                         // any content it emits is pushed to the cell's end edge.
                         branch?.invoke()
                     }
                 }
                 // This cell appears only when source is given, and the caller's content is the
                 // only thing drawn on its light Primary tint.
                 if(source!=null) {
                     Row(
                         modifier = Modifier
                             .weight(1f)
                             .height(45.mdp)
                             .background(Primary.copy(alpha = 0.1f))
                             .padding(horizontal = 10.mdp, vertical = 7.mdp),
                         horizontalArrangement = Arrangement.SpaceBetween,
                         verticalAlignment = Alignment.CenterVertically
                     ) {
                         source()
                     }
                 }
             }
         }

     }
}

/**
 * Calls onClick and returns its result. For a () -> Unit callback that result is Unit, typed here
 * as Any.
 */
fun invokeClick(onClick: () -> Unit): Any = onClick()
