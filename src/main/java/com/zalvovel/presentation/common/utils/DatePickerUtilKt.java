/*
 * Builds the list of day entries for a given month and year. calculateDayOfMonths builds four
 * candidate lists on every call, holding 31, 30, 29 and 28 DayOfMonth entries. It then returns one
 * of them chosen by the month number, and for month 2 the leap-year check picks between 29 and 28
 * entries.
 */
package com.zalvovel.presentation.common.utils;

import android.icu.util.GregorianCalendar;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;

public final class DatePickerUtilKt {
    /**
     * Month is one-based. For example, month 2 in a leap year yields 29 entries, and month 4
     * yields 30 whatever the year.
     */
    public static final List<DayOfMonth> calculateDayOfMonths(int month, int year) {
        List<DayOfMonth> daysOfMonth;
        List<DayOfMonth> list2;
        // isLeapYear uses only the year argument, not the calendar's current date, so a fresh
        // calendar is enough here.
        boolean leapYear = new GregorianCalendar().isLeapYear(year);
        IntRange range = new IntRange(1, 31);
        // IntRange is not a Collection, so collectionSizeOrDefault returns the fallback 10 as the
        // initial capacity, and the list grows past it as entries are added.
        ArrayList<DayOfMonth> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            int day = it.nextInt();
            // Each entry holds the day's text, the day number and that number minus one. For
            // example, day 5 becomes ("5", 5, 4).
            arrayList.add(new DayOfMonth(String.valueOf(day), day, day - 1));
        }
        // The same construction is repeated for 30, 29 and 28 days, and all four lists are built
        // even though only one is returned.
        IntRange range2 = new IntRange(1, 30);
        ArrayList<DayOfMonth> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range2, 10));
        IntIterator it2 = range2.iterator();
        while (it2.hasNext()) {
            int day2 = it2.nextInt();
            arrayList2.add(new DayOfMonth(String.valueOf(day2), day2, day2 - 1));
        }
        IntRange range3 = new IntRange(1, 29);
        ArrayList<DayOfMonth> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range3, 10));
        IntIterator it3 = range3.iterator();
        while (it3.hasNext()) {
            int day3 = it3.nextInt();
            arrayList3.add(new DayOfMonth(String.valueOf(day3), day3, day3 - 1));
        }
        // This 28-day list is the February result for years that are not leap years.
        IntRange range4 = new IntRange(1, 28);
        ArrayList<DayOfMonth> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range4, 10));
        IntIterator it4 = range4.iterator();
        while (it4.hasNext()) {
            int day4 = it4.nextInt();
            arrayList4.add(new DayOfMonth(String.valueOf(day4), day4, day4 - 1));
        }
        // Months 1, 3, 5, 7, 8, 10 and 12 take the list built from 1..31.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            daysOfMonth = arrayList;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            // Months 4, 6, 9 and 11 take the 30-day list.
            daysOfMonth = arrayList2;
        } else {
            // Any month outside 1 to 12, such as 0 or 13, returns an empty list rather than a built list.
            if (month != 2) {
                list2 = CollectionsKt.emptyList();
                return list2;
            }
            // A leap year picks the list of 1..29. Any other year picks the one of
            // 1..28.
            daysOfMonth = leapYear ? arrayList3 : arrayList4;
        }
        list2 = daysOfMonth;
        return list2;
    }
}
