/*
 * Stores MainDataContainer objects in a Realm database through a proxy subclass that reads and
 * writes seven link columns on a database row instead of Java fields: two lists, teams and
 * widgets, and five single links. Column keys are looked up once per schema into
 * MainDataContainerColumnInfo. Each proxy instance gets its realm, row and column info from the
 * thread-local object context, which newProxyInstance fills just before construction and clears
 * just after. Static helpers bring data in from JSON objects, JSON streams, copy/copyOrUpdate and
 * insert/insertOrUpdate; the copy and insert helpers share a cache map keyed by source object, so
 * a child reached twice maps to one row. createDetachedCopy copies data back out into plain
 * objects, down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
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

import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.objects.WidgetInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of MainDataContainer: every realmGet$/realmSet$ override goes through proxyState to
 * the current row, and the static helpers below build, copy and serialize rows of the
 * MainDataContainer table.
 */
@SuppressWarnings("all")
public class net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy extends MainDataContainer
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface {

    /**
     * Holds the column key of each of the seven persisted properties, looked up by name in the
     * schema's MainDataContainer object info. Accessors use these keys to reach cells on a row
     * without a name lookup on each access.
     */
    static final class MainDataContainerColumnInfo extends ColumnInfo {
        /**
         * One key per property. The single-link getters and setters and the two list accessors
         * each read exactly one of these fields, so adding a property needs a new field here, a
         * line in the schema constructor and a line in copy.
         */
        long teamsColKey;
        long userDataContainerColKey;
        long globalDataContainerColKey;
        long platformDataContainerColKey;
        long authResponseColKey;
        long preferenceContainerColKey;
        long widgetsColKey;

        /**
         * Resolves each column key from the live schema. Property and column names are passed as
         * the same string, so no property is renamed between Java and the database.
         */
        MainDataContainerColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the base constructor matches the seven addColumnDetails calls below;
            // it has to change whenever a column is added or removed.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MainDataContainer");
            this.teamsColKey = addColumnDetails("teams", "teams", objectSchemaInfo);
            this.userDataContainerColKey = addColumnDetails("userDataContainer", "userDataContainer", objectSchemaInfo);
            this.globalDataContainerColKey = addColumnDetails("globalDataContainer", "globalDataContainer", objectSchemaInfo);
            this.platformDataContainerColKey = addColumnDetails("platformDataContainer", "platformDataContainer", objectSchemaInfo);
            this.authResponseColKey = addColumnDetails("authResponse", "authResponse", objectSchemaInfo);
            this.preferenceContainerColKey = addColumnDetails("preferenceContainer", "preferenceContainer", objectSchemaInfo);
            this.widgetsColKey = addColumnDetails("widgets", "widgets", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutable flag, then
         * copy(src, this) moves the seven keys across, so the new object has the same keys as src.
         */
        MainDataContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same keys, mutable or not as requested, by calling
         * the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MainDataContainerColumnInfo(this, mutable);
        }

        /**
         * Copies all seven column keys from one column info to another. Both arguments are cast to
         * MainDataContainerColumnInfo, so passing any other ColumnInfo subtype throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MainDataContainerColumnInfo src = (MainDataContainerColumnInfo) rawSrc;
            final MainDataContainerColumnInfo dst = (MainDataContainerColumnInfo) rawDst;
            dst.teamsColKey = src.teamsColKey;
            dst.userDataContainerColKey = src.userDataContainerColKey;
            dst.globalDataContainerColKey = src.globalDataContainerColKey;
            dst.platformDataContainerColKey = src.platformDataContainerColKey;
            dst.authResponseColKey = src.authResponseColKey;
            dst.preferenceContainerColKey = src.preferenceContainerColKey;
            dst.widgetsColKey = src.widgetsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Column keys for the realm this proxy belongs to; set only in realm$injectObjectContext from
     * the thread-local context.
     */
    private MainDataContainerColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row and tracks whether construction has finished; null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<MainDataContainer> proxyState;
    /**
     * Lazily built wrapper around the teams OsList; after the first realmGet$teams call, later
     * calls return this same RealmList instance.
     */
    private RealmList<TeamDataContainer> teamsRealmList;
    /**
     * Lazily built wrapper around the widgets OsList, cached the same way as teamsRealmList.
     */
    private RealmList<WidgetInfo> widgetsRealmList;
    /**
     * Schema this proxy expects for MainDataContainer, built once when the class is initialised
     * and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must have filled it before
     * this line runs. newProxyInstance sets the thread-local context that method reads just before
     * calling this constructor.
     */
    net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy() {
        // Marks construction as done, so from here on the setters skip the under-construction
        // branch that honours acceptDefaultValue and excludeFields.
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the realm, row, column info and construction flags from the thread-local object
     * context and stores them on a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once if a ProxyState already exists, so a second call never replaces the row
        // binding of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the current thread last stored with objectContext.set. newProxyInstance
        // sets acceptDefaultValue to false and an empty exclude list; createObjectInternal in
        // createOrUpdateUsingJsonObject passes its own exclude list.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MainDataContainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MainDataContainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, every realmSet$ call made while the object is under construction returns
        // without writing, so default values assigned during construction do not create linked
        // rows.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by the setters during construction;
        // createOrUpdateUsingJsonObject lists each key present in its JSON so those columns are
        // written only from the JSON afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live RealmList over the teams column of this row. Adding to or removing from it
     * writes to the database.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<TeamDataContainer> realmGet$teams() {
        // Throws if the realm is closed or unusable, before either the cached list or a fresh
        // OsList is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teamsRealmList != null) {
            // Returns the cached wrapper; it stays bound to the same row and column, so it
            // reflects later changes to the list.
            return teamsRealmList;
        } else {
            // Opens the native list for the teams column of this row and wraps it in a RealmList
            // of TeamDataContainer, which is stored for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamsColKey);
            teamsRealmList = new RealmList<TeamDataContainer>(TeamDataContainer.class, osList, proxyState.getRealm$realm());
            return teamsRealmList;
        }
    }

    /**
     * Replaces the whole teams list of this row with the given values; a null value leaves the
     * list empty.
     */
    public void realmSet$teams(RealmList<TeamDataContainer> value) {
        // During construction the assignment may be dropped entirely, or an unmanaged list may
        // first be turned into managed objects, because only managed rows can be linked.
        if (proxyState.isUnderConstruction()) {
            // Drops the assignment when the context was set with acceptDefaultValue false, as
            // newProxyInstance does.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Drops the assignment when the caller will write teams itself, so a default value and
            // then a JSON value are not both written.
            if (proxyState.getExcludeFields$realm().contains("teams")) {
                return;
            }
            // Builds a new list: null items and managed items are kept as they are, and each
            // unmanaged item is copied into the realm with copyToRealm. Example: [managed A,
            // unmanaged B] becomes [A, managed copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TeamDataContainer> original = value;
                value = new RealmList<TeamDataContainer>();
                for (TeamDataContainer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs in both the constructing and the finished state; it throws if the realm is no
        // longer valid before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamsColKey);
        // Counts the incoming items; a null value counts as zero items.
        int objects = (value == null) ? 0 : value.size();
        // Same length: overwrite each slot in place. Example: current list of 3 and new list of 3
        // gives setRow at 0, 1 and 2. Other lengths (new 2 against current 3, or a null value)
        // fall through to clear and rebuild.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, set each element directly
            int i = 0;
            for (TeamDataContainer linkedObject : value) {
                // Throws if the item is not a valid managed object of this realm, so an unmanaged
                // or foreign item stops the write before its row key is read.
                proxyState.checkValidObject(linkedObject);
                // Stores only the linked row's object key; the item object itself is not kept.
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clears the column first; for a null value this is the end result, an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Appends each item's object key in order after the clear, so the new list has exactly
            // the items of value.
            for (TeamDataContainer linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the linked UserDataContainer as a managed object, or null when the link column is
     * empty.
     */
    @SuppressWarnings("cast")
    @Override
    public UserDataContainer realmGet$userDataContainer() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link gives null here instead of an object for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userDataContainerColKey)) {
            return null;
        }
        // Resolves the stored object key to a managed UserDataContainer in the same realm, with no
        // excluded fields.
        return (UserDataContainer) proxyState.getRealm$realm().get(UserDataContainer.class, proxyState.getRow$realm().getLink(columnInfo.userDataContainerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single userDataContainer link, with the same construction-time rules as
     * the list setters.
     */
    public void realmSet$userDataContainer(UserDataContainer value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("userDataContainer")) {
                return;
            }
            // During construction an unmanaged value is first copied into the realm, since a link
            // can only point at an existing row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            // Writes through the row's table with this row's key during construction; null clears
            // the link.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userDataContainerColKey);
            } else {
                // Throws unless value is a valid managed object of this realm.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.userDataContainerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction the realm must be valid and the value, if any, must be a managed
            // object of this realm; an unmanaged value is not copied here, so checkValidObject
            // rejects it.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.userDataContainerColKey);
            } else {
                proxyState.checkValidObject(value);
                // Stores the target row's object key in the userDataContainer column of this row.
                proxyState.getRow$realm().setLink(columnInfo.userDataContainerColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the linked GlobalDataContainer or null, resolving the stored key the same way as
     * realmGet$userDataContainer.
     */
    @SuppressWarnings("cast")
    @Override
    public GlobalDataContainer realmGet$globalDataContainer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.globalDataContainerColKey)) {
            return null;
        }
        return (GlobalDataContainer) proxyState.getRealm$realm().get(GlobalDataContainer.class, proxyState.getRow$realm().getLink(columnInfo.globalDataContainerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the globalDataContainer link: during construction it honours
     * acceptDefaultValue and excludeFields and copies unmanaged values in; afterwards it only
     * accepts managed objects.
     */
    public void realmSet$globalDataContainer(GlobalDataContainer value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("globalDataContainer")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.globalDataContainerColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.globalDataContainerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.globalDataContainerColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.globalDataContainerColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the linked PlatformDataContainer or null when the platformDataContainer column holds
     * no link.
     */
    @SuppressWarnings("cast")
    @Override
    public PlatformDataContainer realmGet$platformDataContainer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.platformDataContainerColKey)) {
            return null;
        }
        return (PlatformDataContainer) proxyState.getRealm$realm().get(PlatformDataContainer.class, proxyState.getRow$realm().getLink(columnInfo.platformDataContainerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the platformDataContainer link, following the same construction and
     * post-construction branches as the other single-link setters.
     */
    public void realmSet$platformDataContainer(PlatformDataContainer value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("platformDataContainer")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.platformDataContainerColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.platformDataContainerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.platformDataContainerColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.platformDataContainerColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the linked AuthResponse or null, read from authResponseColKey on this row.
     */
    @SuppressWarnings("cast")
    @Override
    public AuthResponse realmGet$authResponse() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.authResponseColKey)) {
            return null;
        }
        return (AuthResponse) proxyState.getRealm$realm().get(AuthResponse.class, proxyState.getRow$realm().getLink(columnInfo.authResponseColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the authResponse link; an unmanaged AuthResponse is copied in only while the
     * object is under construction.
     */
    public void realmSet$authResponse(AuthResponse value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("authResponse")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.authResponseColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.authResponseColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.authResponseColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.authResponseColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the linked PreferenceContainer or null when the preferenceContainer column is empty.
     */
    @SuppressWarnings("cast")
    @Override
    public PreferenceContainer realmGet$preferenceContainer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.preferenceContainerColKey)) {
            return null;
        }
        return (PreferenceContainer) proxyState.getRealm$realm().get(PreferenceContainer.class, proxyState.getRow$realm().getLink(columnInfo.preferenceContainerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the preferenceContainer link under the same rules as the other single-link
     * setters.
     */
    public void realmSet$preferenceContainer(PreferenceContainer value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("preferenceContainer")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.preferenceContainerColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.preferenceContainerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.preferenceContainerColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.preferenceContainerColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns a live RealmList over the widgets column, built once and then cached in
     * widgetsRealmList.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<WidgetInfo> realmGet$widgets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (widgetsRealmList != null) {
            return widgetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetsColKey);
            widgetsRealmList = new RealmList<WidgetInfo>(WidgetInfo.class, osList, proxyState.getRealm$realm());
            return widgetsRealmList;
        }
    }

    /**
     * Replaces the widgets list of this row with the same length-based write strategy as
     * realmSet$teams.
     */
    public void realmSet$widgets(RealmList<WidgetInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("widgets")) {
                return;
            }
            // Turns an unmanaged list into managed items before writing; null and already managed
            // items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WidgetInfo> original = value;
                value = new RealmList<WidgetInfo>();
                for (WidgetInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged widget items go through copyToRealmOrUpdate, while unmanaged
                        // teams items go through copyToRealm.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both branches meet here; the realm must still be valid before the widgets OsList is
        // opened.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetsColKey);
        int objects = (value == null) ? 0 : value.size();
        // Equal counts overwrite slots with setRow; different counts or null clear the column and
        // append, so the column ends up matching value item for item.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, set each element directly
            int i = 0;
            for (WidgetInfo linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Empties the widgets column; for a null value the method returns right after this.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (WidgetInfo linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the MainDataContainer class as this proxy expects to find it: seven persisted link
     * properties, two LIST columns and five OBJECT columns, each naming its target class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven addPersistedLinkProperty calls below and has to change with
        // them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MainDataContainer", false, 7, 0);
        // LIST link to TeamDataContainer; widgets is the other LIST, and the five properties in
        // between are single OBJECT links.
        builder.addPersistedLinkProperty("", "teams", RealmFieldType.LIST, "TeamDataContainer");
        builder.addPersistedLinkProperty("", "userDataContainer", RealmFieldType.OBJECT, "UserDataContainer");
        builder.addPersistedLinkProperty("", "globalDataContainer", RealmFieldType.OBJECT, "GlobalDataContainer");
        builder.addPersistedLinkProperty("", "platformDataContainer", RealmFieldType.OBJECT, "PlatformDataContainer");
        builder.addPersistedLinkProperty("", "authResponse", RealmFieldType.OBJECT, "AuthResponse");
        builder.addPersistedLinkProperty("", "preferenceContainer", RealmFieldType.OBJECT, "PreferenceContainer");
        builder.addPersistedLinkProperty("", "widgets", RealmFieldType.LIST, "WidgetInfo");
        // Built once and cached in expectedObjectSchemaInfo, so later callers share this instance.
        return builder.build();
    }

    /**
     * Returns the schema built when the class was initialised instead of building a new one on
     * each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Gives the class name used in the database, MainDataContainer, as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MainDataContainer";
    }

    /**
     * Builds a fresh column info by looking up all seven column keys in the given schema.
     */
    public static MainDataContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MainDataContainerColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table-side name as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "MainDataContainer";
    }

    /**
     * Creates one new MainDataContainer row and fills only the properties whose keys appear in
     * json. Nested objects are built by each child proxy's createOrUpdateUsingJsonObject, with
     * update passed through unchanged.
     */
    @SuppressWarnings("cast")
    public static MainDataContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Any key present in the JSON goes into this list so the setters skip it during
        // construction; its value is written below instead. Example: JSON with only teams and
        // widgets excludes those two, and the other five may still get construction-time values.
        final List<String> excludeFields = new ArrayList<String>(7);
        if (json.has("teams")) {
            excludeFields.add("teams");
        }
        if (json.has("userDataContainer")) {
            excludeFields.add("userDataContainer");
        }
        if (json.has("globalDataContainer")) {
            excludeFields.add("globalDataContainer");
        }
        if (json.has("platformDataContainer")) {
            excludeFields.add("platformDataContainer");
        }
        if (json.has("authResponse")) {
            excludeFields.add("authResponse");
        }
        if (json.has("preferenceContainer")) {
            excludeFields.add("preferenceContainer");
        }
        if (json.has("widgets")) {
            excludeFields.add("widgets");
        }
        // Creates the managed row; the true argument and the exclude list are handed to
        // createObjectInternal as they are.
        MainDataContainer obj = realm.createObjectInternal(MainDataContainer.class, true, excludeFields);

        // The result is used through the proxy interface so the realmSet$/realmGet$ calls go
        // straight to the row.
        final net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) obj;
        // A JSON null for teams clears the list through realmSet$teams(null); an array replaces
        // the list's contents.
        if (json.has("teams")) {
            if (json.isNull("teams")) {
                objProxy.realmSet$teams(null);
            } else {
                // Clears the managed list first, so the final list holds exactly the array's
                // elements, in array order.
                objProxy.realmGet$teams().clear();
                JSONArray array = json.getJSONArray("teams");
                // Builds one TeamDataContainer per array element and appends it; a non-object
                // element makes getJSONObject throw JSONException.
                for (int i = 0; i < array.length(); i++) {
                    TeamDataContainer item = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$teams().add(item);
                }
            }
        }
        // Present but null clears the link; an object is turned into a managed UserDataContainer
        // and linked. The four single links after this follow the same pattern.
        if (json.has("userDataContainer")) {
            if (json.isNull("userDataContainer")) {
                objProxy.realmSet$userDataContainer(null);
            } else {
                UserDataContainer userDataContainerObj = net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userDataContainer"), update);
                objProxy.realmSet$userDataContainer(userDataContainerObj);
            }
        }
        if (json.has("globalDataContainer")) {
            if (json.isNull("globalDataContainer")) {
                objProxy.realmSet$globalDataContainer(null);
            } else {
                GlobalDataContainer globalDataContainerObj = net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("globalDataContainer"), update);
                objProxy.realmSet$globalDataContainer(globalDataContainerObj);
            }
        }
        if (json.has("platformDataContainer")) {
            if (json.isNull("platformDataContainer")) {
                objProxy.realmSet$platformDataContainer(null);
            } else {
                PlatformDataContainer platformDataContainerObj = net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("platformDataContainer"), update);
                objProxy.realmSet$platformDataContainer(platformDataContainerObj);
            }
        }
        if (json.has("authResponse")) {
            if (json.isNull("authResponse")) {
                objProxy.realmSet$authResponse(null);
            } else {
                AuthResponse authResponseObj = net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("authResponse"), update);
                objProxy.realmSet$authResponse(authResponseObj);
            }
        }
        if (json.has("preferenceContainer")) {
            if (json.isNull("preferenceContainer")) {
                objProxy.realmSet$preferenceContainer(null);
            } else {
                PreferenceContainer preferenceContainerObj = net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("preferenceContainer"), update);
                objProxy.realmSet$preferenceContainer(preferenceContainerObj);
            }
        }
        // Same as teams: null clears the widgets list, an array replaces its contents element by
        // element.
        if (json.has("widgets")) {
            if (json.isNull("widgets")) {
                objProxy.realmSet$widgets(null);
            } else {
                objProxy.realmGet$widgets().clear();
                JSONArray array = json.getJSONArray("widgets");
                for (int i = 0; i < array.length(); i++) {
                    WidgetInfo item = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$widgets().add(item);
                }
            }
        }
        // Returns the managed object created by createObjectInternal; keys absent from the JSON
        // keep whatever value construction left in place.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged MainDataContainer, then copies
     * the whole object into the realm in one step at the end.
     */
    @SuppressWarnings("cast")
    public static MainDataContainer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts from an unmanaged object, so the setters below only fill in-memory fields and
        // write nothing to the database yet.
        MainDataContainer obj = new MainDataContainer();
        final net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; otherwise JsonReader throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly against the seven property names; any other name is
            // skipped with skipValue.
            if (name.equals("teams")) {
                // A JSON null must be consumed with skipValue before moving on, or the reader
                // would stay on the null token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$teams(null);
                } else {
                    // Installs an empty list first so the following realmGet$teams().add calls
                    // have a list to append to.
                    objProxy.realmSet$teams(new RealmList<TeamDataContainer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the TeamDataContainer proxy's stream
                        // reader, which consumes that element's tokens.
                        TeamDataContainer item = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$teams().add(item);
                    }
                    // Closes the teams array so the outer loop continues at the next property
                    // name.
                    reader.endArray();
                }
            } else if (name.equals("userDataContainer")) {
                // Null clears the link; otherwise the nested object is parsed in place by its own
                // proxy's stream reader. The single links below repeat this.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userDataContainer(null);
                } else {
                    UserDataContainer userDataContainerObj = net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$userDataContainer(userDataContainerObj);
                }
            } else if (name.equals("globalDataContainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$globalDataContainer(null);
                } else {
                    GlobalDataContainer globalDataContainerObj = net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$globalDataContainer(globalDataContainerObj);
                }
            } else if (name.equals("platformDataContainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$platformDataContainer(null);
                } else {
                    PlatformDataContainer platformDataContainerObj = net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$platformDataContainer(platformDataContainerObj);
                }
            } else if (name.equals("authResponse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$authResponse(null);
                } else {
                    AuthResponse authResponseObj = net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$authResponse(authResponseObj);
                }
            } else if (name.equals("preferenceContainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$preferenceContainer(null);
                } else {
                    PreferenceContainer preferenceContainerObj = net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$preferenceContainer(preferenceContainerObj);
                }
            } else if (name.equals("widgets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$widgets(null);
                } else {
                    // Same list handling as teams: a fresh empty list, then one parsed WidgetInfo
                    // per array element.
                    objProxy.realmSet$widgets(new RealmList<WidgetInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WidgetInfo item = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$widgets().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown properties are skipped whole, nested structures included, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object.
        reader.endObject();
        // Turns the filled unmanaged object into a managed copy; the returned object, not obj, is
        // bound to the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row by setting the thread-local context, constructing,
     * and clearing the context again.
     */
    static net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and nothing is excluded, so values assigned while the object
        // is being built are dropped instead of written to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MainDataContainer.class), false, Collections.<String>emptyList());
        // The constructor chain reads the context set above through realm$injectObjectContext.
        net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy obj = new net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy();
        // Clears the context so a later construction on this thread does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already managed by this realm, a cached copy when one
     * exists, and otherwise a new copy made by copy.
     */
    public static MainDataContainer copyOrUpdate(Realm realm, MainDataContainerColumnInfo columnInfo, MainDataContainer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only unfrozen objects that already belong to some realm are checked here; unmanaged and
        // frozen objects go on to the cache and copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads; an object from another thread's realm throws
            // IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm, so it is returned
            // without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy already made for this source during the current operation, so one
        // source object yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MainDataContainer) cachedRealmObject;
        }

        // The update flag and flags are passed through unchanged to copy and from there to the
        // children.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and copies every link from the source, recursing through
     * each child's copyOrUpdate with the shared cache.
     */
    public static MainDataContainer copy(Realm realm, MainDataContainerColumnInfo columnInfo, MainDataContainer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second check on the cache, since copy is also reachable without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MainDataContainer) cachedRealmObject;
        }

        // The source is read through the proxy interface getters, whether it is unmanaged or
        // belongs to another realm.
        net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) newObject;

        Table table = realm.getTable(MainDataContainer.class);
        // OsObjectBuilder is given the import flags; it has no scalar values to fill here because
        // all seven properties are links.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Binds a managed proxy to the new row; with acceptDefaultValue false, no default links
        // are written while it is constructed.
        net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally set cached field values
        RealmList<TeamDataContainer> teamsList = realmObjectSource.realmGet$teams();
        // A null source list leaves the new row's teams list as it was created.
        if (teamsList != null) {
            RealmList<TeamDataContainer> teamsManagedCopy = realmObjectCopy.realmGet$teams();
            // Clears the managed list before appending, so it ends up holding exactly the source
            // items.
            teamsManagedCopy.clear();
            for (int i = 0; i < teamsList.size(); i++) {
                // Recursive call of the top level method to add/update the Object
                TeamDataContainer teamsItem = teamsList.get(i);
                // Reuses a child already copied earlier in this operation. Example: the same
                // TeamDataContainer appearing twice in teams is copied once and linked twice.
                TeamDataContainer cachedteams = (TeamDataContainer) cache.get(teamsItem);
                if (cachedteams != null) {
                    teamsManagedCopy.add(cachedteams);
                } else {
                    // Uncached children are copied with the TeamDataContainer proxy's
                    // copyOrUpdate, which may return the child itself if it already lives in this
                    // realm.
                    teamsManagedCopy.add(net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.TeamDataContainerColumnInfo) realm.getSchema().getColumnInfo(TeamDataContainer.class), teamsItem, update, cache, flags));
                }
            }
        }

        // Recursive call of the top level method to add/update the Object
        UserDataContainer userDataContainerObj = realmObjectSource.realmGet$userDataContainer();
        // A null source link is written as null; otherwise the cached copy or a fresh copyOrUpdate
        // result is linked. The other four single links below repeat this pattern.
        if (userDataContainerObj == null) {
            realmObjectCopy.realmSet$userDataContainer(null);
        } else {
            UserDataContainer cacheuserDataContainer = (UserDataContainer) cache.get(userDataContainerObj);
            if (cacheuserDataContainer != null) {
                realmObjectCopy.realmSet$userDataContainer(cacheuserDataContainer);
            } else {
                realmObjectCopy.realmSet$userDataContainer(net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.UserDataContainerColumnInfo) realm.getSchema().getColumnInfo(UserDataContainer.class), userDataContainerObj, update, cache, flags));
            }
        }

        // Recursive call of the top level method to add/update the Object
        GlobalDataContainer globalDataContainerObj = realmObjectSource.realmGet$globalDataContainer();
        // Copies the globalDataContainer link, through the cache first and then
        // GlobalDataContainer's copyOrUpdate.
        if (globalDataContainerObj == null) {
            realmObjectCopy.realmSet$globalDataContainer(null);
        } else {
            GlobalDataContainer cacheglobalDataContainer = (GlobalDataContainer) cache.get(globalDataContainerObj);
            if (cacheglobalDataContainer != null) {
                realmObjectCopy.realmSet$globalDataContainer(cacheglobalDataContainer);
            } else {
                realmObjectCopy.realmSet$globalDataContainer(net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.GlobalDataContainerColumnInfo) realm.getSchema().getColumnInfo(GlobalDataContainer.class), globalDataContainerObj, update, cache, flags));
            }
        }

        // Recursive call of the top level method to add/update the Object
        PlatformDataContainer platformDataContainerObj = realmObjectSource.realmGet$platformDataContainer();
        // Copies the platformDataContainer link, preferring a cached copy of the same source
        // object.
        if (platformDataContainerObj == null) {
            realmObjectCopy.realmSet$platformDataContainer(null);
        } else {
            PlatformDataContainer cacheplatformDataContainer = (PlatformDataContainer) cache.get(platformDataContainerObj);
            if (cacheplatformDataContainer != null) {
                realmObjectCopy.realmSet$platformDataContainer(cacheplatformDataContainer);
            } else {
                realmObjectCopy.realmSet$platformDataContainer(net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.PlatformDataContainerColumnInfo) realm.getSchema().getColumnInfo(PlatformDataContainer.class), platformDataContainerObj, update, cache, flags));
            }
        }

        // Recursive call of the top level method to add/update the Object
        AuthResponse authResponseObj = realmObjectSource.realmGet$authResponse();
        // Copies the authResponse link; a null source clears it on the new row.
        if (authResponseObj == null) {
            realmObjectCopy.realmSet$authResponse(null);
        } else {
            AuthResponse cacheauthResponse = (AuthResponse) cache.get(authResponseObj);
            if (cacheauthResponse != null) {
                realmObjectCopy.realmSet$authResponse(cacheauthResponse);
            } else {
                realmObjectCopy.realmSet$authResponse(net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.AuthResponseColumnInfo) realm.getSchema().getColumnInfo(AuthResponse.class), authResponseObj, update, cache, flags));
            }
        }

        // Recursive call of the top level method to add/update the Object
        PreferenceContainer preferenceContainerObj = realmObjectSource.realmGet$preferenceContainer();
        // Copies the preferenceContainer link, recursing through PreferenceContainer's
        // copyOrUpdate for uncached values.
        if (preferenceContainerObj == null) {
            realmObjectCopy.realmSet$preferenceContainer(null);
        } else {
            PreferenceContainer cachepreferenceContainer = (PreferenceContainer) cache.get(preferenceContainerObj);
            if (cachepreferenceContainer != null) {
                realmObjectCopy.realmSet$preferenceContainer(cachepreferenceContainer);
            } else {
                realmObjectCopy.realmSet$preferenceContainer(net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.PreferenceContainerColumnInfo) realm.getSchema().getColumnInfo(PreferenceContainer.class), preferenceContainerObj, update, cache, flags));
            }
        }

        // Widgets are copied like teams: clear the managed list, then append the cached or newly
        // copied item for each source item.
        RealmList<WidgetInfo> widgetsList = realmObjectSource.realmGet$widgets();
        if (widgetsList != null) {
            RealmList<WidgetInfo> widgetsManagedCopy = realmObjectCopy.realmGet$widgets();
            widgetsManagedCopy.clear();
            for (int i = 0; i < widgetsList.size(); i++) {
                // Recursive call of the top level method to add/update the Object
                WidgetInfo widgetsItem = widgetsList.get(i);
                WidgetInfo cachedwidgets = (WidgetInfo) cache.get(widgetsItem);
                if (cachedwidgets != null) {
                    widgetsManagedCopy.add(cachedwidgets);
                } else {
                    widgetsManagedCopy.add(net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.WidgetInfoColumnInfo) realm.getSchema().getColumnInfo(WidgetInfo.class), widgetsItem, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy, which is also the value stored in the cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with the native table calls instead of creating proxy objects,
     * and returns the row's object key.
     */
    public static long insert(Realm realm, MainDataContainer object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by this realm is not inserted again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table pointer and column info are fetched once and used for every link write below.
        Table table = realm.getTable(MainDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        MainDataContainerColumnInfo columnInfo = (MainDataContainerColumnInfo) realm.getSchema().getColumnInfo(MainDataContainer.class);
        // Creates an empty row; its object key is what the parent inserts link to.
        long objKey = OsObject.createRow(table);
        // The key is cached before children are inserted, so a child that links back to this
        // object reuses the key instead of inserting it again.
        cache.put(object, objKey);
        net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) object;

        RealmList<TeamDataContainer> teamsList = objProxy.realmGet$teams();
        if (teamsList != null) {
            // Opens the teams list of the new row and appends one key per source item, in source
            // order.
            OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
            for (TeamDataContainer teamsItem : teamsList) {
                // A child already inserted in this operation reuses its key; otherwise the child's
                // own insert creates its row and returns its key.
                Long cacheItemIndexteams = cache.get(teamsItem);
                if (cacheItemIndexteams == null) {
                    cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insert(realm, teamsItem, cache);
                }
                teamsOsList.addRow(cacheItemIndexteams);
            }
        }

        // Null single links are skipped; the new row's link columns are left as createRow made
        // them.
        UserDataContainer userDataContainerObj = objProxy.realmGet$userDataContainer();
        if (userDataContainerObj != null) {
            Long cacheuserDataContainer = cache.get(userDataContainerObj);
            if (cacheuserDataContainer == null) {
                cacheuserDataContainer = net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insert(realm, userDataContainerObj, cache);
            }
            // Writes the child's object key into the userDataContainer column of the new row. The
            // three links after this use the same call with their own column keys.
            Table.nativeSetLink(tableNativePtr, columnInfo.userDataContainerColKey, objKey, cacheuserDataContainer, false);
        }

        GlobalDataContainer globalDataContainerObj = objProxy.realmGet$globalDataContainer();
        if (globalDataContainerObj != null) {
            Long cacheglobalDataContainer = cache.get(globalDataContainerObj);
            if (cacheglobalDataContainer == null) {
                cacheglobalDataContainer = net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insert(realm, globalDataContainerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.globalDataContainerColKey, objKey, cacheglobalDataContainer, false);
        }

        PlatformDataContainer platformDataContainerObj = objProxy.realmGet$platformDataContainer();
        if (platformDataContainerObj != null) {
            Long cacheplatformDataContainer = cache.get(platformDataContainerObj);
            if (cacheplatformDataContainer == null) {
                cacheplatformDataContainer = net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insert(realm, platformDataContainerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.platformDataContainerColKey, objKey, cacheplatformDataContainer, false);
        }

        AuthResponse authResponseObj = objProxy.realmGet$authResponse();
        if (authResponseObj != null) {
            Long cacheauthResponse = cache.get(authResponseObj);
            if (cacheauthResponse == null) {
                cacheauthResponse = net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insert(realm, authResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.authResponseColKey, objKey, cacheauthResponse, false);
        }

        PreferenceContainer preferenceContainerObj = objProxy.realmGet$preferenceContainer();
        if (preferenceContainerObj != null) {
            Long cachepreferenceContainer = cache.get(preferenceContainerObj);
            if (cachepreferenceContainer == null) {
                cachepreferenceContainer = net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insert(realm, preferenceContainerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.preferenceContainerColKey, objKey, cachepreferenceContainer, false);
        }

        // Widgets are inserted like teams, appending each item's cached or newly inserted key.
        RealmList<WidgetInfo> widgetsList = objProxy.realmGet$widgets();
        if (widgetsList != null) {
            OsList widgetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.widgetsColKey);
            for (WidgetInfo widgetsItem : widgetsList) {
                Long cacheItemIndexwidgets = cache.get(widgetsItem);
                if (cacheItemIndexwidgets == null) {
                    cacheItemIndexwidgets = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insert(realm, widgetsItem, cache);
                }
                widgetsOsList.addRow(cacheItemIndexwidgets);
            }
        }

        // Returns the new row's key for callers that link to it, as this method's own children do.
        return objKey;
    }

    /**
     * Batch form of insert: the table, pointer and column info are looked up once and used for
     * every object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MainDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        MainDataContainerColumnInfo columnInfo = (MainDataContainerColumnInfo) realm.getSchema().getColumnInfo(MainDataContainer.class);
        MainDataContainer object = null;
        while (objects.hasNext()) {
            object = (MainDataContainer) objects.next();
            // Skips objects already inserted during this operation, for example as children of an
            // earlier object in the batch.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm are only recorded in the cache with their
            // existing key, so later links point at them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a new row whose key is cached before its links are
            // written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) object;

            RealmList<TeamDataContainer> teamsList = objProxy.realmGet$teams();
            if (teamsList != null) {
                OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
                for (TeamDataContainer teamsItem : teamsList) {
                    Long cacheItemIndexteams = cache.get(teamsItem);
                    if (cacheItemIndexteams == null) {
                        cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insert(realm, teamsItem, cache);
                    }
                    teamsOsList.addRow(cacheItemIndexteams);
                }
            }

            UserDataContainer userDataContainerObj = objProxy.realmGet$userDataContainer();
            if (userDataContainerObj != null) {
                Long cacheuserDataContainer = cache.get(userDataContainerObj);
                if (cacheuserDataContainer == null) {
                    cacheuserDataContainer = net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insert(realm, userDataContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userDataContainerColKey, objKey, cacheuserDataContainer, false);
            }

            GlobalDataContainer globalDataContainerObj = objProxy.realmGet$globalDataContainer();
            if (globalDataContainerObj != null) {
                Long cacheglobalDataContainer = cache.get(globalDataContainerObj);
                if (cacheglobalDataContainer == null) {
                    cacheglobalDataContainer = net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insert(realm, globalDataContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.globalDataContainerColKey, objKey, cacheglobalDataContainer, false);
            }

            PlatformDataContainer platformDataContainerObj = objProxy.realmGet$platformDataContainer();
            if (platformDataContainerObj != null) {
                Long cacheplatformDataContainer = cache.get(platformDataContainerObj);
                if (cacheplatformDataContainer == null) {
                    cacheplatformDataContainer = net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insert(realm, platformDataContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.platformDataContainerColKey, objKey, cacheplatformDataContainer, false);
            }

            AuthResponse authResponseObj = objProxy.realmGet$authResponse();
            if (authResponseObj != null) {
                Long cacheauthResponse = cache.get(authResponseObj);
                if (cacheauthResponse == null) {
                    cacheauthResponse = net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insert(realm, authResponseObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.authResponseColKey, objKey, cacheauthResponse, false);
            }

            PreferenceContainer preferenceContainerObj = objProxy.realmGet$preferenceContainer();
            if (preferenceContainerObj != null) {
                Long cachepreferenceContainer = cache.get(preferenceContainerObj);
                if (cachepreferenceContainer == null) {
                    cachepreferenceContainer = net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insert(realm, preferenceContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.preferenceContainerColKey, objKey, cachepreferenceContainer, false);
            }

            RealmList<WidgetInfo> widgetsList = objProxy.realmGet$widgets();
            if (widgetsList != null) {
                OsList widgetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.widgetsColKey);
                for (WidgetInfo widgetsItem : widgetsList) {
                    Long cacheItemIndexwidgets = cache.get(widgetsItem);
                    if (cacheItemIndexwidgets == null) {
                        cacheItemIndexwidgets = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insert(realm, widgetsItem, cache);
                    }
                    widgetsOsList.addRow(cacheItemIndexwidgets);
                }
            }

        }
    }

    /**
     * Like insert, but also writes the empty state: absent single links are nullified and lists
     * are rewritten by the length-based strategy. A new row is still always created for object.
     */
    public static long insertOrUpdate(Realm realm, MainDataContainer object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm returns its existing key unchanged, without any
        // of its links being rewritten.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MainDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        MainDataContainerColumnInfo columnInfo = (MainDataContainerColumnInfo) realm.getSchema().getColumnInfo(MainDataContainer.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Opens the teams list of the new row before reading the source, so its current size can
        // be compared with the source list.
        OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
        net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) object;

        RealmList<TeamDataContainer> teamsList = objProxy.realmGet$teams();
        // Equal sizes overwrite in place; otherwise clear and append. Example: source of 2 against
        // a list of 2 gives two setRow calls; source of 2 against 0 gives removeAll and then two
        // addRow calls.
        if (teamsList != null && teamsList.size() == teamsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = teamsList.size();
            // Each slot gets the child's cached key, or the key returned by the child's
            // insertOrUpdate.
            for (int i = 0; i < objects; i++) {
                TeamDataContainer teamsItem = teamsList.get(i);
                Long cacheItemIndexteams = cache.get(teamsItem);
                if (cacheItemIndexteams == null) {
                    cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                }
                teamsOsList.setRow(i, cacheItemIndexteams);
            }
        } else {
            // A null source list leaves the column empty after this removeAll.
            teamsOsList.removeAll();
            if (teamsList != null) {
                for (TeamDataContainer teamsItem : teamsList) {
                    Long cacheItemIndexteams = cache.get(teamsItem);
                    if (cacheItemIndexteams == null) {
                        cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                    }
                    teamsOsList.addRow(cacheItemIndexteams);
                }
            }
        }

        // A non-null link writes the child's key; a null link clears the column.
        UserDataContainer userDataContainerObj = objProxy.realmGet$userDataContainer();
        if (userDataContainerObj != null) {
            Long cacheuserDataContainer = cache.get(userDataContainerObj);
            if (cacheuserDataContainer == null) {
                cacheuserDataContainer = net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insertOrUpdate(realm, userDataContainerObj, cache);
            }
            // Writes the key of the userDataContainer row; the globalDataContainer,
            // platformDataContainer, authResponse and preferenceContainer blocks below repeat
            // this.
            Table.nativeSetLink(tableNativePtr, columnInfo.userDataContainerColKey, objKey, cacheuserDataContainer, false);
        } else {
            // Clears the link column when the source has no userDataContainer.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userDataContainerColKey, objKey);
        }

        GlobalDataContainer globalDataContainerObj = objProxy.realmGet$globalDataContainer();
        if (globalDataContainerObj != null) {
            Long cacheglobalDataContainer = cache.get(globalDataContainerObj);
            if (cacheglobalDataContainer == null) {
                cacheglobalDataContainer = net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insertOrUpdate(realm, globalDataContainerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.globalDataContainerColKey, objKey, cacheglobalDataContainer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.globalDataContainerColKey, objKey);
        }

        PlatformDataContainer platformDataContainerObj = objProxy.realmGet$platformDataContainer();
        if (platformDataContainerObj != null) {
            Long cacheplatformDataContainer = cache.get(platformDataContainerObj);
            if (cacheplatformDataContainer == null) {
                cacheplatformDataContainer = net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insertOrUpdate(realm, platformDataContainerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.platformDataContainerColKey, objKey, cacheplatformDataContainer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.platformDataContainerColKey, objKey);
        }

        AuthResponse authResponseObj = objProxy.realmGet$authResponse();
        if (authResponseObj != null) {
            Long cacheauthResponse = cache.get(authResponseObj);
            if (cacheauthResponse == null) {
                cacheauthResponse = net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insertOrUpdate(realm, authResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.authResponseColKey, objKey, cacheauthResponse, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.authResponseColKey, objKey);
        }

        PreferenceContainer preferenceContainerObj = objProxy.realmGet$preferenceContainer();
        if (preferenceContainerObj != null) {
            Long cachepreferenceContainer = cache.get(preferenceContainerObj);
            if (cachepreferenceContainer == null) {
                cachepreferenceContainer = net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insertOrUpdate(realm, preferenceContainerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.preferenceContainerColKey, objKey, cachepreferenceContainer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.preferenceContainerColKey, objKey);
        }

        // Widgets are written with the same in-place or clear-and-append choice as teams.
        OsList widgetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.widgetsColKey);
        RealmList<WidgetInfo> widgetsList = objProxy.realmGet$widgets();
        if (widgetsList != null && widgetsList.size() == widgetsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = widgetsList.size();
            for (int i = 0; i < objects; i++) {
                WidgetInfo widgetsItem = widgetsList.get(i);
                Long cacheItemIndexwidgets = cache.get(widgetsItem);
                if (cacheItemIndexwidgets == null) {
                    cacheItemIndexwidgets = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insertOrUpdate(realm, widgetsItem, cache);
                }
                widgetsOsList.setRow(i, cacheItemIndexwidgets);
            }
        } else {
            widgetsOsList.removeAll();
            if (widgetsList != null) {
                for (WidgetInfo widgetsItem : widgetsList) {
                    Long cacheItemIndexwidgets = cache.get(widgetsItem);
                    if (cacheItemIndexwidgets == null) {
                        cacheItemIndexwidgets = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insertOrUpdate(realm, widgetsItem, cache);
                    }
                    widgetsOsList.addRow(cacheItemIndexwidgets);
                }
            }
        }

        // Returns the key of the row created for object.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skips as the batch insert and the same
     * nullify and list rewrite rules as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MainDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        MainDataContainerColumnInfo columnInfo = (MainDataContainerColumnInfo) realm.getSchema().getColumnInfo(MainDataContainer.class);
        MainDataContainer object = null;
        while (objects.hasNext()) {
            object = (MainDataContainer) objects.next();
            // An object already in the cache was written earlier in this operation and is not
            // written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm only have their key recorded, so links from other rows
            // can point at them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // The teams OsList for each new row is opened before its size is compared with the
            // source list.
            OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
            net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) object;

            RealmList<TeamDataContainer> teamsList = objProxy.realmGet$teams();
            // Chooses in-place overwrite for equal sizes, otherwise clear and append, exactly as
            // in the single-object insertOrUpdate.
            if (teamsList != null && teamsList.size() == teamsOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectCount = teamsList.size();
                for (int i = 0; i < objectCount; i++) {
                    TeamDataContainer teamsItem = teamsList.get(i);
                    Long cacheItemIndexteams = cache.get(teamsItem);
                    if (cacheItemIndexteams == null) {
                        cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                    }
                    teamsOsList.setRow(i, cacheItemIndexteams);
                }
            } else {
                teamsOsList.removeAll();
                if (teamsList != null) {
                    for (TeamDataContainer teamsItem : teamsList) {
                        Long cacheItemIndexteams = cache.get(teamsItem);
                        if (cacheItemIndexteams == null) {
                            cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                        }
                        teamsOsList.addRow(cacheItemIndexteams);
                    }
                }
            }

            // Each single link is either set to the child's key or nullified, so a null in the
            // source never leaves a link behind.
            UserDataContainer userDataContainerObj = objProxy.realmGet$userDataContainer();
            if (userDataContainerObj != null) {
                Long cacheuserDataContainer = cache.get(userDataContainerObj);
                if (cacheuserDataContainer == null) {
                    cacheuserDataContainer = net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insertOrUpdate(realm, userDataContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userDataContainerColKey, objKey, cacheuserDataContainer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userDataContainerColKey, objKey);
            }

            GlobalDataContainer globalDataContainerObj = objProxy.realmGet$globalDataContainer();
            if (globalDataContainerObj != null) {
                Long cacheglobalDataContainer = cache.get(globalDataContainerObj);
                if (cacheglobalDataContainer == null) {
                    cacheglobalDataContainer = net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insertOrUpdate(realm, globalDataContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.globalDataContainerColKey, objKey, cacheglobalDataContainer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.globalDataContainerColKey, objKey);
            }

            PlatformDataContainer platformDataContainerObj = objProxy.realmGet$platformDataContainer();
            if (platformDataContainerObj != null) {
                Long cacheplatformDataContainer = cache.get(platformDataContainerObj);
                if (cacheplatformDataContainer == null) {
                    cacheplatformDataContainer = net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insertOrUpdate(realm, platformDataContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.platformDataContainerColKey, objKey, cacheplatformDataContainer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.platformDataContainerColKey, objKey);
            }

            AuthResponse authResponseObj = objProxy.realmGet$authResponse();
            if (authResponseObj != null) {
                Long cacheauthResponse = cache.get(authResponseObj);
                if (cacheauthResponse == null) {
                    cacheauthResponse = net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insertOrUpdate(realm, authResponseObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.authResponseColKey, objKey, cacheauthResponse, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.authResponseColKey, objKey);
            }

            PreferenceContainer preferenceContainerObj = objProxy.realmGet$preferenceContainer();
            if (preferenceContainerObj != null) {
                Long cachepreferenceContainer = cache.get(preferenceContainerObj);
                if (cachepreferenceContainer == null) {
                    cachepreferenceContainer = net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insertOrUpdate(realm, preferenceContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.preferenceContainerColKey, objKey, cachepreferenceContainer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.preferenceContainerColKey, objKey);
            }

            // Widgets are rewritten last, with the same size comparison as teams.
            OsList widgetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.widgetsColKey);
            RealmList<WidgetInfo> widgetsList = objProxy.realmGet$widgets();
            if (widgetsList != null && widgetsList.size() == widgetsOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectCount = widgetsList.size();
                for (int i = 0; i < objectCount; i++) {
                    WidgetInfo widgetsItem = widgetsList.get(i);
                    Long cacheItemIndexwidgets = cache.get(widgetsItem);
                    if (cacheItemIndexwidgets == null) {
                        cacheItemIndexwidgets = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insertOrUpdate(realm, widgetsItem, cache);
                    }
                    widgetsOsList.setRow(i, cacheItemIndexwidgets);
                }
            } else {
                widgetsOsList.removeAll();
                if (widgetsList != null) {
                    for (WidgetInfo widgetsItem : widgetsList) {
                        Long cacheItemIndexwidgets = cache.get(widgetsItem);
                        if (cacheItemIndexwidgets == null) {
                            cacheItemIndexwidgets = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insertOrUpdate(realm, widgetsItem, cache);
                        }
                        widgetsOsList.addRow(cacheItemIndexwidgets);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed MainDataContainer, following links down to maxDepth
     * and reusing copies through cache so shared children are copied once.
     */
    public static MainDataContainer createDetachedCopy(MainDataContainer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null link, the copy stops with null. Example: maxDepth 1
        // copies the root at depth 0, its children at depth 1 without their lists, and returns
        // null for anything at depth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache, and if the cache is up to date
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Either a new plain object or one already created for this source, refilled when reached
        // at a shallower depth.
        MainDataContainer standaloneObject;
        // First visit: a new object is created and cached with the current depth as its minDepth
        // before its links are filled, so cycles come back to it.
        if (cachedObject == null) {
            standaloneObject = new MainDataContainer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy made at this depth or shallower already includes at least as much of the
            // graph, so it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (MainDataContainer) cachedObject.object;
            }
            // Reached again at a shallower depth than before: the same object is refilled from
            // here so deeper links are included. Example: first met at depth 2 with maxDepth 2,
            // met again at depth 1, so its lists are now copied too.
            standaloneObject = (MainDataContainer) cachedObject.object;
            // Records the shallower depth, so later visits at this depth or deeper return the
            // cached object.
            cachedObject.minDepth = currentDepth;
        }
        final net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface standaloneObjectProxy = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) standaloneObject;
        final net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Children are copied at one level deeper than this object.
        final int nextDepth = currentDepth + 1;

        // At max depth the list is not copied
        if (currentDepth == maxDepth) {
            // At the depth limit the teams list is set to null, not to an empty list, while the
            // single links below get null from their createDetachedCopy because nextDepth exceeds
            // maxDepth.
            standaloneObjectProxy.realmSet$teams(null);
        } else {
            // Reads the managed teams list and fills a new unmanaged list with one detached copy
            // per element.
            RealmList<TeamDataContainer> managedteamsList = realmObjectSource.realmGet$teams();
            RealmList<TeamDataContainer> standaloneteamsList = new RealmList<TeamDataContainer>();
            // The new list is attached before it is filled; since it is the same list object, the
            // items added below end up in the copy.
            standaloneObjectProxy.realmSet$teams(standaloneteamsList);
            final int size = managedteamsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper; elements beyond maxDepth come back as
                // null and are added as null.
                TeamDataContainer item = net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.createDetachedCopy(managedteamsList.get(i), nextDepth, maxDepth, cache);
                standaloneteamsList.add(item);
            }
        }

        // Deep copy of userDataContainer
        standaloneObjectProxy.realmSet$userDataContainer(net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.createDetachedCopy(realmObjectSource.realmGet$userDataContainer(), nextDepth, maxDepth, cache));

        // Deep copy of globalDataContainer
        standaloneObjectProxy.realmSet$globalDataContainer(net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.createDetachedCopy(realmObjectSource.realmGet$globalDataContainer(), nextDepth, maxDepth, cache));

        // Deep copy of platformDataContainer
        standaloneObjectProxy.realmSet$platformDataContainer(net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.createDetachedCopy(realmObjectSource.realmGet$platformDataContainer(), nextDepth, maxDepth, cache));

        // Deep copy of authResponse
        standaloneObjectProxy.realmSet$authResponse(net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.createDetachedCopy(realmObjectSource.realmGet$authResponse(), nextDepth, maxDepth, cache));

        // Deep copy of preferenceContainer
        standaloneObjectProxy.realmSet$preferenceContainer(net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.createDetachedCopy(realmObjectSource.realmGet$preferenceContainer(), nextDepth, maxDepth, cache));

        // At max depth the list is not copied
        if (currentDepth == maxDepth) {
            // At the depth limit widgets is also set to null rather than copied.
            standaloneObjectProxy.realmSet$widgets(null);
        } else {
            // Below the limit widgets is copied element by element into a new unmanaged list, like
            // teams.
            RealmList<WidgetInfo> managedwidgetsList = realmObjectSource.realmGet$widgets();
            RealmList<WidgetInfo> standalonewidgetsList = new RealmList<WidgetInfo>();
            standaloneObjectProxy.realmSet$widgets(standalonewidgetsList);
            final int size = managedwidgetsList.size();
            for (int i = 0; i < size; i++) {
                // Each WidgetInfo is copied at nextDepth through the shared cache.
                WidgetInfo item = net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.createDetachedCopy(managedwidgetsList.get(i), nextDepth, maxDepth, cache);
                standalonewidgetsList.add(item);
            }
        }

        // Returns the filled plain object, which is also the value stored in the cache for
        // realmObject.
        return standaloneObject;
    }

    /**
     * Describes the object by list sizes and link presence only, not by linked contents. Example:
     * "MainDataContainer =
     * proxy[{teams:RealmList<TeamDataContainer>[2]},{userDataContainer:null},...]".
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // A deleted or closed object returns a fixed text instead of reading a row that may no
        // longer exist.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MainDataContainer = proxy[");
        stringBuilder.append("{teams:");
        // Shows only the number of items in the teams list, which comes from the live list.
        stringBuilder.append("RealmList<TeamDataContainer>[").append(realmGet$teams().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDataContainer:");
        // A linked object is shown by its class name; nothing of its contents is printed.
        stringBuilder.append(realmGet$userDataContainer() != null ? "UserDataContainer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{globalDataContainer:");
        stringBuilder.append(realmGet$globalDataContainer() != null ? "GlobalDataContainer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platformDataContainer:");
        stringBuilder.append(realmGet$platformDataContainer() != null ? "PlatformDataContainer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authResponse:");
        stringBuilder.append(realmGet$authResponse() != null ? "AuthResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preferenceContainer:");
        stringBuilder.append(realmGet$preferenceContainer() != null ? "PreferenceContainer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widgets:");
        stringBuilder.append("RealmList<WidgetInfo>[").append(realmGet$widgets().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the realm/row binding to the static helpers, which use it to check realm paths and
     * read object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash from realm path, table name and object key, so two proxies for the same row in the same
     * file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 fold; null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its high half into its low half. Example:
        // key 5 has a zero high half, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of this exact class and refer to the same row of
     * the same table, in the same realm file, at the same frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, without any realm lookup.
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain MainDataContainer is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy aMainDataContainer = (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy)o;

        final BaseRealm currentRealm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aMainDataContainer.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        // Different file paths mean different databases, so the rows cannot be the same.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Views at different versions are not equal, even for the same row. hashCode leaves the
        // version out, which keeps equal proxies hashing alike.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Compares table names, null-tolerant, before comparing object keys.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMainDataContainer.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // Object keys identify the row inside its table; a different key means a different object.
        if (proxyState.getRow$realm().getObjectKey() != aMainDataContainer.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        // Path, frozen state, version, table and key all match, so both proxies refer to the same
        // row.
        return true;
    }
}
