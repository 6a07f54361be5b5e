package net.brisabex.android_v2.view.utils.months_utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Finds the period containing a date, where periods start on day month_start, clamped to the
 * month's length. calcNewPeriod must run before either getter, because the getters throw until it
 * does.
 */
public class SlidePeriodUtil {
    private Integer month_start;
    private DateTime beginDate;
    private DateTime endDate;

    public SlidePeriodUtil (Integer month_start){
        this.month_start = month_start;
    }

    /**
     * Возвращаем начальную дату выровненого периода
     */
    public DateTime getBeginDate() {
        if (beginDate == null)
            throw new UnsupportedOperationException();

        return beginDate;
    }

    /**
     * Возвращаем конечную дату выровненого периода
     */
    public DateTime getEndDate() {
        if (endDate == null)
            throw new UnsupportedOperationException();

        return endDate;
    }

    /**
     * Вычисляем выровненный период, содержащий переданную дату
     */
    public SlidePeriodUtil calcNewPeriod(DateTime srcDate){
        // For example, 15 Mar at any time gives 16 Feb to 15 Mar, both at midnight.
        if (month_start == 0) { // Нет пользовательского периода. Простое ежемесячное перемещение
            beginDate = srcDate.withMillisOfDay(0).minusMonths(1).plusDays(1);
            endDate = srcDate.withMillisOfDay(0);
        } else {
            // Вычисляем текущий период
            int beginShift = srcDate.dayOfMonth().get() < Math.min(month_start, srcDate.dayOfMonth().getMaximumValue()) ? 1 : 0;
            beginDate = periodStart(srcDate.withMillisOfDay(0).withDayOfMonth(1).minusMonths(beginShift)).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
            endDate = periodStart(srcDate.withMillisOfDay(0).withDayOfMonth(1).minusMonths(beginShift).plusMonths(1)).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                    .minusDays(1);
        }

        return this;
    }

    private DateTime periodStart(DateTime monthDate) {
        // Clamps the start day to the month's last day, so month_start 31 in April becomes 30.
        return monthDate.withDayOfMonth(Math.min(month_start, monthDate.dayOfMonth().getMaximumValue()));
    }

    public static List<DatePair> getSlideMonths(DateTime now, int begin, int end){
        List<DatePair> datePairs = new ArrayList<>();
        while (begin <= end){
            // Each window ends begin months after now and starts one month earlier plus a day,
            // keeping now's time of day. With now at 15 Mar, begin 0 gives 16 Feb to 15 Mar. If
            // begin is greater than end, the list comes back empty.
            DateTime beforeStartDate = now.plusMonths(begin - 1).plusDays(1);
            DateTime beforeEndDate = now.plusMonths(begin);
            datePairs.add(new DatePair(beforeStartDate, beforeEndDate));
            begin++;
        }

        return datePairs;
    }


}
