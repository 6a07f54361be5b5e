/*
 * Holds a currency as a Realm object keyed by its code, with title, symbol, prefix and postfix
 * text. The get/set pairs read and assign the public fields with no checks. realmGet$code and
 * realmGet$symbol return the same fields as getCode and getSymbol.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Currency extends RealmObject {
    @PrimaryKey
    public String code;
    public String title;
    public String symbol;
    public String prefix;
    public String postfix;

    public Currency() {
    }

    public String realmGet$code() {
        return code;
    }

    public String realmGet$symbol() {
        return symbol;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing code changes the primary key value, which Realm keeps unique among stored Currency
     * objects.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getPostfix() {
        return postfix;
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
