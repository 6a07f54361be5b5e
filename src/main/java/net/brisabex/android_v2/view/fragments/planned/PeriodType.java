/*
 * Models the repeat schedule of a plan and how its stored schedule strings are classified, shown
 * and sorted. recognizePeriodType picks a constant from the shape of the first string in a plan's
 * when list. That constant then turns each string into display text through
 * getStringRepresentation and orders strings with getComparator. The formats it relies on are: one
 * or two digits; "WD" plus one digit; "QM" plus one digit, a dash and a day; and "M" plus a month,
 * a dash and a day.
 */
package net.brisabex.android_v2.view.fragments.planned;

import java.util.Comparator;
import java.util.regex.Pattern;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.RealmString;
import net.brisabex.android_v2.view.App;

import org.joda.time.DateTime;
import org.joda.time.MonthDay;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public enum PeriodType {
    DAYLY(R.string.plan_dayly),
    WEEKLY(R.string.plan_weekly),
    MONTLY(R.string.plan_monthly),
    QUARTERLY(R.string.plan_quarterly),
    EXACT_DATE(R.string.plan_exact_day);

    /**
     * String resource id of the constant's label, returned by getResourceCode.
     */
    private int resCode;

    PeriodType(int resCode) {
        this.resCode = resCode;
    }

    /**
     * Only the first entry is inspected, and an absent, empty or unrecognised list falls back to
     * DAYLY. matches() tests the whole string, so "d" must be the entire value. For example, "WD3"
     * gives WEEKLY, while "WD12" falls through to DAYLY; "12" gives MONTLY, "QM2-15" QUARTERLY and
     * "M12-31" EXACT_DATE.
     */
    public static PeriodType recognizePeriodType(Plan planItem) {
        if (planItem.when == null || planItem.when.size() == 0) {
            return DAYLY;
        }
        RealmString realmString = planItem.when.get(0);
        if (realmString != null) {
            if (Pattern.compile("d$").matcher(realmString.getString()).matches()) {
                return DAYLY;
            } else if (Pattern.compile("WD\\d$").matcher(realmString.getString()).matches()) {
                return WEEKLY;
            } else if (Pattern.compile("^\\d{1,2}$").matcher(realmString.getString()).matches()) {
                return MONTLY;
            } else if (Pattern.compile("^QM\\d{1}-\\d{1,2}$").matcher(realmString.getString()).matches()) {
                return QUARTERLY;
            } else if (Pattern.compile("^M\\d{1,2}-\\d{1,2}$").matcher(realmString.getString()).matches()) {
                return EXACT_DATE;
            } else {
                return DAYLY;
            }
        } else {
            return DAYLY;
        }
    }

    public int getResourceCode() {
        return resCode;
    }

    public String getStringRepresentation(String periodItem) {
        switch (this) {
            case DAYLY:
                return "";
            case WEEKLY: {
                // The digit after the two-letter prefix becomes the ISO day of week, where Monday
                // is 1. The property reads back that same value, so "WD3" picks index 2 of the
                // short weekday names. A digit outside 1 to 7 makes Joda-Time throw.
                DateTime currentDay = new DateTime().withDayOfWeek(Integer.valueOf(periodItem.substring(2)));
                DateTime.Property property = currentDay.dayOfWeek();
                return App.getInstance().getResources().getStringArray(R.array.weekdays_short)[property.get() - 1];
            }
            case MONTLY:
                return periodItem;
            // For "QM2-15" this joins "2", the lowercased month label, "15" and the day label. The
            // day is taken from index 4, which assumes exactly one digit before the dash.
            case QUARTERLY: {
                return String.format("%s %s %s %s",
                        periodItem.substring(2, 3),
                        App.getInstance().getString(R.string.month).toLowerCase(),
                        periodItem.substring(4),
                        App.getInstance().getString(R.string.plan_day));
            }
            case EXACT_DATE: {
                // For "M12-31" the month is 12 and the day 31. MonthDay rejects an impossible pair
                // such as month 2, day 30.
                int month = Integer.parseInt(periodItem.substring(1, periodItem.indexOf('-')));
                int day = Integer.parseInt(periodItem.substring(periodItem.indexOf('-') +1));
                DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                        .appendDayOfMonth(2)
                        .appendLiteral(' ')
                        .appendMonthOfYearText()
                        .toFormatter();

                // No year is involved, so "M2-29" is shown in any year. "M3-5" formats as "05" plus
                // the month name in the default locale.
                MonthDay dateTime = new MonthDay(month, day);
                return dateTime.toString(formatter);
            }
        }
        // Every constant's case returns before this point; the line only satisfies the compiler.
        return "";
    }

    public Comparator<RealmString> getComparator() {
        // The switch runs on each comparison and chooses by the constant this comparator came
        // from.
        return (o1, o2) -> {
            switch (this) {
                case EXACT_DATE:
                    // Month and day are parsed as in getStringRepresentation, so "M3-5" sorts
                    // before "M12-1" by calendar order, not by text.
                    int o1Month = Integer.parseInt(o1.getString().substring(1, o1.getString().indexOf('-')));
                    int o1Day = Integer.parseInt(o1.getString().substring(o1.getString().indexOf('-') +1));
                    MonthDay o1DateTime = new MonthDay(o1Month, o1Day);
                    int o2Month = Integer.parseInt(o2.getString().substring(1, o2.getString().indexOf('-')));
                    int o2Day = Integer.parseInt(o2.getString().substring(o2.getString().indexOf('-') +1));
                    MonthDay o2DateTime = new MonthDay(o2Month, o2Day);
                    if (o1DateTime.isBefore(o2DateTime)) {
                        return -1;
                    } else if (o1DateTime.isAfter(o2DateTime)) {
                        return 1;
                    } else {
                        return 0;
                    }
                default:
                    // Day-of-month strings compare numerically, so "5" sorts before "12" (5 - 12 =
                    // -7). If either side is not a plain integer, such as "WD3", the comparison
                    // falls back to ordinary string order.
                    try {
                        return Integer.valueOf(o1.getString()) - Integer.valueOf(o2.getString());
                    } catch (NumberFormatException e) {
                        return o1.getString().compareTo(o2.getString());
                    }
            }
        };
    }
}
