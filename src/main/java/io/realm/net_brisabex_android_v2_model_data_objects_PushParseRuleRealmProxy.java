/*
 * Binds the PushParseRule model to one row of a Realm table: each accessor reads or writes a
 * column of the bound row through the keys in PushParseRuleColumnInfo, and the patterns link list
 * is served as a RealmList cached on the instance. A proxy can only be built while
 * BaseRealm.objectContext holds a realm, row and column info for the current thread.
 * realm$injectObjectContext copies that context into proxyState, so callers set the context,
 * construct, then clear it. Static helpers import data keyed by id from a JSONObject, a
 * JsonReader, an unmanaged object, or straight into native tables, recursing into the
 * PushParsePattern proxy for list items. createDetachedCopy goes the other way, building unmanaged
 * copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.objects.PushParsePattern;
import net.brisabex.android_v2.model.data.objects.PushParseRule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy extends PushParseRule
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface {

  /**
   * Holds the native column key for each persisted property, resolved against the schema of the
   * opened file. Accessors and import helpers use these keys instead of looking up columns by
   * name.
   */
  static final class PushParseRuleColumnInfo extends ColumnInfo {
    long idColKey;
    long appIdColKey;
    long operationColKey;
    long fieldColKey;
    long extraColKey;
    long sortColKey;
    long countryColKey;
    long patternsColKey;

    PushParseRuleColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the eight properties registered below; adding a property means raising this
      // count and adding a key field, a registration line and a copy line.
      super(8);
      // The class name looked up here must match the name used in createExpectedObjectSchemaInfo,
      // getSimpleClassName and ClassNameHelper.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushParseRule");
      // Each property is registered under the same Java name and internal column name, and the
      // returned key is stored for later row access.
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.appIdColKey = addColumnDetails("appId", "appId", objectSchemaInfo);
      this.operationColKey = addColumnDetails("operation", "operation", objectSchemaInfo);
      this.fieldColKey = addColumnDetails("field", "field", objectSchemaInfo);
      this.extraColKey = addColumnDetails("extra", "extra", objectSchemaInfo);
      this.sortColKey = addColumnDetails("sort", "sort", objectSchemaInfo);
      this.countryColKey = addColumnDetails("country", "country", objectSchemaInfo);
      this.patternsColKey = addColumnDetails("patterns", "patterns", objectSchemaInfo);
    }

    /**
     * Builds a copy of an existing column info; the mutable flag is passed to the base class, and
     * copy fills in the eight keys.
     */
    PushParseRuleColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Gives the base class a way to produce a copy of the right subclass without knowing its
      // fields.
      return new PushParseRuleColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final PushParseRuleColumnInfo src = (PushParseRuleColumnInfo) rawSrc;
      final PushParseRuleColumnInfo dst = (PushParseRuleColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.appIdColKey = src.appIdColKey;
      dst.operationColKey = src.operationColKey;
      dst.fieldColKey = src.fieldColKey;
      dst.extraColKey = src.extraColKey;
      dst.sortColKey = src.sortColKey;
      dst.countryColKey = src.countryColKey;
      dst.patternsColKey = src.patternsColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class is loaded and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the realm this proxy belongs to, taken from the thread's object context during
   * injection.
   */
  private PushParseRuleColumnInfo columnInfo;
  /**
   * Links this proxy to its realm and row and carries the construction and default-value flags
   * that the setters check.
   */
  private ProxyState<PushParseRule> proxyState;
  /**
   * Filled in lazily by the first realmGet$patterns call and then returned on later calls;
   * realmSet$patterns writes through a fresh OsList and leaves this field alone.
   */
  private RealmList<PushParsePattern> patternsRealmList;

  /**
   * Dereferences proxyState directly, so realm$injectObjectContext must already have run for this
   * instance. Until this call, the setters treat each call as a default-value assignment.
   */
  net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds the proxy to the realm, row, column info and flags that the current thread placed in
   * BaseRealm.objectContext.
   */
  @Override
  public void realm$injectObjectContext() {
    // A second call is a no-op, so a proxy already bound to a row is never moved to another one.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PushParseRuleColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<PushParseRule>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // newProxyInstance and the update lookups pass false, so a setter called while the proxy is
    // being built for an existing row leaves the stored value unchanged.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Read later by realmSet$patterns, which skips its construction-time write when "patterns" is
    // in this list.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public Integer realmGet$id() {
    // Fails before the row is touched if the realm can no longer be used from here.
    proxyState.getRealm$realm().checkIfValid();
    // The nullable column is checked first so the method can return null; getLong alone yields a
    // primitive with no null.
    if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
      return null;
    }
    // The stored long is narrowed with a Java cast, so a stored value outside int range would
    // wrap, and 2^32 + 5 would read back as 5.
    return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  @Override
  public void realmSet$id(Integer value) {
    // During construction the row already carries its primary key from when it was created, so the
    // call is ignored rather than rejected.
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Outside construction every call throws, so a managed object's id can never change; to use
    // another id, a new object has to be created.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$appId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appIdColKey);
  }

  /**
   * Has two modes. During construction the value is written only when default values are accepted,
   * through the table with the trailing true flag that marks a default write. After construction
   * the write goes to the row after a validity check.
   */
  @Override
  public void realmSet$appId(String value) {
    // default value of the field is used
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null value clears the column instead of storing a string, because setString is given a
      // non-null value only.
      if (value == null) {
        row.getTable().setNull(columnInfo.appIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.appIdColKey, row.getObjectKey(), value, true);
      return;
    }

    // The normal path for a finished proxy; the validity check comes first so a closed realm fails
    // before the write.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.appIdColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.appIdColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$operation() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.operationColKey);
  }

  /**
   * Works the same way as realmSet$appId, for the operation column.
   */
  @Override
  public void realmSet$operation(String value) {
    // default value of the field is used
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.operationColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.operationColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.operationColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.operationColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$field() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldColKey);
  }

  /**
   * Works the same way as realmSet$appId, for the field column.
   */
  @Override
  public void realmSet$field(String value) {
    // default value of the field is used
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fieldColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.fieldColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fieldColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fieldColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$extra() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extraColKey);
  }

  /**
   * Works the same way as realmSet$appId, for the extra column.
   */
  @Override
  public void realmSet$extra(String value) {
    // default value of the field is used
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.extraColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.extraColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.extraColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.extraColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public Integer realmGet$sort() {
    proxyState.getRealm$realm().checkIfValid();
    // Works like realmGet$id, so a null sort is returned as null and a stored value narrows to
    // int.
    if (proxyState.getRow$realm().isNull(columnInfo.sortColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.sortColKey);
  }

  /**
   * Works the same way as realmSet$appId, but for an integer column. The boxed value is unboxed
   * into setLong only after the null case has returned.
   */
  @Override
  public void realmSet$sort(Integer value) {
    // default value of the field is used
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sortColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setLong(columnInfo.sortColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.sortColKey);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.sortColKey, (long) value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$country() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryColKey);
  }

  /**
   * Works the same way as realmSet$appId, for the country column.
   */
  @Override
  public void realmSet$country(String value) {
    // default value of the field is used
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.countryColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.countryColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.countryColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.countryColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<PushParsePattern> realmGet$patterns() {
    // The check runs even when the cached list is returned, so a closed realm still fails here.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (patternsRealmList != null) {
      return patternsRealmList;
    } else {
      // Only the first call wraps the row's native list; later calls return the same RealmList
      // instance, so callers share one view of it.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.patternsColKey);
      patternsRealmList = new RealmList<PushParsePattern>(PushParsePattern.class, osList, proxyState.getRealm$realm());
      return patternsRealmList;
    }
  }

  /**
   * During construction the call is ignored when default values are not accepted or when
   * "patterns" is excluded. An unmanaged list is then rebuilt with its unmanaged items copied into
   * the realm. Both a construction-time value and a normal call then end up writing the row's
   * native list.
   */
  @Override
  public void realmSet$patterns(RealmList<PushParsePattern> value) {
    // default value of the field is used
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (proxyState.getExcludeFields$realm().contains("patterns")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<PushParsePattern> original = value;
        value = new RealmList<PushParsePattern>();
        for (PushParsePattern item : original) {
          // Null and already-managed items are kept as they are; only unmanaged items are copied
          // in with copyToRealm, each becoming a new managed object.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.patternsColKey);
    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input items are
    // already in the list.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // Each element is checked by proxyState before its row key is read, and the following cast
        // needs a managed proxy, so an unmanaged element outside construction does not get
        // through.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Example: a stored list of three set to a list of two is emptied, then the two row keys are
      // appended in order. A null value leaves the list empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Describes the eight persisted properties and no computed ones. Only id carries the true
   * primary-key flag, and no property is indexed or required, which matches the null handling in
   * the accessors. patterns is a list of links to PushParsePattern.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PushParseRule", false, 8, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
    builder.addPersistedProperty("", "appId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "operation", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "field", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "extra", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "sort", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "patterns", RealmFieldType.LIST, "PushParsePattern");
    return builder.build();
  }

  /**
   * Returns the single instance built at class load; it describes what this proxy expects, not
   * what the file on disk holds.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys from the live schema of an opened realm, so the keys fit that file rather
   * than the expected schema.
   */
  public static PushParseRuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PushParseRuleColumnInfo(schemaInfo);
  }

  /**
   * With update set, looks for an existing row with the JSON id and binds a proxy to it.
   * Otherwise, or when no row matches, it creates a row with that id. It then writes only the keys
   * present in the JSON, so absent keys keep their stored values on update. It throws
   * IllegalArgumentException when no id key is present and a new row would be needed.
   */
  public static PushParseRule createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(PushParseRule.class);
      PushParseRuleColumnInfo columnInfo = (PushParseRuleColumnInfo) realm.getSchema().getColumnInfo(PushParseRule.class);
      long pkColumnKey = columnInfo.idColKey;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the key is absent, so with update and no id the lookup
      // searches for a row whose id is null.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The proxy is bound with default values refused and nothing excluded. The context is
          // cleared in finally so the thread is never left pointing at this row, even if
          // construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PushParseRule.class), false, Collections.<String> emptyList());
          obj = new io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      if (json.has("patterns")) {
        // Excluding the list stops creation from assigning a default list; the patterns branch
        // below fills it from the JSON.
        excludeFields.add("patterns");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          // A JSON null id creates the row with a null primary key, which is allowed because id is
          // nullable.
          obj = (io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy) realm.createObjectInternal(PushParseRule.class, null, true, excludeFields);
        } else {
          obj = (io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy) realm.createObjectInternal(PushParseRule.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Each scalar key follows this pattern. A JSON null clears the column, a value is written, and
    // an absent key is left alone.
    if (json.has("appId")) {
      if (json.isNull("appId")) {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$appId(null);
      } else {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$appId((String) json.getString("appId"));
      }
    }
    if (json.has("operation")) {
      if (json.isNull("operation")) {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$operation(null);
      } else {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$operation((String) json.getString("operation"));
      }
    }
    if (json.has("field")) {
      if (json.isNull("field")) {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$field(null);
      } else {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$field((String) json.getString("field"));
      }
    }
    if (json.has("extra")) {
      if (json.isNull("extra")) {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$extra(null);
      } else {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$extra((String) json.getString("extra"));
      }
    }
    // The number is read with getInt and passed to the nullable Integer setter.
    if (json.has("sort")) {
      if (json.isNull("sort")) {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$sort(null);
      } else {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$sort((int) json.getInt("sort"));
      }
    }
    if (json.has("country")) {
      if (json.isNull("country")) {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$country(null);
      } else {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$country((String) json.getString("country"));
      }
    }
    if (json.has("patterns")) {
      // A JSON null for the list goes through realmSet$patterns(null), which empties the stored
      // list.
      if (json.isNull("patterns")) {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmSet$patterns(null);
      } else {
        ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmGet$patterns().clear();
        JSONArray array = json.getJSONArray("patterns");
        for (int i = 0; i < array.length(); i++) {
          // Each array element is imported by the PushParsePattern proxy with the same update
          // flag, and the result is appended in array order.
          PushParsePattern item = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj).realmGet$patterns().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged PushParseRule, then hands it to copyToRealmOrUpdate. A
   * stream import therefore replaces an existing row with the same id rather than failing. Keys it
   * does not recognise are skipped.
   */
  @SuppressWarnings("cast")
  public static PushParseRule createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    PushParseRule obj = new PushParseRule();
    final net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) obj;
    reader.beginObject();
    // Set for any id key, including a JSON null, so a null id still counts as present.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$id((int) reader.nextInt());
        } else {
          // The null token has to be consumed, or the next nextName call would find the reader
          // still on this value.
          reader.skipValue();
          objProxy.realmSet$id(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("appId")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$appId((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$appId(null);
        }
      } else if (name.equals("operation")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$operation((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$operation(null);
        }
      } else if (name.equals("field")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$field((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$field(null);
        }
      } else if (name.equals("extra")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$extra((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$extra(null);
        }
      } else if (name.equals("sort")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$sort((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$sort(null);
        }
      } else if (name.equals("country")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$country((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$country(null);
        }
      } else if (name.equals("patterns")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$patterns(null);
        } else {
          // A fresh unmanaged list is attached first, and each array element is parsed by the
          // PushParsePattern stream reader and appended to it.
          objProxy.realmSet$patterns(new RealmList<PushParsePattern>());
          reader.beginArray();
          while (reader.hasNext()) {
            PushParsePattern item = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$patterns().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped, including nested objects or arrays, so extra JSON fields do
        // not stop the import.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs only after the whole object has been read, so the reader is positioned past
    // the object even when this throws.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // The managed result is what callers get back; obj itself stays unmanaged.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Creates a proxy for an existing row by filling the thread's object context, constructing, and
   * clearing the context again, so the constructor's injection picks up this row.
   */
  static net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PushParseRule.class), false, Collections.<String> emptyList());
    io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy obj = new io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed object for the given one. A live object of the same realm file comes back as
   * is, an object already in the cache returns its earlier copy, and otherwise the object is
   * updated in place or copied. Example: with update true and id 7 absent, canUpdate turns false
   * and copy creates row 7.
   */
  public static PushParseRule copyOrUpdate(Realm realm, PushParseRuleColumnInfo columnInfo, PushParseRule object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied, even when they come from the same
    // file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A managed object from another thread is rejected before any data is read from it.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object from a different realm file falls through and is copied into this
        // realm.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed copies within one import, so an object
    // reached twice, for example through two lists, becomes one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PushParseRule) cachedRealmObject;
    }

    io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(PushParseRule.class);
      long pkColumnKey = columnInfo.idColKey;
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        // The id is read again here and unboxed into the long lookup; the null case has already
        // gone to findFirstNull.
        rowIndex = table.findFirstLong(pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy();
          // The existing proxy is cached before update runs, so pattern items that lead back to
          // this source object resolve to this row instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        // No row has this id, so the object is copied as new; update is still passed on so its
        // pattern items can be updated.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row holding all scalar fields, caches its proxy, and then links the pattern
   * items. Each item is either already cached or brought in through the PushParsePattern proxy's
   * copyOrUpdate with the caller's update flag.
   */
  public static PushParseRule copy(Realm realm, PushParseRuleColumnInfo columnInfo, PushParseRule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PushParseRule) cachedRealmObject;
    }

    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) newObject;

    Table table = realm.getTable(PushParseRule.class);
    // The builder collects values against this table's column keys and writes them in a single
    // createNewObject call.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.appIdColKey, realmObjectSource.realmGet$appId());
    builder.addString(columnInfo.operationColKey, realmObjectSource.realmGet$operation());
    builder.addString(columnInfo.fieldColKey, realmObjectSource.realmGet$field());
    builder.addString(columnInfo.extraColKey, realmObjectSource.realmGet$extra());
    builder.addInteger(columnInfo.sortColKey, realmObjectSource.realmGet$sort());
    builder.addString(columnInfo.countryColKey, realmObjectSource.realmGet$country());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Registering the copy before the list loop lets a cycle that leads back to newObject end at
    // this copy.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other RealM Objects, either directly or through a list
    RealmList<PushParsePattern> patternsList = realmObjectSource.realmGet$patterns();
    if (patternsList != null) {
      RealmList<PushParsePattern> patternsRealmList = realmObjectCopy.realmGet$patterns();
      // The list is cleared so that it ends up holding exactly the source items in source order.
      patternsRealmList.clear();
      for (int i = 0; i < patternsList.size(); i++) {
        PushParsePattern patternsItem = patternsList.get(i);
        PushParsePattern cachepatterns = (PushParsePattern) cache.get(patternsItem);
        if (cachepatterns != null) {
          patternsRealmList.add(cachepatterns);
        } else {
          patternsRealmList.add(net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.PushParsePatternColumnInfo) realm.getSchema().getColumnInfo(PushParsePattern.class), patternsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one object through native table calls without building proxies, and returns its object
   * key. A live object of the same realm file is not written and only its key is returned. A row
   * that already has the id is reported as a duplicate, and null scalar fields are left at the new
   * row's defaults.
   */
  public static long insert(Realm realm, PushParseRule object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PushParseRule.class);
    long tableNativePtr = table.getNativePtr();
    PushParseRuleColumnInfo columnInfo = (PushParseRuleColumnInfo) realm.getSchema().getColumnInfo(PushParseRule.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      // A null id looks for a row whose key is null, so two objects with null ids count as
      // duplicates of each other.
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // The new row is created with its primary key already set, and the returned key is what
      // every later native call and the cache use.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
    } else {
      // Reports the clash through the table helper rather than overwriting, which is what
      // separates this method from insertOrUpdate.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the list is written, so pattern items that lead back to this object get its
    // key instead of being inserted again.
    cache.put(object, rowIndex);
    String realmGet$appId = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$appId();
    if (realmGet$appId != null) {
      // The false flag marks an ordinary write rather than a default; null values skip this call,
      // leaving the column unset.
      Table.nativeSetString(tableNativePtr, columnInfo.appIdColKey, rowIndex, realmGet$appId, false);
    }
    String realmGet$operation = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$operation();
    if (realmGet$operation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.operationColKey, rowIndex, realmGet$operation, false);
    }
    String realmGet$field = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$field();
    if (realmGet$field != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, rowIndex, realmGet$field, false);
    }
    String realmGet$extra = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$extra();
    if (realmGet$extra != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.extraColKey, rowIndex, realmGet$extra, false);
    }
    Integer realmGet$sort = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$sort();
    if (realmGet$sort != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, realmGet$sort, false);
    }
    String realmGet$country = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$country();
    if (realmGet$country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
    }

    RealmList<PushParsePattern> patternsList = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$patterns();
    if (patternsList != null) {
      // The OsList wraps the new row's list column, and items are appended in source order.
      OsList patternsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.patternsColKey);
      for (PushParsePattern patternsItem : patternsList) {
        // Items already written in this batch reuse their key; others are inserted by the
        // PushParsePattern proxy, which adds them to the cache.
        Long cacheitem = cache.get(patternsItem);
        if (cacheitem == null) {
          cacheitem = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insert(realm, patternsItem, cache);
        }
        patternsOsList.addRow(cacheitem);
      }
    }

    return rowIndex;
  }

  /**
   * Runs the single-object insert logic for each object from the iterator, reusing one table
   * handle and column info. Objects already in the cache are skipped, and every element is cast to
   * PushParseRule, so the iterator must yield only that type.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PushParseRule.class);
    long tableNativePtr = table.getNativePtr();
    PushParseRuleColumnInfo columnInfo = (PushParseRuleColumnInfo) realm.getSchema().getColumnInfo(PushParseRule.class);
    long pkColumnKey = columnInfo.idColKey;
    PushParseRule object = null;
    while (objects.hasNext()) {
      object = (PushParseRule) objects.next();
      // An object already in the cache, for example one inserted earlier in this batch, is not
      // written a second time.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A live object of the same file is only recorded with its existing key, so later
            // links to it resolve without a write.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$appId = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$appId();
        if (realmGet$appId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.appIdColKey, rowIndex, realmGet$appId, false);
        }
        String realmGet$operation = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$operation();
        if (realmGet$operation != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.operationColKey, rowIndex, realmGet$operation, false);
        }
        String realmGet$field = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$field();
        if (realmGet$field != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, rowIndex, realmGet$field, false);
        }
        String realmGet$extra = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$extra();
        if (realmGet$extra != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.extraColKey, rowIndex, realmGet$extra, false);
        }
        Integer realmGet$sort = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$sort();
        if (realmGet$sort != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, realmGet$sort, false);
        }
        String realmGet$country = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
        }

        RealmList<PushParsePattern> patternsList = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$patterns();
        if (patternsList != null) {
          OsList patternsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.patternsColKey);
          for (PushParsePattern patternsItem : patternsList) {
            Long cacheitem = cache.get(patternsItem);
            if (cacheitem == null) {
              cacheitem = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insert(realm, patternsItem, cache);
            }
            patternsOsList.addRow(cacheitem);
          }
        }

      }
    }
  }

  /**
   * Like insert, but a row with the same id is reused rather than rejected. Every scalar column is
   * written, with null fields cleared, so the stored row matches the source exactly. Example: a
   * stored appId "x" and a source appId null leaves the column null.
   */
  public static long insertOrUpdate(Realm realm, PushParseRule object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PushParseRule.class);
    long tableNativePtr = table.getNativePtr();
    PushParseRuleColumnInfo columnInfo = (PushParseRuleColumnInfo) realm.getSchema().getColumnInfo(PushParseRule.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$appId = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$appId();
    if (realmGet$appId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.appIdColKey, rowIndex, realmGet$appId, false);
    } else {
      // Clearing here is what lets a null in the source overwrite a stored value; insert skips
      // this step.
      Table.nativeSetNull(tableNativePtr, columnInfo.appIdColKey, rowIndex, false);
    }
    String realmGet$operation = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$operation();
    if (realmGet$operation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.operationColKey, rowIndex, realmGet$operation, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.operationColKey, rowIndex, false);
    }
    String realmGet$field = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$field();
    if (realmGet$field != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, rowIndex, realmGet$field, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fieldColKey, rowIndex, false);
    }
    String realmGet$extra = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$extra();
    if (realmGet$extra != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.extraColKey, rowIndex, realmGet$extra, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.extraColKey, rowIndex, false);
    }
    Integer realmGet$sort = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$sort();
    if (realmGet$sort != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, realmGet$sort, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sortColKey, rowIndex, false);
    }
    String realmGet$country = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$country();
    if (realmGet$country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, rowIndex, false);
    }

    // The stored list is opened before the source list is read, because its size decides between
    // setting in place and rebuilding.
    OsList patternsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.patternsColKey);
    RealmList<PushParsePattern> patternsList = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$patterns();
    // Example: a stored list [A, B] with a source of [B, A] is rewritten slot by slot. A stored
    // list of three with a source of null is emptied and nothing is appended.
    if (patternsList != null && patternsList.size() == patternsOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input items are
      // already in the list.
      long objectCount = patternsList.size();
      for (int i = 0; i < objectCount; i++) {
        PushParsePattern patternsItem = patternsList.get(i);
        Long cacheItemIndexpatterns = cache.get(patternsItem);
        if (cacheItemIndexpatterns == null) {
          // Items not yet seen in this batch are upserted through the PushParsePattern proxy,
          // which returns their object key.
          cacheItemIndexpatterns = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insertOrUpdate(realm, patternsItem, cache);
        }
        patternsOsList.setRow(i, cacheItemIndexpatterns);
      }
    } else {
      patternsOsList.removeAll();
      if (patternsList != null) {
        for (PushParsePattern patternsItem : patternsList) {
          Long cacheItemIndexpatterns = cache.get(patternsItem);
          if (cacheItemIndexpatterns == null) {
            cacheItemIndexpatterns = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insertOrUpdate(realm, patternsItem, cache);
          }
          patternsOsList.addRow(cacheItemIndexpatterns);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Runs the single-object insertOrUpdate logic for each object from the iterator. Objects already
   * in the cache are skipped, and live objects of the same file are only recorded with their keys.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PushParseRule.class);
    long tableNativePtr = table.getNativePtr();
    PushParseRuleColumnInfo columnInfo = (PushParseRuleColumnInfo) realm.getSchema().getColumnInfo(PushParseRule.class);
    long pkColumnKey = columnInfo.idColKey;
    PushParseRule object = null;
    while (objects.hasNext()) {
      object = (PushParseRule) objects.next();
      // Skips objects already handled in this batch, so an object listed twice is written once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$appId = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$appId();
        if (realmGet$appId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.appIdColKey, rowIndex, realmGet$appId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.appIdColKey, rowIndex, false);
        }
        String realmGet$operation = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$operation();
        if (realmGet$operation != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.operationColKey, rowIndex, realmGet$operation, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.operationColKey, rowIndex, false);
        }
        String realmGet$field = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$field();
        if (realmGet$field != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, rowIndex, realmGet$field, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fieldColKey, rowIndex, false);
        }
        String realmGet$extra = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$extra();
        if (realmGet$extra != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.extraColKey, rowIndex, realmGet$extra, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.extraColKey, rowIndex, false);
        }
        Integer realmGet$sort = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$sort();
        if (realmGet$sort != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, realmGet$sort, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sortColKey, rowIndex, false);
        }
        String realmGet$country = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, rowIndex, false);
        }

        // As in the single-object version, the stored list size is read first to choose between
        // rewriting slot by slot and removing everything and appending.
        OsList patternsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.patternsColKey);
        RealmList<PushParsePattern> patternsList = ((net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) object).realmGet$patterns();
        if (patternsList != null && patternsList.size() == patternsOsList.size()) {
          // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input items are
          // already in the list.
          long objectCount = patternsList.size();
          for (int i = 0; i < objectCount; i++) {
            PushParsePattern patternsItem = patternsList.get(i);
            Long cacheItemIndexpatterns = cache.get(patternsItem);
            if (cacheItemIndexpatterns == null) {
              cacheItemIndexpatterns = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insertOrUpdate(realm, patternsItem, cache);
            }
            patternsOsList.setRow(i, cacheItemIndexpatterns);
          }
        } else {
          patternsOsList.removeAll();
          if (patternsList != null) {
            for (PushParsePattern patternsItem : patternsList) {
              Long cacheItemIndexpatterns = cache.get(patternsItem);
              if (cacheItemIndexpatterns == null) {
                cacheItemIndexpatterns = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insertOrUpdate(realm, patternsItem, cache);
              }
              patternsOsList.addRow(cacheItemIndexpatterns);
            }
          }
        }

      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object, following pattern links down to maxDepth. The
   * cache records the shallowest depth at which each object was copied, so an object shared by
   * several paths becomes one unmanaged instance. It is filled in again when it is reached at a
   * shallower depth.
   */
  public static PushParseRule createDetachedCopy(PushParseRule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null input gives null, and so does a depth past the limit, which cuts the copy off there.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PushParseRule unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (PushParseRule)cachedObject.object;
      }
      unmanagedObject = (PushParseRule)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new PushParseRule();
      // Cached before the fields are copied, so links that lead back to this object return this
      // same instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) unmanagedObject;
    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
    // On an unmanaged object these setters only store values, so id can be set here even though a
    // managed proxy would reject the change.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$appId(realmSource.realmGet$appId());
    unmanagedCopy.realmSet$operation(realmSource.realmGet$operation());
    unmanagedCopy.realmSet$field(realmSource.realmGet$field());
    unmanagedCopy.realmSet$extra(realmSource.realmGet$extra());
    unmanagedCopy.realmSet$sort(realmSource.realmGet$sort());
    unmanagedCopy.realmSet$country(realmSource.realmGet$country());

    // Deep copy of patterns
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$patterns(null);
    } else {
      RealmList<PushParsePattern> managedpatternsList = realmSource.realmGet$patterns();
      RealmList<PushParsePattern> unmanagedpatternsList = new RealmList<PushParsePattern>();
      unmanagedCopy.realmSet$patterns(unmanagedpatternsList);
      // Each pattern item is copied one level deeper through the PushParsePattern proxy and shares
      // the same cache.
      int nextDepth = currentDepth + 1;
      int size = managedpatternsList.size();
      for (int i = 0; i < size; i++) {
        PushParsePattern item = net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.createDetachedCopy(managedpatternsList.get(i), nextDepth, maxDepth, cache);
        unmanagedpatternsList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites an existing managed row with every field of newObject and returns the managed
   * proxy, not newObject. Pattern items are brought in with copyOrUpdate, always with update set,
   * and a null source list is written as an empty list, so it removes every stored link.
   */
  static PushParseRule update(Realm realm, PushParseRuleColumnInfo columnInfo, PushParseRule realmObject, PushParseRule newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface realmObjectTarget = (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) realmObject;
    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxyInterface) newObject;
    Table table = realm.getTable(PushParseRule.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id goes into the builder along with the other fields; it is the same value the caller
    // used to find this row.
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.appIdColKey, realmObjectSource.realmGet$appId());
    builder.addString(columnInfo.operationColKey, realmObjectSource.realmGet$operation());
    builder.addString(columnInfo.fieldColKey, realmObjectSource.realmGet$field());
    builder.addString(columnInfo.extraColKey, realmObjectSource.realmGet$extra());
    builder.addInteger(columnInfo.sortColKey, realmObjectSource.realmGet$sort());
    builder.addString(columnInfo.countryColKey, realmObjectSource.realmGet$country());

    RealmList<PushParsePattern> patternsList = realmObjectSource.realmGet$patterns();
    if (patternsList != null) {
      RealmList<PushParsePattern> patternsManagedCopy = new RealmList<PushParsePattern>();
      for (int i = 0; i < patternsList.size(); i++) {
        PushParsePattern patternsItem = patternsList.get(i);
        // Items already copied or updated in this operation reuse their managed copy, so shared or
        // cyclic references do not loop.
        PushParsePattern cachepatterns = (PushParsePattern) cache.get(patternsItem);
        if (cachepatterns != null) {
          patternsManagedCopy.add(cachepatterns);
        } else {
          patternsManagedCopy.add(net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.PushParsePatternColumnInfo) realm.getSchema().getColumnInfo(PushParsePattern.class), patternsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.patternsColKey, patternsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.patternsColKey, new RealmList<PushParsePattern>());
    }

    // Writes all collected values onto the existing row in one step; columns that were not added
    // to the builder would keep their stored values.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted object or a closed realm gives this fixed text, so no column is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: PushParseRule =
    // proxy[{id:5},{appId:null},...,{patterns:RealmList<PushParsePattern>[2]}], where the list
    // appears only as its size.
    StringBuilder stringBuilder = new StringBuilder("PushParseRule = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{appId:");
    stringBuilder.append(realmGet$appId() != null ? realmGet$appId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{operation:");
    stringBuilder.append(realmGet$operation() != null ? realmGet$operation() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{field:");
    stringBuilder.append(realmGet$field() != null ? realmGet$field() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{extra:");
    stringBuilder.append(realmGet$extra() != null ? realmGet$extra() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sort:");
    stringBuilder.append(realmGet$sort() != null ? realmGet$sort() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{country:");
    stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{patterns:");
    stringBuilder.append("RealmList<PushParsePattern>[").append(realmGet$patterns().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the realm path, table name and object key rather than field values, so every proxy for
   * the same row in the same file gets the same hash. Changing a field does not change it.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XORing its two halves; a key of 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they are of this class and point to the same row in the same
   * file, with matching frozen state and realm version. Field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy aPushParseRule = (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aPushParseRule.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen proxy and a live proxy for the same row are unequal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies from realms at different versions are unequal even for the same row, which keeps
    // equals consistent with the data each one sees.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aPushParseRule.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key is the last check, once path, state, version and table all match.
    if (proxyState.getRow$realm().getObjectKey() != aPushParseRule.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Returns the same class name used for the schema lookup and the expected schema.
   */
  public static String getSimpleClassName() {
    return "PushParseRule";
  }

  public static final class ClassNameHelper {
    /**
     * Holds the internal class name as a constant; it must stay equal to the name in
     * createExpectedObjectSchemaInfo and in the column info lookup.
     */
    public static final String INTERNAL_CLASS_NAME = "PushParseRule";
  }
}
