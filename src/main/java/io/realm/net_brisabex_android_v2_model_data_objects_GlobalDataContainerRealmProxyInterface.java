package io.realm;

import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;

/**
 * Declares a getter and setter pair for a container of shared reference data. It holds lists of
 * banks, countries, currencies and currency rates, a list of suggestion strings and a revision
 * string.
 */
public interface net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface {
    /**
     * Bank, Country, Currency and CurrencyRate lists hold linked Realm objects. The suggestions
     * list below holds plain String values.
     */
    RealmList<Bank> realmGet$banks();

    RealmList<Country> realmGet$countries();

    RealmList<Currency> realmGet$currencies();

    RealmList<CurrencyRate> realmGet$currency_rates();

    RealmList<String> realmGet$goods_suggestions();

    /**
     * The revision is an opaque string here. No comparison or ordering of revisions happens at
     * this layer.
     */
    String realmGet$revision();

    void realmSet$banks(RealmList<Bank> value);

    void realmSet$countries(RealmList<Country> value);

    void realmSet$currencies(RealmList<Currency> value);

    void realmSet$currency_rates(RealmList<CurrencyRate> value);

    void realmSet$goods_suggestions(RealmList<String> value);

    void realmSet$revision(String value);
}
