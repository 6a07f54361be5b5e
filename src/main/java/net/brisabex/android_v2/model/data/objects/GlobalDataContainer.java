/*
 * Groups lists of banks, countries, currencies, currency rates and goods suggestion strings, plus
 * a revision string, into one Realm object. The constructor gives every list an empty RealmList,
 * so on a new container the getters return a list rather than null. getBanks and realmGet$banks
 * return the same list, as do getCurrency_rates and realmGet$currency_rates.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GlobalDataContainer extends RealmObject {
    public RealmList<Bank> banks;
    public RealmList<Country> countries;
    public RealmList<Currency> currencies;
    public RealmList<CurrencyRate> currency_rates;
    public RealmList<String> goods_suggestions;
    /**
     * The only field that is not a list; it starts null and is assigned through setRevision.
     */
    public String revision;

    public GlobalDataContainer() {
        banks = new RealmList<>();
        countries = new RealmList<>();
        currencies = new RealmList<>();
        currency_rates = new RealmList<>();
        goods_suggestions = new RealmList<>();
    }

    public RealmList<Bank> realmGet$banks() {
        return banks;
    }

    public RealmList<CurrencyRate> realmGet$currency_rates() {
        return currency_rates;
    }

    public RealmList<Bank> getBanks() {
        return banks;
    }

    public RealmList<Country> getCountries() {
        return countries;
    }

    public RealmList<Currency> getCurrencies() {
        return currencies;
    }

    public RealmList<CurrencyRate> getCurrency_rates() {
        return currency_rates;
    }

    public RealmList<String> getGoods_suggestions() {
        return goods_suggestions;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }
}
