/*
 * Builds a scroll-wheel date picker in Compose, with one snapping list per date part (day, month,
 * year) centred under a shared selection bar. LocalizedCalendar uses the current locale's language
 * to choose a layout: either labelled wheels with weighted widths, or plain columns of equal
 * width. Both layouts keep the chosen date in one remembered state. When a wheel's scroll settles,
 * it builds a candidate date, keeps it only if it lies within minDate..maxDate, reports the held
 * date through onSnappedDate, and scrolls back to the held value's index. The day list is rebuilt
 * from the held month and year, and clampDay caps the day when the month or year moves to a
 * shorter month.
 */
package calendar.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import calendar.format.DateFormatters
import calendar.i18n.rememberStrings
import calendar.model.DatePart
import calendar.model.MonthDisplayStyle
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.number

/**
 * A new date is built on each read. LocalizedCalendar and both grids take a parameter with the
 * same name, which hides this property inside their bodies.
 */
val minDate: LocalDate
    get() = LocalDate(1970, 1, 1)

/**
 * This is a strict comparison, so equal dates are neither after nor before each other. Because of
 * that, the grids' range checks accept minDate and maxDate themselves.
 */
fun LocalDate.isAfter(other: LocalDate): Boolean = this > other

fun LocalDate.isBefore(other: LocalDate): Boolean = this < other

/**
 * The defaults read the current MaterialTheme, so this must be called during composition. The
 * shape is rounded by 16 percent, the fill is primary at 20% alpha, and the border is 1.dp in
 * primary.
 */
@Composable
fun defaultItemParams(
    enabled: Boolean = true,
    shape: CornerBasedShape = RoundedCornerShape(16),
    color: Color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
    border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
): MonthSelectableStyle = MonthSelectableStyle(enabled, shape, color, border)

/**
 * Draws one wheel of single-line texts with no label. The item count is texts.size, so startIndex
 * and the index given to onScrollFinished are positions in texts.
 */
@Composable
fun DayStrip(
    modifier: Modifier = Modifier,
    startIndex: Int,
    size: DpSize,
    texts: List<String>,
    rowCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    style: MonthSelectableStyle,
    onScrollFinished: (snappedIndex: Int) -> Int?,
) {
    SelectableCell(
        modifier = modifier,
        startIndex = startIndex,
        count = texts.size,
        rowCount = rowCount,
        size = size,
        style = style,
        onScrollFinished = onScrollFinished,
    ) { index ->
        Text(
            text = texts[index],
            style = textStyle,
            color = textColor,
            maxLines = 1,
        )
    }
}

/**
 * Draws a wheel with an optional unit label beside the centred value. An empty label means no
 * label is drawn and no end padding is reserved. texts must not be empty, because the last entry
 * is measured.
 */
@Composable
fun LabeledItem(
    modifier: Modifier,
    startIndex: Int,
    size: DpSize,
    texts: List<String>,
    rowCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    label: String,
    labelTextStyle: TextStyle = textStyle,
    labelTextColor: Color = textColor,
    labelSpacing: Dp,
    style: MonthSelectableStyle,
    onScrollFinished: (snappedIndex: Int) -> Int?,
) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The label's rendered width is converted to dp so it can be reserved as end padding on every
    // item.
    val labelWidth = remember(label, labelTextStyle) {
        if (label.isNotEmpty()) {
            with(density) { textMeasurer.measure(label, labelTextStyle).size.width.toDp() }
        } else {
            0.dp
        }
    }
    // The last entry's width is the width the label is placed after. It is measured again only
    // when textStyle changes.
    val textWidth = remember(textStyle) {
        with(density) { textMeasurer.measure(texts.last(), textStyle).size.width.toDp() }
    }
    // Example: text width 30.dp, label width 20.dp, spacing 4.dp. Each item gets 24.dp of end
    // padding, so its text spans -27..3.dp from the centre. The label node is 34.dp of padding
    // plus 20.dp of text, centred, so the label text spans 7..27.dp. That leaves exactly the 4.dp
    // spacing between them.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        SelectableCell(
            startIndex = startIndex,
            count = texts.size,
            rowCount = rowCount,
            size = size,
            style = style,
            onScrollFinished = onScrollFinished,
        ) { index ->
            // Items make room for the label so that text and label sit together around the center
            Text(
                text = texts[index],
                modifier = Modifier.padding(end = if (label.isNotEmpty()) labelWidth + labelSpacing else 0.dp),
                style = textStyle,
                color = textColor,
                maxLines = 1,
            )
        }
        // The label sits outside the list, so it stays fixed while the values scroll past it.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = textWidth + labelSpacing),
                color = labelTextColor,
                maxLines = 1,
                style = labelTextStyle,
            )
        }
    }
}

/**
 * A vertical snapping wheel of count items, each one row of size.height / rowCount.
 * onScrollFinished receives the item resting in the middle row. It returns an index to jump to, or
 * null to stay where the wheel is.
 */
@Composable
fun SelectableCell(
    modifier: Modifier = Modifier,
    startIndex: Int,
    count: Int,
    rowCount: Int,
    size: DpSize,
    style: MonthSelectableStyle,
    onScrollFinished: (snappedIndex: Int) -> Int?,
    content: @Composable (index: Int) -> Unit,
) {
    // The wheel opens with startIndex already at the scroll position, so no initial scroll
    // animation is needed.
    val lazyListState = rememberLazyListState(startIndex)
    // Snap flinging makes every fling stop on an item boundary, so a settled wheel always has
    // exactly one item in the middle row.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState)
    val isScrollInProgress = lazyListState.isScrollInProgress

    // Once scrolling stops, report the snapped item and jump to the index the callback returns
    LaunchedEffect(isScrollInProgress, count) {
        // The effect also runs on first composition and whenever count changes, for example when
        // the day list shrinks from 31 to 28. So the callback can fire without any user scroll.
        if (!isScrollInProgress) {
            // The top content padding equals the rows above the middle one, so the item at the
            // first visible index is the one shown in the middle row.
            onScrollFinished(lazyListState.firstVisibleItemIndex)?.let {
                lazyListState.scrollToItem(it)
            }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Drawn before the list, so the bar lies underneath the values. It is one row high and
        // centred over the middle row.
        if (style.enabled().value) {
            Surface(
                modifier = Modifier.size(size.width, size.height / rowCount),
                shape = style.shape().value,
                color = style.color().value,
                border = style.border().value,
            ) {}
        }
        // Example: height 200.dp and rowCount 5 give 40.dp rows. The padding is then 40.dp * 2 =
        // 80.dp, so item 0 can rest in the 80–120.dp band under the bar. (rowCount - 1) / 2 uses
        // integer division.
        LazyColumn(
            modifier = Modifier
                .height(size.height)
                .width(size.width),
            state = lazyListState,
            // Padding of half the rows keeps the selected item in the middle row
            contentPadding = PaddingValues(vertical = size.height / rowCount * ((rowCount - 1) / 2)),
            flingBehavior = flingBehavior,
        ) {
            // Each item is exactly one row tall, which the padding arithmetic and snapping rely
            // on.
            items(count) { index ->
                Box(
                    modifier = Modifier
                        .height(size.height / rowCount)
                        .width(size.width),
                    contentAlignment = Alignment.Center,
                ) {
                    content(index)
                }
            }
        }
    }
}

/**
 * Forwards every argument unchanged to one of the two grids. The choice is made again on each
 * composition from the current locale.
 */
@Composable
fun LocalizedCalendar(
    modifier: Modifier,
    startDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    yearsRange: IntRange?,
    dateFormatter: DateFormatters,
    size: DpSize,
    rowCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    selectorStyle: MonthSelectableStyle,
    onSnappedDate: (snappedDate: LocalDate) -> Unit,
) {
    // Languages in [languages] get the layout with unit labels next to the wheels
    val language = Locale.current.language
    if (language in languages) {
        LocalizedDateGrid(modifier,
            startDate,
            minDate,
            maxDate,
            yearsRange,
            dateFormatter,
            size,
            rowCount,
            textStyle,
            textColor,
            selectorStyle,
            onSnappedDate)
    } else {
        ColumnedDateGrid(modifier,
            startDate,
            minDate,
            maxDate,
            yearsRange,
            dateFormatter,
            size,
            rowCount,
            textStyle,
            textColor,
            selectorStyle,
            onSnappedDate)
    }
}

/**
 * Returns the same instance when the day already matches. Otherwise it builds a date in the same
 * year and month, which throws if that month has no such day. Callers therefore pass days taken
 * from the current month's list.
 */
fun LocalDate.withDayOfMonth(day: Int): LocalDate {
    return if (this.dayOfMonth == day) this
    else LocalDate(year, month, day)
}

/**
 * Gives one DayValue per day of the month: formatted text, day number, and zero-based index. The
 * list is remembered per month, year and formatter.
 */
@Composable
fun buildDays(
    month: Int,
    year: Int,
    dateFormatter: DateFormatters,
): List<DayValue> = remember(month, year, dateFormatter) {
    // Example: month 2 of 2024 gives 29 entries with indices 0..28. Any month outside 1..12 raises
    // an error.
    val daysInMonth = when (month) {
        1, 3, 5, 7, 8, 10, 12 -> 31
        4, 6, 9, 11 -> 30
        2 -> {
            // Building the date validates year and month before the leap test. Its year is the
            // same as year.
            val leapCheckYear = LocalDate(year, month, 1).year
            // Uses the Gregorian rule. For example, 2024 and 2000 give 29 days, while 1900 gives
            // 28.
            if (leapCheckYear % 4 == 0 && (leapCheckYear % 100 != 0 || leapCheckYear % 400 == 0)) 29 else 28
        }
        else -> error("Invalid month number: $month")
    }
    (1..daysInMonth).map { day ->
        DayValue(dateFormatter.formatDay(day), day, day - 1)
    }
}

/**
 * Gives 12 MonthValue entries, values 1..12 and indices 0..11, keyed on the formatter and width.
 */
@Composable
fun buildMonths(
    width: Dp,
    dateFormatter: DateFormatters,
): List<MonthValue> = remember(dateFormatter, width) {
    (1..12).map { month ->
        val monthName = dateFormatter.formatMonth(Month(month), dateFormatter.monthDisplayStyle)
        // Both name forms are produced for every month. With width 150.dp, the test 50.dp < 55.dp
        // picks the short form. LocalizedDateGrid passes 0.dp, so it always gets short names.
        val shortMonthName = dateFormatter.formatMonth(Month(month), MonthDisplayStyle.SHORT)
        // Narrow columns fall back to short month names
        MonthValue(if (width / 3 < 55.dp) shortMonthName else monthName, month, month - 1)
    }
}

/**
 * A null yearsRange gives null, and both grids then show no year wheel.
 */
@Composable
fun buildYears(
    yearsRange: IntRange?,
    dateFormatter: DateFormatters,
): List<YearValue>? = remember(yearsRange, dateFormatter) {
    // Each index is the year's position in the range. For example, 2000..2002 gives indices 0, 1
    // and 2.
    yearsRange?.map { year ->
        YearValue(dateFormatter.formatYear(year), year, yearsRange.indexOf(year))
    }
}

/**
 * Caps day at the length of the target month, so a change of month or year still yields a valid
 * date. Example: 31 with month 2 of 2023 gives February 28. 29 with month 2 of 2024 stays 29.
 * Months with 31 days pass day through unchanged.
 */
fun clampDay(
    year: Int, month: Int, day: Int
): LocalDate {
    val clampedDay = when (month) {
        2 -> {
            val isLeap = (year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)
            day.coerceAtMost(if (isLeap) 29 else 28)
        }

        4, 6, 9, 11 -> day.coerceAtMost(30)
        else -> day
    }
    return LocalDate(year, month, clampedDay)
}

/**
 * Lays out the wheels in dateOrder.parts order inside one row, each with an optional unit label.
 * Days and months get weight 1 and years weight 1.4. For example, 340.dp gives 100, 100 and
 * 140.dp.
 */
@Composable
fun LocalizedDateGrid(
    modifier: Modifier,
    startDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    yearsRange: IntRange?,
    dateFormatter: DateFormatters,
    size: DpSize,
    rowCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    selectorStyle: MonthSelectableStyle,
    onSnappedDate: (snappedDate: LocalDate) -> Unit,
) {
    // The unit label texts come from strings for the current language.
    val strings = rememberStrings(Locale.current.language).strings
    // Remembered without a key, so a later change to startDate does not reset the held date.
    val snappedDate = remember { mutableStateOf(startDate) }
    // The day wheel's length follows the held month and year. When it changes, SelectableCell
    // reports again, because its effect is keyed on count.
    val days = buildDays(snappedDate.value.month.number, snappedDate.value.year, dateFormatter)
    val labels = dateFormatter.labels
    val months = buildMonths(0.dp, dateFormatter)
    val years = buildYears(yearsRange, dateFormatter)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A single bar spans the whole row. Each wheel is given defaultItemParams(enabled =
        // false), so no wheel draws its own bar.
        if (selectorStyle.enabled().value) {
            Surface(
                modifier = Modifier.size(size.width, size.height / rowCount),
                shape = selectorStyle.shape().value,
                color = selectorStyle.color().value,
                border = selectorStyle.border().value,
            ) {}
        }
        // The row is given the full picker width, and the weights share it among the wheels.
        Row(
            modifier = Modifier.width(size.width),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Parts content
            dateFormatter.dateOrder.parts.forEach { part ->
                when (part) {
                    DatePart.Days -> {
                        // The width is passed as unbounded so that the weighted slot, not a fixed
                        // size, decides how wide this wheel is.
                        LabeledItem(
                            modifier = Modifier.weight(1f),
                            size = DpSize(Dp.Infinity, size.height),
                            texts = days.map { it.text },
                            rowCount = rowCount,
                            textStyle = textStyle,
                            textColor = textColor,
                            label = if (labels.showDayLabel) strings.dayLabel else "",
                            labelSpacing = labels.dayLabelSpacing,
                            style = defaultItemParams(enabled = false),
                            startIndex = days.find { it.value == startDate.dayOfMonth }?.index ?: 0,
                            onScrollFinished = { snappedIndex ->
                                val newDayOfMonth = days.find { it.index == snappedIndex }?.value
                                newDayOfMonth?.let {
                                    // The day comes from the list built for the held month, so
                                    // withDayOfMonth always finds it in that month.
                                    val newDate = snappedDate.value.withDayOfMonth(it)
                                    // Out-of-range candidates are dropped. The held date is still
                                    // reported, and the returned index scrolls the wheel back.
                                    // Example: maxDate 2024-03-10, held date the 5th, wheel
                                    // settles on 15. The held date stays the 5th, index 4 is
                                    // returned, and the wheel returns to 5.
                                    if (!newDate.isBefore(minDate) && !newDate.isAfter(maxDate)) {
                                        snappedDate.value = newDate
                                    }
                                    // This is reported on every settle, including the initial one
                                    // and rejected ones, so the caller may receive the same date
                                    // repeatedly.
                                    onSnappedDate(snappedDate.value)
                                }
                                days.find { it.value == snappedDate.value.dayOfMonth }?.index
                            },
                        )
                    }

                    DatePart.Months -> {
                        LabeledItem(
                            modifier = Modifier.weight(1f),
                            size = DpSize(Dp.Infinity, size.height),
                            texts = months.map { it.text },
                            rowCount = rowCount,
                            textStyle = textStyle,
                            textColor = textColor,
                            label = if (labels.showMonthLabel) strings.monthLabel else "",
                            labelSpacing = labels.monthLabelSpacing,
                            style = defaultItemParams(enabled = false),
                            startIndex = months.find { it.value == startDate.month.number }?.index ?: 0,
                            onScrollFinished = { snappedIndex ->
                                val newMonth = months.find { it.index == snappedIndex }?.value
                                newMonth?.let {
                                    // Example: the held date is January 31 and the wheel settles
                                    // on February 2023. The day is capped to 28, giving February
                                    // 28 before the range check.
                                    val newDate = clampDay(snappedDate.value.year, it, snappedDate.value.dayOfMonth)
                                    if (!newDate.isBefore(minDate) && !newDate.isAfter(maxDate)) {
                                        snappedDate.value = newDate
                                    }
                                    onSnappedDate(snappedDate.value)
                                }
                                months.find { it.value == snappedDate.value.month.number }?.index
                            },
                        )
                    }

                    DatePart.Years -> {
                        // A null years list removes the year wheel entirely, leaving only the
                        // parts with data.
                        years?.let {
                            LabeledItem(
                                modifier = Modifier.weight(1.4f),
                                size = DpSize(Dp.Infinity, size.height),
                                texts = years.map { it.text },
                                rowCount = rowCount,
                                textStyle = textStyle,
                                textColor = textColor,
                                label = if (labels.showYearLabel) strings.yearLabel else "",
                                labelSpacing = labels.yearLabelSpacing,
                                style = defaultItemParams(enabled = false),
                                startIndex = years.find { it.value == startDate.year }?.index ?: 0,
                                onScrollFinished = { snappedIndex ->
                                    val newYear = years.find { it.index == snappedIndex }?.value
                                    newYear?.let {
                                        // A year change keeps month and day but re-caps the day.
                                        // For example, February 29 of 2024 moved to 2023 becomes
                                        // February 28.
                                        val newDate = clampDay(it, snappedDate.value.month.number, snappedDate.value.dayOfMonth)
                                        if (!newDate.isBefore(minDate) && !newDate.isAfter(maxDate)) {
                                            snappedDate.value = newDate
                                        }
                                        onSnappedDate(snappedDate.value)
                                    }
                                    years.find { it.value == snappedDate.value.year }?.index
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the wheels as equal-width unlabelled columns in dateOrder.parts order. The date
 * handling is identical to LocalizedDateGrid: one held date, a range check on each settle, and a
 * scroll back to the held value.
 */
@Composable
fun ColumnedDateGrid(
    modifier: Modifier,
    startDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    yearsRange: IntRange?,
    dateFormatter: DateFormatters,
    size: DpSize,
    rowCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    selectorStyle: MonthSelectableStyle,
    onSnappedDate: (snappedDate: LocalDate) -> Unit,
) {
    // The year column is counted only when a years range is given. For example, 300.dp gives
    // 100.dp per column with years and 150.dp without.
    val columnCount = if (yearsRange == null) 2 else 3
    val itemWidth = size.width / columnCount
    val snappedDate = remember { mutableStateOf(startDate) }
    val days = buildDays(snappedDate.value.month.number, snappedDate.value.year, dateFormatter)
    // The full width is passed, so the short-name test compares width / 3 against 55.dp even when
    // only two columns are shown.
    val months = buildMonths(size.width, dateFormatter)
    val years = buildYears(yearsRange, dateFormatter)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // As in the labelled layout, only this row-wide bar is drawn, and each strip's own bar is
        // disabled.
        if (selectorStyle.enabled().value) {
            Surface(
                modifier = Modifier.size(size.width, size.height / rowCount),
                shape = selectorStyle.shape().value,
                color = selectorStyle.color().value,
                border = selectorStyle.border().value,
            ) {}
        }
        Row {
            dateFormatter.dateOrder.parts.forEach { part ->
                when (part) {
                    DatePart.Days -> {
                        // DayStrip serves all three parts here; only the texts and callbacks
                        // differ.
                        DayStrip(
                            size = DpSize(itemWidth, size.height),
                            texts = days.map { it.text },
                            rowCount = rowCount,
                            textStyle = textStyle,
                            textColor = textColor,
                            style = defaultItemParams(enabled = false),
                            startIndex = days.find { it.value == startDate.dayOfMonth }?.index ?: 0,
                            onScrollFinished = { snappedIndex ->
                                val newDayOfMonth = days.find { it.index == snappedIndex }?.value
                                newDayOfMonth?.let {
                                    // The held date changes only when the candidate lies within
                                    // minDate..maxDate, both ends included.
                                    val newDate = snappedDate.value.withDayOfMonth(it)
                                    if (!newDate.isBefore(minDate) && !newDate.isAfter(maxDate)) {
                                        snappedDate.value = newDate
                                    }
                                    onSnappedDate(snappedDate.value)
                                }
                                days.find { it.value == snappedDate.value.dayOfMonth }?.index
                            },
                        )
                    }

                    DatePart.Months -> {
                        DayStrip(
                            size = DpSize(itemWidth, size.height),
                            texts = months.map { it.text },
                            rowCount = rowCount,
                            textStyle = textStyle,
                            textColor = textColor,
                            style = defaultItemParams(enabled = false),
                            startIndex = months.find { it.value == startDate.month.number }?.index ?: 0,
                            onScrollFinished = { snappedIndex ->
                                val newMonth = months.find { it.index == snappedIndex }?.value
                                newMonth?.let {
                                    // The day is capped before the range check, so moving from a
                                    // 31st into a 30-day month lands on the 30th.
                                    val newDate = clampDay(snappedDate.value.year, it, snappedDate.value.dayOfMonth)
                                    if (!newDate.isBefore(minDate) && !newDate.isAfter(maxDate)) {
                                        snappedDate.value = newDate
                                    }
                                    onSnappedDate(snappedDate.value)
                                }
                                months.find { it.value == snappedDate.value.month.number }?.index
                            },
                        )
                    }

                    DatePart.Years -> {
                        // The column is skipped when yearsRange is null, matching the two-column
                        // width computed above.
                        years?.let {
                            DayStrip(
                                size = DpSize(itemWidth, size.height),
                                texts = years.map { it.text },
                                rowCount = rowCount,
                                textStyle = textStyle,
                                textColor = textColor,
                                style = defaultItemParams(enabled = false),
                                startIndex = years.find { it.value == startDate.year }?.index ?: 0,
                                onScrollFinished = { snappedIndex ->
                                    val newYear = years.find { it.index == snappedIndex }?.value
                                    newYear?.let {
                                        // Year changes re-cap the day the same way as in the
                                        // labelled layout, then apply the same range check.
                                        val newDate = clampDay(it, snappedDate.value.month.number, snappedDate.value.dayOfMonth)
                                        if (!newDate.isBefore(minDate) && !newDate.isAfter(maxDate)) {
                                            snappedDate.value = newDate
                                        }
                                        onSnappedDate(snappedDate.value)
                                    }
                                    years.find { it.value == snappedDate.value.year }?.index
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
