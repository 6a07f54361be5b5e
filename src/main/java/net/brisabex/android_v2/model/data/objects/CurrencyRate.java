/*
 * Holds a Double coeff and a date string for a from_code/to_code pair as a Realm object. It has no
 * primary key, so several rows may share the same pair of codes. Both codes carry @Index, so Realm
 * can look rows up by either code quickly. Each field has both a realmGet$/realmSet$ pair and a
 * get/set pair, and both pairs read or assign the same field.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.Index;

public class CurrencyRate extends RealmObject {
    @Index
    public String from_code;
    @Index
    public String to_code;
    /**
     * Boxed Double rather than double, so coeff reads null on a row where it was never set.
     */
    public Double coeff;
    public String date;

    public CurrencyRate() {
    }

    public Double realmGet$coeff() {
        return coeff;
    }

    public String realmGet$date() {
        return date;
    }

    public String realmGet$from_code() {
        return from_code;
    }

    public String realmGet$to_code() {
        return to_code;
    }

    public void realmSet$coeff(Double coeff) {
        this.coeff = coeff;
    }

    public void realmSet$date(String date) {
        this.date = date;
    }

    public void realmSet$from_code(String from_code) {
        this.from_code = from_code;
    }

    public void realmSet$to_code(String to_code) {
        this.to_code = to_code;
    }

    public Double getCoeff() {
        return coeff;
    }

    public void setCoeff(Double coeff) {
        this.coeff = coeff;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFrom_code() {
        return from_code;
    }

    public void setFrom_code(String from_code) {
        this.from_code = from_code;
    }

    public String getTo_code() {
        return to_code;
    }

    public void setTo_code(String to_code) {
        this.to_code = to_code;
    }
}
