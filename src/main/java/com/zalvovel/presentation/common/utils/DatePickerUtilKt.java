package com.zalvovel.presentation.common.utils;

import Q3.n_2;
import Q3.s_2;
import Q3.v_2;

import android.icu.util.GregorianCalendar;

import i4.b_2;
import i4.c_2;
import i4.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the day choices for a month picker. Months are numbered 1 to 12, with February as 2.
 */
public final class DatePickerUtilKt {
    /**
     * All four candidate lists are built on every call and only one is returned, so the cost is
     * the same for every month.
     */
    public static final List<DayOfMonth> calculateDayOfMonths(int month, int year) {
        List<DayOfMonth> daysOfMonth;
        List<DayOfMonth> list2;
        // The leap status comes from android.icu GregorianCalendar for the given year. It only
        // affects month 2.
        boolean leapYear = new GregorianCalendar().isLeapYear(year);
        b_2 range = new d_2(1, 31, 1);
        ArrayList<DayOfMonth> arrayList = new ArrayList<>(n_2.Z(range));
        Iterator it = range.iterator();
        while (((c_2) it).f) {
            int day = ((v_2) it).nextInt();
            // Each entry holds the day as text, as a number and as a zero-based index. Day 5 gives
            // "5", 5 and 4.
            arrayList.add(new DayOfMonth(String.valueOf(day), day, day - 1));
        }
        b_2 range2 = new d_2(1, 30, 1);
        ArrayList<DayOfMonth> arrayList2 = new ArrayList<>(n_2.Z(range2));
        Iterator it2 = range2.iterator();
        while (((c_2) it2).f) {
            int day2 = ((v_2) it2).nextInt();
            arrayList2.add(new DayOfMonth(String.valueOf(day2), day2, day2 - 1));
        }
        b_2 range3 = new d_2(1, 29, 1);
        ArrayList<DayOfMonth> arrayList3 = new ArrayList<>(n_2.Z(range3));
        Iterator it3 = range3.iterator();
        while (((c_2) it3).f) {
            int day3 = ((v_2) it3).nextInt();
            arrayList3.add(new DayOfMonth(String.valueOf(day3), day3, day3 - 1));
        }
        b_2 range4 = new d_2(1, 28, 1);
        ArrayList<DayOfMonth> arrayList4 = new ArrayList<>(n_2.Z(range4));
        Iterator it4 = range4.iterator();
        while (((c_2) it4).f) {
            int day4 = ((v_2) it4).nextInt();
            arrayList4.add(new DayOfMonth(String.valueOf(day4), day4, day4 - 1));
        }
        // Months 1, 3, 5, 7, 8, 10 and 12 take the list built from d_2(1, 31, 1).
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            daysOfMonth = arrayList;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            daysOfMonth = arrayList2;
        } else {
            // Any month outside 1 to 12, such as 0 or 13, returns s_2.d rather than a built list.
            if (month != 2) {
                list2 = s_2.d;
                return list2;
            }
            // A leap year picks the list from d_2(1, 29, 1). Any other year picks the one from
            // d_2(1, 28, 1).
            daysOfMonth = leapYear ? arrayList3 : arrayList4;
        }
        list2 = daysOfMonth;
        return list2;
    }
}
