/*
 * Holds an immutable begin and end DateTime pair. equals and hashCode compare both fields
 * null-safely, so equal periods match in hash-based collections and in list lookups.
 */
package net.brisabex.android_v2.view.utils.months_utils;

import com.annimon.stream.Objects;

import org.joda.time.DateTime;

public class DatePair {
    public final DateTime beginPeriod;
    public final DateTime endPeriod;

    public DatePair(DateTime beginPeriod, DateTime endPeriod){
        this.beginPeriod = beginPeriod;
        this.endPeriod = endPeriod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DatePair datePair = (DatePair) o;
        return Objects.equals(beginPeriod, datePair.beginPeriod) && Objects.equals(endPeriod, datePair.endPeriod);
    }

    @Override
    public int hashCode() {
        return Objects.hash(beginPeriod, endPeriod);
    }
}
