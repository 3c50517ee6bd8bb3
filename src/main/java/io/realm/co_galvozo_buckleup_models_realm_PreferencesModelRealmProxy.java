/*
 * Maps PreferencesModel objects onto rows of the Realm "PreferencesModel" table. Every accessor
 * reads or writes its row through column indexes held in PreferencesModelColumnInfo; ageRange and
 * distance are links to single rows, and typeOfDate is a list of DatePreference rows. Objects
 * reach the table in three ways: JSON import (tree or stream), copy/copyOrUpdate, which build a
 * row with OsObjectBuilder and then wire up links, or insert/insertOrUpdate, which write native
 * columns directly and record row indexes in a shared cache map. createDetachedCopy goes the other
 * way and builds unmanaged copies down to a depth limit. A proxy reads its realm, row and column
 * info from BaseRealm.objectContext, so that context must be set before construction;
 * newProxyInstance sets it and then clears it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.galvozo.buckleup.models.realm.AgeRangeModel;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.DistanceModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy extends PreferencesModel
    implements RealmObjectProxy, co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface {

    /**
     * Holds the table column index of each persisted field, looked up by name when the schema is
     * opened, so the accessors never depend on field order. maxColumnIndexValue sizes the
     * OsObjectBuilder used in copy.
     */
    static final class PreferencesModelColumnInfo extends ColumnInfo {
        long ageRangeIndex;
        long distanceIndex;
        long showMeIndex;
        long showMyProfileAsIndex;
        long typeOfDateIndex;
        long visibilityGenderPreferencesIndex;
        long visibilityFbIndex;
        long visibilityDistanceIndex;
        long visibilityAgeIndex;
        long visibilityLocationIndex;
        long locationAccuracyIndex;
        long privacyConsentIndex;
        long maxColumnIndexValue;

        PreferencesModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 is the number of columns registered below. It must match the count of
            // addColumnDetails calls and the 12 passed to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PreferencesModel");
            // Each call pairs the Java field name with the stored column name, which are identical
            // here, and returns that column's index in the actual table schema.
            this.ageRangeIndex = addColumnDetails("ageRange", "ageRange", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.showMeIndex = addColumnDetails("showMe", "showMe", objectSchemaInfo);
            this.showMyProfileAsIndex = addColumnDetails("showMyProfileAs", "showMyProfileAs", objectSchemaInfo);
            this.typeOfDateIndex = addColumnDetails("typeOfDate", "typeOfDate", objectSchemaInfo);
            this.visibilityGenderPreferencesIndex = addColumnDetails("visibilityGenderPreferences", "visibilityGenderPreferences", objectSchemaInfo);
            this.visibilityFbIndex = addColumnDetails("visibilityFb", "visibilityFb", objectSchemaInfo);
            this.visibilityDistanceIndex = addColumnDetails("visibilityDistance", "visibilityDistance", objectSchemaInfo);
            this.visibilityAgeIndex = addColumnDetails("visibilityAge", "visibilityAge", objectSchemaInfo);
            this.visibilityLocationIndex = addColumnDetails("visibilityLocation", "visibilityLocation", objectSchemaInfo);
            this.locationAccuracyIndex = addColumnDetails("locationAccuracy", "locationAccuracy", objectSchemaInfo);
            this.privacyConsentIndex = addColumnDetails("privacyConsent", "privacyConsent", objectSchemaInfo);
            // The highest column index in the table, kept so OsObjectBuilder can allocate room for
            // every column, not just the twelve tracked here.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records whether the copy may be
         * changed, and copy(src, this) then brings over every index.
         */
        PreferencesModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PreferencesModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PreferencesModelColumnInfo src = (PreferencesModelColumnInfo) rawSrc;
            final PreferencesModelColumnInfo dst = (PreferencesModelColumnInfo) rawDst;
            dst.ageRangeIndex = src.ageRangeIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.showMeIndex = src.showMeIndex;
            dst.showMyProfileAsIndex = src.showMyProfileAsIndex;
            dst.typeOfDateIndex = src.typeOfDateIndex;
            dst.visibilityGenderPreferencesIndex = src.visibilityGenderPreferencesIndex;
            dst.visibilityFbIndex = src.visibilityFbIndex;
            dst.visibilityDistanceIndex = src.visibilityDistanceIndex;
            dst.visibilityAgeIndex = src.visibilityAgeIndex;
            dst.visibilityLocationIndex = src.visibilityLocationIndex;
            dst.locationAccuracyIndex = src.locationAccuracyIndex;
            dst.privacyConsentIndex = src.privacyConsentIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so the schema
     * description is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call cannot swap the realm or row
        // under a proxy that is already in use.
        if (this.proxyState != null) {
            return;
        }

        // All five values come from the shared object context, which newProxyInstance fills before
        // construction; if it was not filled, the proxy is bound to whatever the context currently
        // holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PreferencesModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PreferencesModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields govern the under-construction branch of every
        // setter: they decide whether a write made while the object is being built reaches the
        // row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Index map for this proxy's table, taken from the object context rather than looked up per
     * call.
     */
    private PreferencesModelColumnInfo columnInfo;
    /**
     * Ties this Java object to one realm and one row. It is null only until
     * realm$injectObjectContext runs.
     */
    private ProxyState<PreferencesModel> proxyState;
    /**
     * Wrapper around the native list, built on the first getter call and reused afterwards.
     */
    private RealmList<DatePreference> typeOfDateRealmList;

    /**
     * proxyState must already be set when this body runs, or the call below throws
     * NullPointerException. Marking construction finished switches every setter from the
     * default-value branch to the checked branch.
     */
    co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * A null link returns null. Otherwise the linked row is wrapped in a new AgeRangeModel proxy;
     * acceptDefaultValue is false so building that proxy does not overwrite the linked row's
     * fields.
     */
    @Override
    @SuppressWarnings("cast")
    public AgeRangeModel realmGet$ageRange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ageRangeIndex)) {
            return null;
        }
        return (AgeRangeModel) proxyState.getRealm$realm().get(AgeRangeModel.class, proxyState.getRow$realm().getLink(columnInfo.ageRangeIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$ageRange(AgeRangeModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ageRange")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast means the default-value pass needs a typed Realm; copyToRealm gives the
                // value a row so the link below can point at it.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ageRangeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ageRangeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // After construction no copy is made: the value is cast to RealmObjectProxy, so it
            // must already be a proxy with its own row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.ageRangeIndex);
            } else {
                proxyState.checkValidObject(value);
                // Links by row index only; the linked row must belong to this realm for the index
                // to mean the same object.
                proxyState.getRow$realm().setLink(columnInfo.ageRangeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public DistanceModel realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.distanceIndex)) {
            return null;
        }
        return (DistanceModel) proxyState.getRealm$realm().get(DistanceModel.class, proxyState.getRow$realm().getLink(columnInfo.distanceIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$distance(DistanceModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("distance")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.distanceIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.distanceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.distanceIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.distanceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$showMe() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable in the schema, so an unset or cleared value comes back as null
        // rather than an empty string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showMeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$showMe(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null is stored as a real null in the row, which the schema allows for this
                // string column.
                row.getTable().setNull(columnInfo.showMeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.showMeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.showMeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.showMeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$showMyProfileAs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showMyProfileAsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$showMyProfileAs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showMyProfileAsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.showMyProfileAsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.showMyProfileAsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.showMyProfileAsIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DatePreference> realmGet$typeOfDate() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (typeOfDateRealmList != null) {
            return typeOfDateRealmList;
        } else {
            // The list reads the live native list, so the cached wrapper keeps showing later
            // changes to the row without being rebuilt.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.typeOfDateIndex);
            typeOfDateRealmList = new RealmList<DatePreference>(DatePreference.class, osList, proxyState.getRealm$realm());
            return typeOfDateRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$typeOfDate(RealmList<DatePreference> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("typeOfDate")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DatePreference> original = value;
                value = new RealmList<DatePreference>();
                for (DatePreference item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Checked after the construction branch, so it also guards the write made during
        // construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.typeOfDateIndex);
        // A null value counts as zero elements, but it still takes the else branch, which empties
        // the stored list before returning.
        int objects = (value == null) ? 0 : value.size();
        // Example: writing 3 elements over 3 stored ones makes three setRow calls; writing 2 over
        // 3 fails this test, so the list is emptied and 2 addRow calls follow.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                DatePreference linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clears the stored list before appending, so its final length is exactly the length
            // of value.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                DatePreference linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element is stored as its row index, so every element must be a proxy with a
                // row in this realm.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$visibilityGenderPreferences() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so a row always holds a boolean here and no null case exists.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.visibilityGenderPreferencesIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$visibilityGenderPreferences(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.visibilityGenderPreferencesIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.visibilityGenderPreferencesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$visibilityFb() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.visibilityFbIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$visibilityFb(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.visibilityFbIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.visibilityFbIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$visibilityDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.visibilityDistanceIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$visibilityDistance(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.visibilityDistanceIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.visibilityDistanceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$visibilityAge() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.visibilityAgeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$visibilityAge(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.visibilityAgeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.visibilityAgeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$visibilityLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.visibilityLocationIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$visibilityLocation(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.visibilityLocationIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.visibilityLocationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$locationAccuracy() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long. The cast narrows it to int, so a value outside the int range
        // written by other means would wrap.
        return (int) proxyState.getRow$realm().getLong(columnInfo.locationAccuracyIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$locationAccuracy(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.locationAccuracyIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.locationAccuracyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$privacyConsent() {
        // Nullable string column; null is returned as is.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyConsentIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$privacyConsent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyConsentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privacyConsentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.privacyConsentIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.privacyConsentIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 12 persisted properties and 0 computed ones. No primary key is declared
        // anywhere below, which is why the insertOrUpdate paths always create a new row rather
        // than looking up an existing one.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PreferencesModel", 12, 0);
        // Link properties name their target class, and that name must match the internal class
        // name of AgeRangeModel, DistanceModel or DatePreference.
        builder.addPersistedLinkProperty("ageRange", RealmFieldType.OBJECT, "AgeRangeModel");
        builder.addPersistedLinkProperty("distance", RealmFieldType.OBJECT, "DistanceModel");
        // The last flag false makes this string nullable, matching the null handling in its setter
        // and in JSON import.
        builder.addPersistedProperty("showMe", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("showMyProfileAs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("typeOfDate", RealmFieldType.LIST, "DatePreference");
        // The last flag true makes the booleans and the integer required, which is why JSON import
        // throws on null for them.
        builder.addPersistedProperty("visibilityGenderPreferences", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("visibilityFb", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("visibilityDistance", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("visibilityAge", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("visibilityLocation", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("locationAccuracy", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("privacyConsent", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called when a schema is opened; the indexes are resolved against that schema, not against
     * expectedObjectSchemaInfo.
     */
    public static PreferencesModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PreferencesModelColumnInfo(schemaInfo);
    }

    /**
     * This name, ClassNameHelper.INTERNAL_CLASS_NAME, the lookup in the column info constructor
     * and the schema builder all use "PreferencesModel" and must stay equal.
     */
    public static String getSimpleClassName() {
        return "PreferencesModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PreferencesModel";
    }

    @SuppressWarnings("cast")
    public static PreferencesModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Link and list fields present in the JSON are excluded from the default-value pass, so
        // defaults do not create linked objects that the import below would immediately replace.
        // The capacity of 3 matches the three such fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("ageRange")) {
            excludeFields.add("ageRange");
        }
        if (json.has("distance")) {
            excludeFields.add("distance");
        }
        if (json.has("typeOfDate")) {
            excludeFields.add("typeOfDate");
        }
        // The true lets default values be written while the object is created; fields listed in
        // excludeFields are skipped.
        PreferencesModel obj = realm.createObjectInternal(PreferencesModel.class, true, excludeFields);

        final co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface objProxy = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) obj;
        // A key that is absent leaves the field at its default; a key present with null clears it;
        // any other value must be a JSON object, or getJSONObject throws JSONException.
        if (json.has("ageRange")) {
            if (json.isNull("ageRange")) {
                objProxy.realmSet$ageRange(null);
            } else {
                // Nested objects are built by the linked type's own importer with the same update
                // flag; this method itself does not use update in any other way.
                AgeRangeModel ageRangeObj = co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ageRange"), update);
                objProxy.realmSet$ageRange(ageRangeObj);
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                objProxy.realmSet$distance(null);
            } else {
                DistanceModel distanceObj = co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("distance"), update);
                objProxy.realmSet$distance(distanceObj);
            }
        }
        if (json.has("showMe")) {
            if (json.isNull("showMe")) {
                objProxy.realmSet$showMe(null);
            } else {
                objProxy.realmSet$showMe((String) json.getString("showMe"));
            }
        }
        if (json.has("showMyProfileAs")) {
            if (json.isNull("showMyProfileAs")) {
                objProxy.realmSet$showMyProfileAs(null);
            } else {
                objProxy.realmSet$showMyProfileAs((String) json.getString("showMyProfileAs"));
            }
        }
        if (json.has("typeOfDate")) {
            if (json.isNull("typeOfDate")) {
                objProxy.realmSet$typeOfDate(null);
            } else {
                // Emptied first, so the result holds only the array's items in array order; for
                // example [a, b] over an earlier [x] yields [a', b'].
                objProxy.realmGet$typeOfDate().clear();
                JSONArray array = json.getJSONArray("typeOfDate");
                // An empty array leaves the list empty; each element must be a JSON object, or
                // getJSONObject throws JSONException.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DatePreference typeOfDateItem = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$typeOfDate().add(typeOfDateItem);
                }
            }
        }
        if (json.has("visibilityGenderPreferences")) {
            if (json.isNull("visibilityGenderPreferences")) {
                // Required columns cannot hold null, so an explicit null is rejected rather than
                // being treated like a missing key.
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityGenderPreferences' to null.");
            } else {
                objProxy.realmSet$visibilityGenderPreferences((boolean) json.getBoolean("visibilityGenderPreferences"));
            }
        }
        if (json.has("visibilityFb")) {
            if (json.isNull("visibilityFb")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityFb' to null.");
            } else {
                objProxy.realmSet$visibilityFb((boolean) json.getBoolean("visibilityFb"));
            }
        }
        if (json.has("visibilityDistance")) {
            if (json.isNull("visibilityDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityDistance' to null.");
            } else {
                objProxy.realmSet$visibilityDistance((boolean) json.getBoolean("visibilityDistance"));
            }
        }
        if (json.has("visibilityAge")) {
            if (json.isNull("visibilityAge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityAge' to null.");
            } else {
                objProxy.realmSet$visibilityAge((boolean) json.getBoolean("visibilityAge"));
            }
        }
        if (json.has("visibilityLocation")) {
            if (json.isNull("visibilityLocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityLocation' to null.");
            } else {
                objProxy.realmSet$visibilityLocation((boolean) json.getBoolean("visibilityLocation"));
            }
        }
        if (json.has("locationAccuracy")) {
            if (json.isNull("locationAccuracy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationAccuracy' to null.");
            } else {
                // getInt reads the value as a JSON number narrowed to int and throws JSONException
                // if it cannot be read as a number.
                objProxy.realmSet$locationAccuracy((int) json.getInt("locationAccuracy"));
            }
        }
        if (json.has("privacyConsent")) {
            if (json.isNull("privacyConsent")) {
                objProxy.realmSet$privacyConsent(null);
            } else {
                objProxy.realmSet$privacyConsent((String) json.getString("privacyConsent"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PreferencesModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on a plain unmanaged object and written to the realm only once, in
        // the copyToRealm call at the end, after the whole JSON object has been read.
        PreferencesModel obj = new PreferencesModel();
        final co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface objProxy = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order, and a repeated key overwrites the earlier value; unknown
        // keys are skipped below.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ageRange")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed, otherwise the next nextName call would find
                    // a value where a name is expected.
                    reader.skipValue();
                    objProxy.realmSet$ageRange(null);
                } else {
                    AgeRangeModel ageRangeObj = co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$ageRange(ageRangeObj);
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$distance(null);
                } else {
                    // The nested reader call consumes the whole nested object, leaving the reader
                    // on the next name of this object.
                    DistanceModel distanceObj = co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$distance(distanceObj);
                }
            } else if (name.equals("showMe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$showMe((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$showMe(null);
                }
            } else if (name.equals("showMyProfileAs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$showMyProfileAs((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$showMyProfileAs(null);
                }
            } else if (name.equals("typeOfDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$typeOfDate(null);
                } else {
                    // A fresh list is set first, so a repeated typeOfDate key replaces rather than
                    // extends the earlier list.
                    objProxy.realmSet$typeOfDate(new RealmList<DatePreference>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DatePreference item = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$typeOfDate().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("visibilityGenderPreferences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, so the reader stays well formed if the
                    // caller catches the exception.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityGenderPreferences' to null.");
                } else {
                    objProxy.realmSet$visibilityGenderPreferences((boolean) reader.nextBoolean());
                }
            } else if (name.equals("visibilityFb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityFb' to null.");
                } else {
                    objProxy.realmSet$visibilityFb((boolean) reader.nextBoolean());
                }
            } else if (name.equals("visibilityDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityDistance' to null.");
                } else {
                    objProxy.realmSet$visibilityDistance((boolean) reader.nextBoolean());
                }
            } else if (name.equals("visibilityAge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityAge' to null.");
                } else {
                    objProxy.realmSet$visibilityAge((boolean) reader.nextBoolean());
                }
            } else if (name.equals("visibilityLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visibilityLocation' to null.");
                } else {
                    objProxy.realmSet$visibilityLocation((boolean) reader.nextBoolean());
                }
            } else if (name.equals("locationAccuracy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationAccuracy' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits in an int, for example
                    // 1.5.
                    objProxy.realmSet$locationAccuracy((int) reader.nextInt());
                }
            } else if (name.equals("privacyConsent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$privacyConsent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$privacyConsent(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The finished unmanaged object is copied into the realm, and the managed result is
        // returned instead of obj.
        return realm.copyToRealm(obj);
    }

    private static co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is filled just before construction because the constructor's
        // setConstructionFinished call needs proxyState, which realm$injectObjectContext builds
        // from this context.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PreferencesModel.class), false, Collections.<String> emptyList());
        co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy obj = new co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy();
        // Cleared right away so that no later construction picks up this realm and row.
        objectContext.clear();
        return obj;
    }

    public static PreferencesModel copyOrUpdate(Realm realm, PreferencesModelColumnInfo columnInfo, PreferencesModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only an object that is already managed passes this test. An unmanaged proxy subclass
        // with no realm falls through to the copy below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Instances from another thread are refused outright, before any path comparison.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already stored in this same realm file is returned unchanged, so no
            // duplicate row is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in this operation, so an object
        // reached twice, for example through two links, is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PreferencesModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static PreferencesModel copy(Realm realm, PreferencesModelColumnInfo columnInfo, PreferencesModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy is also reached directly and from the link wiring
        // below, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PreferencesModel) cachedRealmObject;
        }

        final co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface realmObjectSource = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) newObject;

        Table table = realm.getTable(PreferencesModel.class);
        // The builder is sized by maxColumnIndexValue and fills the row in one native call at
        // createNewObject; flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.showMeIndex, realmObjectSource.realmGet$showMe());
        builder.addString(columnInfo.showMyProfileAsIndex, realmObjectSource.realmGet$showMyProfileAs());
        builder.addBoolean(columnInfo.visibilityGenderPreferencesIndex, realmObjectSource.realmGet$visibilityGenderPreferences());
        builder.addBoolean(columnInfo.visibilityFbIndex, realmObjectSource.realmGet$visibilityFb());
        builder.addBoolean(columnInfo.visibilityDistanceIndex, realmObjectSource.realmGet$visibilityDistance());
        builder.addBoolean(columnInfo.visibilityAgeIndex, realmObjectSource.realmGet$visibilityAge());
        builder.addBoolean(columnInfo.visibilityLocationIndex, realmObjectSource.realmGet$visibilityLocation());
        builder.addInteger(columnInfo.locationAccuracyIndex, realmObjectSource.realmGet$locationAccuracy());
        builder.addString(columnInfo.privacyConsentIndex, realmObjectSource.realmGet$privacyConsent());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is built with defaults disabled, so it does not overwrite the values the
        // builder has just written.
        co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        AgeRangeModel ageRangeObj = realmObjectSource.realmGet$ageRange();
        // A null source link is written as a null link explicitly, not left at the column's
        // default.
        if (ageRangeObj == null) {
            realmObjectCopy.realmSet$ageRange(null);
        } else {
            AgeRangeModel cacheageRange = (AgeRangeModel) cache.get(ageRangeObj);
            if (cacheageRange != null) {
                realmObjectCopy.realmSet$ageRange(cacheageRange);
            } else {
                // Not yet copied, so the linked object goes through its own copyOrUpdate with the
                // same cache and flags; a cycle back to this object then resolves through the
                // entry cached above.
                realmObjectCopy.realmSet$ageRange(co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.copyOrUpdate(realm, (co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.AgeRangeModelColumnInfo) realm.getSchema().getColumnInfo(AgeRangeModel.class), ageRangeObj, update, cache, flags));
            }
        }

        DistanceModel distanceObj = realmObjectSource.realmGet$distance();
        if (distanceObj == null) {
            realmObjectCopy.realmSet$distance(null);
        } else {
            DistanceModel cachedistance = (DistanceModel) cache.get(distanceObj);
            if (cachedistance != null) {
                realmObjectCopy.realmSet$distance(cachedistance);
            } else {
                realmObjectCopy.realmSet$distance(co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.copyOrUpdate(realm, (co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.DistanceModelColumnInfo) realm.getSchema().getColumnInfo(DistanceModel.class), distanceObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched.
        RealmList<DatePreference> typeOfDateList = realmObjectSource.realmGet$typeOfDate();
        if (typeOfDateList != null) {
            RealmList<DatePreference> typeOfDateRealmList = realmObjectCopy.realmGet$typeOfDate();
            // Cleared before appending, so the copy's list ends up with exactly the source's
            // elements in the same order.
            typeOfDateRealmList.clear();
            for (int i = 0; i < typeOfDateList.size(); i++) {
                DatePreference typeOfDateItem = typeOfDateList.get(i);
                DatePreference cachetypeOfDate = (DatePreference) cache.get(typeOfDateItem);
                if (cachetypeOfDate != null) {
                    typeOfDateRealmList.add(cachetypeOfDate);
                } else {
                    typeOfDateRealmList.add(co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.copyOrUpdate(realm, (co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.DatePreferenceColumnInfo) realm.getSchema().getColumnInfo(DatePreference.class), typeOfDateItem, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy; the source object is not changed, and it is now a key in the
        // cache.
        return realmObjectCopy;
    }

    /**
     * Returns a row index rather than an object. A source already stored in this realm file gives
     * back its existing row index without any write.
     */
    public static long insert(Realm realm, PreferencesModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PreferencesModel.class);
        long tableNativePtr = table.getNativePtr();
        PreferencesModelColumnInfo columnInfo = (PreferencesModelColumnInfo) realm.getSchema().getColumnInfo(PreferencesModel.class);
        // A fresh row is always created: there is no primary key to look up.
        long rowIndex = OsObject.createRow(table);
        // Cached before the links are followed, so a cycle that leads back to this object reuses
        // this row index instead of inserting again.
        cache.put(object, rowIndex);
        co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface objectCopy = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) object;

        AgeRangeModel ageRangeObj = objectCopy.realmGet$ageRange();
        if (ageRangeObj != null) {
            // A linked object already inserted during this call reuses its cached index; otherwise
            // it is inserted recursively with the same cache.
            Long cacheageRange = cache.get(ageRangeObj);
            if (cacheageRange == null) {
                cacheageRange = co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.insert(realm, ageRangeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ageRangeIndex, rowIndex, cacheageRange, false);
        }

        DistanceModel distanceObj = objectCopy.realmGet$distance();
        if (distanceObj != null) {
            Long cachedistance = cache.get(distanceObj);
            if (cachedistance == null) {
                cachedistance = co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.insert(realm, distanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.distanceIndex, rowIndex, cachedistance, false);
        }

        String realmGet$showMe = objectCopy.realmGet$showMe();
        // Null strings are simply not written, so the new row keeps the column's default;
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$showMe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showMeIndex, rowIndex, realmGet$showMe, false);
        }

        String realmGet$showMyProfileAs = objectCopy.realmGet$showMyProfileAs();
        if (realmGet$showMyProfileAs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showMyProfileAsIndex, rowIndex, realmGet$showMyProfileAs, false);
        }

        RealmList<DatePreference> typeOfDateList = objectCopy.realmGet$typeOfDate();
        if (typeOfDateList != null) {
            // The list of a freshly created row starts empty, so appending gives exactly the
            // source order.
            OsList typeOfDateOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.typeOfDateIndex);
            for (DatePreference typeOfDateItem : typeOfDateList) {
                Long cacheItemIndextypeOfDate = cache.get(typeOfDateItem);
                if (cacheItemIndextypeOfDate == null) {
                    cacheItemIndextypeOfDate = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.insert(realm, typeOfDateItem, cache);
                }
                typeOfDateOsList.addRow(cacheItemIndextypeOfDate);
            }
        }

        // Primitive columns are always written, since they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityGenderPreferencesIndex, rowIndex, objectCopy.realmGet$visibilityGenderPreferences(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityFbIndex, rowIndex, objectCopy.realmGet$visibilityFb(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityDistanceIndex, rowIndex, objectCopy.realmGet$visibilityDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityAgeIndex, rowIndex, objectCopy.realmGet$visibilityAge(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityLocationIndex, rowIndex, objectCopy.realmGet$visibilityLocation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationAccuracyIndex, rowIndex, objectCopy.realmGet$locationAccuracy(), false);
        String realmGet$privacyConsent = objectCopy.realmGet$privacyConsent();
        if (realmGet$privacyConsent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyConsentIndex, rowIndex, realmGet$privacyConsent, false);
        }
        // The caller uses this index to link other rows to this one.
        return rowIndex;
    }

    /**
     * Bulk form of insert: it resolves the table and column info once, then handles each object in
     * turn against one shared cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PreferencesModel.class);
        long tableNativePtr = table.getNativePtr();
        PreferencesModelColumnInfo columnInfo = (PreferencesModelColumnInfo) realm.getSchema().getColumnInfo(PreferencesModel.class);
        PreferencesModel object = null;
        while (objects.hasNext()) {
            object = (PreferencesModel) objects.next();
            // Objects already in the cache, including ones inserted earlier as links of other
            // items, are skipped, so each is written at most once per call.
            if(!cache.containsKey(object)) {
                // A managed object of this realm is recorded with its current row index, so later
                // links point at it, and no row is created.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface objectCopy = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) object;

                AgeRangeModel ageRangeObj = objectCopy.realmGet$ageRange();
                if (ageRangeObj != null) {
                    Long cacheageRange = cache.get(ageRangeObj);
                    if (cacheageRange == null) {
                        cacheageRange = co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.insert(realm, ageRangeObj, cache);
                    }
                    // Same effect as the single-object insert, written through the Table wrapper
                    // instead of the native pointer.
                    table.setLink(columnInfo.ageRangeIndex, rowIndex, cacheageRange, false);
                }

                DistanceModel distanceObj = objectCopy.realmGet$distance();
                if (distanceObj != null) {
                    Long cachedistance = cache.get(distanceObj);
                    if (cachedistance == null) {
                        cachedistance = co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.insert(realm, distanceObj, cache);
                    }
                    table.setLink(columnInfo.distanceIndex, rowIndex, cachedistance, false);
                }

                String realmGet$showMe = objectCopy.realmGet$showMe();
                if (realmGet$showMe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showMeIndex, rowIndex, realmGet$showMe, false);
                }

                String realmGet$showMyProfileAs = objectCopy.realmGet$showMyProfileAs();
                if (realmGet$showMyProfileAs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showMyProfileAsIndex, rowIndex, realmGet$showMyProfileAs, false);
                }

                // As in the single-object insert, a null list is skipped and other lists are
                // appended to the new row's empty list.
                RealmList<DatePreference> typeOfDateList = objectCopy.realmGet$typeOfDate();
                if (typeOfDateList != null) {
                    OsList typeOfDateOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.typeOfDateIndex);
                    for (DatePreference typeOfDateItem : typeOfDateList) {
                        Long cacheItemIndextypeOfDate = cache.get(typeOfDateItem);
                        if (cacheItemIndextypeOfDate == null) {
                            cacheItemIndextypeOfDate = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.insert(realm, typeOfDateItem, cache);
                        }
                        typeOfDateOsList.addRow(cacheItemIndextypeOfDate);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityGenderPreferencesIndex, rowIndex, objectCopy.realmGet$visibilityGenderPreferences(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityFbIndex, rowIndex, objectCopy.realmGet$visibilityFb(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityDistanceIndex, rowIndex, objectCopy.realmGet$visibilityDistance(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityAgeIndex, rowIndex, objectCopy.realmGet$visibilityAge(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityLocationIndex, rowIndex, objectCopy.realmGet$visibilityLocation(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationAccuracyIndex, rowIndex, objectCopy.realmGet$locationAccuracy(), false);
                String realmGet$privacyConsent = objectCopy.realmGet$privacyConsent();
                if (realmGet$privacyConsent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyConsentIndex, rowIndex, realmGet$privacyConsent, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, but every field is written explicitly: null links are nullified, null
     * strings are stored as null, and the list is reconciled by length.
     */
    public static long insertOrUpdate(Realm realm, PreferencesModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PreferencesModel.class);
        long tableNativePtr = table.getNativePtr();
        PreferencesModelColumnInfo columnInfo = (PreferencesModelColumnInfo) realm.getSchema().getColumnInfo(PreferencesModel.class);
        // A new row is created here too, so "update" applies to nested objects reached through
        // links, not to an existing PreferencesModel row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface objectCopy = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) object;

        AgeRangeModel ageRangeObj = objectCopy.realmGet$ageRange();
        if (ageRangeObj != null) {
            Long cacheageRange = cache.get(ageRangeObj);
            if (cacheageRange == null) {
                cacheageRange = co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.insertOrUpdate(realm, ageRangeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ageRangeIndex, rowIndex, cacheageRange, false);
        } else {
            // Writes the null link explicitly, where insert leaves the column untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ageRangeIndex, rowIndex);
        }

        DistanceModel distanceObj = objectCopy.realmGet$distance();
        if (distanceObj != null) {
            Long cachedistance = cache.get(distanceObj);
            if (cachedistance == null) {
                cachedistance = co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.insertOrUpdate(realm, distanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.distanceIndex, rowIndex, cachedistance, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.distanceIndex, rowIndex);
        }

        String realmGet$showMe = objectCopy.realmGet$showMe();
        if (realmGet$showMe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showMeIndex, rowIndex, realmGet$showMe, false);
        } else {
            // Stores an explicit null, where insert skips the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.showMeIndex, rowIndex, false);
        }

        String realmGet$showMyProfileAs = objectCopy.realmGet$showMyProfileAs();
        if (realmGet$showMyProfileAs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showMyProfileAsIndex, rowIndex, realmGet$showMyProfileAs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showMyProfileAsIndex, rowIndex, false);
        }

        // This row was created just above, so the native list starts empty.
        OsList typeOfDateOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.typeOfDateIndex);
        RealmList<DatePreference> typeOfDateList = objectCopy.realmGet$typeOfDate();
        // Because the native list is empty, this branch runs only for an empty source list, and
        // its loop then does nothing. Example: a source of 2 items compares 2 with 0, so the list
        // is cleared and both items are appended.
        if (typeOfDateList != null && typeOfDateList.size() == typeOfDateOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = typeOfDateList.size();
            for (int i = 0; i < objects; i++) {
                DatePreference typeOfDateItem = typeOfDateList.get(i);
                Long cacheItemIndextypeOfDate = cache.get(typeOfDateItem);
                if (cacheItemIndextypeOfDate == null) {
                    cacheItemIndextypeOfDate = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.insertOrUpdate(realm, typeOfDateItem, cache);
                }
                typeOfDateOsList.setRow(i, cacheItemIndextypeOfDate);
            }
        } else {
            // Clears the stored list before appending, so the result has exactly the source's
            // elements in order.
            typeOfDateOsList.removeAll();
            // A null source list leaves the native list empty.
            if (typeOfDateList != null) {
                for (DatePreference typeOfDateItem : typeOfDateList) {
                    Long cacheItemIndextypeOfDate = cache.get(typeOfDateItem);
                    if (cacheItemIndextypeOfDate == null) {
                        cacheItemIndextypeOfDate = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.insertOrUpdate(realm, typeOfDateItem, cache);
                    }
                    typeOfDateOsList.addRow(cacheItemIndextypeOfDate);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityGenderPreferencesIndex, rowIndex, objectCopy.realmGet$visibilityGenderPreferences(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityFbIndex, rowIndex, objectCopy.realmGet$visibilityFb(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityDistanceIndex, rowIndex, objectCopy.realmGet$visibilityDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityAgeIndex, rowIndex, objectCopy.realmGet$visibilityAge(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityLocationIndex, rowIndex, objectCopy.realmGet$visibilityLocation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationAccuracyIndex, rowIndex, objectCopy.realmGet$locationAccuracy(), false);
        String realmGet$privacyConsent = objectCopy.realmGet$privacyConsent();
        if (realmGet$privacyConsent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyConsentIndex, rowIndex, realmGet$privacyConsent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyConsentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, applying the same explicit-null and list rules to each object
     * not yet in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PreferencesModel.class);
        long tableNativePtr = table.getNativePtr();
        PreferencesModelColumnInfo columnInfo = (PreferencesModelColumnInfo) realm.getSchema().getColumnInfo(PreferencesModel.class);
        PreferencesModel object = null;
        while (objects.hasNext()) {
            object = (PreferencesModel) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this realm is only cached with its existing index; its
                // stored fields are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface objectCopy = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) object;

                AgeRangeModel ageRangeObj = objectCopy.realmGet$ageRange();
                if (ageRangeObj != null) {
                    Long cacheageRange = cache.get(ageRangeObj);
                    if (cacheageRange == null) {
                        cacheageRange = co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.insertOrUpdate(realm, ageRangeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ageRangeIndex, rowIndex, cacheageRange, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ageRangeIndex, rowIndex);
                }

                DistanceModel distanceObj = objectCopy.realmGet$distance();
                if (distanceObj != null) {
                    Long cachedistance = cache.get(distanceObj);
                    if (cachedistance == null) {
                        cachedistance = co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.insertOrUpdate(realm, distanceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.distanceIndex, rowIndex, cachedistance, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.distanceIndex, rowIndex);
                }

                String realmGet$showMe = objectCopy.realmGet$showMe();
                if (realmGet$showMe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showMeIndex, rowIndex, realmGet$showMe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showMeIndex, rowIndex, false);
                }

                String realmGet$showMyProfileAs = objectCopy.realmGet$showMyProfileAs();
                if (realmGet$showMyProfileAs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showMyProfileAsIndex, rowIndex, realmGet$showMyProfileAs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showMyProfileAsIndex, rowIndex, false);
                }

                OsList typeOfDateOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.typeOfDateIndex);
                RealmList<DatePreference> typeOfDateList = objectCopy.realmGet$typeOfDate();
                // As in the single-object form, the row is new and its list empty, so the
                // element-by-element branch runs only for an empty source list.
                if (typeOfDateList != null && typeOfDateList.size() == typeOfDateOsList.size()) {
                    int objectsCount = typeOfDateList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DatePreference typeOfDateItem = typeOfDateList.get(i);
                        Long cacheItemIndextypeOfDate = cache.get(typeOfDateItem);
                        if (cacheItemIndextypeOfDate == null) {
                            cacheItemIndextypeOfDate = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.insertOrUpdate(realm, typeOfDateItem, cache);
                        }
                        typeOfDateOsList.setRow(i, cacheItemIndextypeOfDate);
                    }
                } else {
                    typeOfDateOsList.removeAll();
                    if (typeOfDateList != null) {
                        for (DatePreference typeOfDateItem : typeOfDateList) {
                            Long cacheItemIndextypeOfDate = cache.get(typeOfDateItem);
                            if (cacheItemIndextypeOfDate == null) {
                                cacheItemIndextypeOfDate = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.insertOrUpdate(realm, typeOfDateItem, cache);
                            }
                            typeOfDateOsList.addRow(cacheItemIndextypeOfDate);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityGenderPreferencesIndex, rowIndex, objectCopy.realmGet$visibilityGenderPreferences(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityFbIndex, rowIndex, objectCopy.realmGet$visibilityFb(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityDistanceIndex, rowIndex, objectCopy.realmGet$visibilityDistance(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityAgeIndex, rowIndex, objectCopy.realmGet$visibilityAge(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibilityLocationIndex, rowIndex, objectCopy.realmGet$visibilityLocation(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationAccuracyIndex, rowIndex, objectCopy.realmGet$locationAccuracy(), false);
                String realmGet$privacyConsent = objectCopy.realmGet$privacyConsent();
                if (realmGet$privacyConsent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyConsentIndex, rowIndex, realmGet$privacyConsent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacyConsentIndex, rowIndex, false);
                }
            }
        }
    }

    public static PreferencesModel createDetachedCopy(PreferencesModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Recursion stops past maxDepth, and a null source gives a null copy, so links deeper than
        // the limit become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds each detached copy together with the shallowest depth it was filled at,
        // so shared or circular links map to a single copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PreferencesModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PreferencesModel();
            // Cached before any recursion, so a cycle returns to this copy instead of looping
            // forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PreferencesModel)cachedObject.object;
            }
            unmanagedObject = (PreferencesModel)cachedObject.object;
            // Seen again at a shallower depth: the same object is filled again with the deeper
            // budget, so links cut off the first time can now be copied.
            cachedObject.minDepth = currentDepth;
        }
        co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface unmanagedCopy = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) unmanagedObject;
        co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface realmSource = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxyInterface) realmObject;
        // Deep copy of ageRange
        unmanagedCopy.realmSet$ageRange(co_galvozo_buckleup_models_realm_AgeRangeModelRealmProxy.createDetachedCopy(realmSource.realmGet$ageRange(), currentDepth + 1, maxDepth, cache));

        // Deep copy of distance
        unmanagedCopy.realmSet$distance(co_galvozo_buckleup_models_realm_DistanceModelRealmProxy.createDetachedCopy(realmSource.realmGet$distance(), currentDepth + 1, maxDepth, cache));
        // Scalar fields are copied at every depth; only links and lists are limited by depth.
        unmanagedCopy.realmSet$showMe(realmSource.realmGet$showMe());
        unmanagedCopy.realmSet$showMyProfileAs(realmSource.realmGet$showMyProfileAs());

        // Deep copy of typeOfDate
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$typeOfDate(null);
        } else {
            RealmList<DatePreference> managedtypeOfDateList = realmSource.realmGet$typeOfDate();
            RealmList<DatePreference> unmanagedtypeOfDateList = new RealmList<DatePreference>();
            unmanagedCopy.realmSet$typeOfDate(unmanagedtypeOfDateList);
            int nextDepth = currentDepth + 1;
            // Elements are copied one depth deeper; those past the limit come back null and are
            // still added as null entries.
            int size = managedtypeOfDateList.size();
            for (int i = 0; i < size; i++) {
                DatePreference item = co_galvozo_buckleup_models_realm_DatePreferenceRealmProxy.createDetachedCopy(managedtypeOfDateList.get(i), nextDepth, maxDepth, cache);
                unmanagedtypeOfDateList.add(item);
            }
        }
        unmanagedCopy.realmSet$visibilityGenderPreferences(realmSource.realmGet$visibilityGenderPreferences());
        unmanagedCopy.realmSet$visibilityFb(realmSource.realmGet$visibilityFb());
        unmanagedCopy.realmSet$visibilityDistance(realmSource.realmGet$visibilityDistance());
        unmanagedCopy.realmSet$visibilityAge(realmSource.realmGet$visibilityAge());
        unmanagedCopy.realmSet$visibilityLocation(realmSource.realmGet$visibilityLocation());
        unmanagedCopy.realmSet$locationAccuracy(realmSource.realmGet$locationAccuracy());
        unmanagedCopy.realmSet$privacyConsent(realmSource.realmGet$privacyConsent());

        // The returned object is unmanaged; later changes to it do not reach the realm until it is
        // copied back.
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the identity of the stored row (file path, table name, row index), not field
        // values, matching equals below.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: index 5 gives 5, while index 2^32+1 gives
        // (2^32+1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged PreferencesModel
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy aPreferencesModel = (co_galvozo_buckleup_models_realm_PreferencesModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPreferencesModel.proxyState.getRealm$realm().getPath();
        // A path mismatch, counting a null on one side only, means the two objects live in
        // different realm files.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPreferencesModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances on the same row of the same table and file compare equal,
        // whatever their cached state.
        if (proxyState.getRow$realm().getIndex() != aPreferencesModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
