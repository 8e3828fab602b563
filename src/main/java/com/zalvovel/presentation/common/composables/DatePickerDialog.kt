package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.utils.DatePickerUtilKt.calculateDayOfMonths
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import java.time.format.TextStyle
import java.util.Locale

/**
 * Picks a day on three wheels (day, month, year). selectedDate, in the yyyy-MM-dd form this
 * dialog hands back, sets the wheels; without it they start on today. The save button reports
 * the date twice, as yyyy-MM-dd and as dd/MM/yyyy for showing, then dismisses.
 */
@Composable
fun DatePickerDialog(
    onDismiss: () -> Unit,
    selectedDate: String? = null,
    yearsRange: IntRange = today().year.let { (it - 10)..(it + 20) },
    onSelect: (String, String) -> Unit
) {
    val start = selectedDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: today()
    val date = remember { mutableStateOf(start) }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.mdp))
                .background(Color.White)
                .padding(15.mdp)
        ) {
            val content = DatePickerDialogLambda(
                (start.year - yearsRange.first).coerceIn(0, yearsRange.count() - 1),
                start.monthNumber - 1,
                start.dayOfMonth - 1,
                yearsRange,
                date,
                1
            ) as @Composable ColumnScope.() -> Unit
            content()
            Row(modifier = Modifier.fillMaxWidth()) {
                MyButton(
                    modifier = Modifier.weight(1f),
                    onClick = onDismiss,
                    text = getLabelOf(stringResource(R.string.cancel)),
                    colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
                )
                Spacer(modifier = Modifier.width(10.mdp))
                MyButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        val picked = date.value
                        onSelect(
                            picked.toString(),
                            "%02d/%02d/%04d".format(picked.dayOfMonth, picked.monthNumber, picked.year)
                        )
                        onDismiss()
                    },
                    text = getLabelOf(stringResource(R.string.save))
                )
            }
        }
    }
}

private fun today(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

/**
 * The dialog's body: the wheels across the dialog's width.
 */
@Composable
fun datePickerDialogContent(
    yearStartIndex: Int,
    monthStartIndex: Int,
    dayStartIndex: Int,
    yearsRange: IntRange,
    date: MutableState<LocalDate>,
    scope: ColumnScope
): Any {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth().padding(vertical = 15.mdp),
        content = DatePickerDialogLambda(yearStartIndex, monthStartIndex, dayStartIndex, yearsRange, date, 0)
                as @Composable BoxWithConstraintsScope.() -> Unit
    )
    return Unit
}

/**
 * Day, month and year wheels, a third of the width each. Changing the month or the year keeps the
 * day when that month has it, else takes the month's last day (31 January to February gives 28
 * or 29); the day wheel is built anew whenever its number of days changes.
 */
@Composable
fun datePickerRowContent(
    yearStartIndex: Int,
    monthStartIndex: Int,
    dayStartIndex: Int,
    yearsRange: IntRange,
    date: MutableState<LocalDate>,
    scope: BoxWithConstraintsScope
): Any {
    val wheelModifier = Modifier.width(scope.maxWidth / 3)
    val months = (1..12).map { java.time.Month.of(it).getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
    val days = calculateDayOfMonths(date.value.monthNumber, date.value.year).map { it.day }
    val onDate = DropdownLambda(date, 2) as (LocalDate) -> Unit
    Row {
        key(days.size) {
            Picker(
                items = days,
                modifier = wheelModifier,
                onSelect = { onDate(withDate(date.value.year, date.value.monthNumber, it)) },
                initialIndex = date.value.dayOfMonth - 1
            )
        }
        Picker(
            items = months,
            modifier = wheelModifier,
            onSelect = { onDate(withDate(date.value.year, months.indexOf(it) + 1, date.value.dayOfMonth)) },
            initialIndex = monthStartIndex
        )
        Picker(
            items = yearsRange.toList(),
            modifier = wheelModifier,
            onSelect = { onDate(withDate(it, date.value.monthNumber, date.value.dayOfMonth)) },
            initialIndex = yearStartIndex
        )
    }
    return Unit
}

// The day is cut to the month's last day when the month is shorter
private fun withDate(year: Int, month: Int, day: Int): LocalDate =
    LocalDate(year, month, day.coerceAtMost(calculateDayOfMonths(month, year).size))

/**
 * A wheel stopped on a new date.
 */
fun onDateSelected(date: MutableState<LocalDate>, selected: LocalDate): Any {
    date.value = selected
    return Unit
}
