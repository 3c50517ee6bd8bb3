/*
 * Backs the TripItem model with a Realm row holding 23 nullable string columns and one required
 * integer column, tripType. TripItemColumnInfo looks up each property's column index by name in
 * the opened schema, and the accessors and the copy and insert methods find their columns through
 * it. A proxy is bound to its Realm, row and column info through the thread-local object context.
 * newProxyInstance sets that context before construction and clears it after, and from then on the
 * getters and setters read and write the row directly. Static methods turn JSON and plain objects
 * into rows, and createDetachedCopy turns a row back into a plain TripItem. Equality and hashing
 * follow the row's location rather than its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.galvozo.buckleup.models.realm.TripItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one existing TripItem row. The realmGet$ and realmSet$ overrides below
 * go through proxyState and columnInfo to that row rather than to any Java field, so the values
 * live in the Realm file and a read always shows what the row holds at that moment.
 */
@SuppressWarnings("all")
public class co_galvozo_buckleup_models_realm_TripItemRealmProxy extends TripItem
    implements RealmObjectProxy, co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface {

    /**
     * Caches the column index of every TripItem property for one opened schema, so accessors do no
     * name lookup per call. Indexes are looked up by name in the schema the Realm actually opened,
     * so nothing here depends on a fixed column order. A proxy must use the info that belongs to
     * its own Realm's schema, or its reads and writes go to the wrong columns.
     */
    static final class TripItemColumnInfo extends ColumnInfo {
        /**
         * One index per persisted property, 24 in all, matching the 24 given to super and to the
         * schema builder. A new property needs a field here, an addColumnDetails call in the
         * schema constructor and a line in copy. Without them its index keeps the default 0.
         */
        long _idIndex;
        long cityNameIndex;
        long tripPictureUrlIndex;
        long flightTimestampIndex;
        long tripStartTimeIndex;
        long tripEndTimeIndex;
        long arrivalCityNameIndex;
        long arrivalAirportNameIndex;
        long departureCityNameIndex;
        long departureAirportNameIndex;
        long flightNumberIndex;
        long flightGateIndex;
        long cityMatchesPictureIndex;
        long departureMatchesPictureIndex;
        long airlineLogoIndex;
        long flightMatchesPictureIndex;
        long arrivalMatchesPictureIndex;
        long tripLayOverTimeIndex;
        long tripCabNameIndex;
        long tripMatchesCityIndex;
        long tripMatchesArrivalIndex;
        long tripMatchesDepartureIndex;
        long tripBetweenMatchesIndex;
        long tripTypeIndex;
        /**
         * Highest column index in the object schema, read once from the schema. copy passes it to
         * OsObjectBuilder together with the table when it builds a new row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index from the live schema. getObjectSchemaInfo is called with the
         * internal class name "TripItem", which must equal the name given to the schema builder,
         * getSimpleClassName and ClassNameHelper.
         */
        TripItemColumnInfo(OsSchemaInfo schemaInfo) {
            // 24 is the number of columns this info registers, one for each addColumnDetails call
            // below.
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TripItem");
            // Each call passes the Java field name and the stored column name, which are identical
            // here. It returns the column index that the accessors use from then on.
            this._idIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.cityNameIndex = addColumnDetails("cityName", "cityName", objectSchemaInfo);
            this.tripPictureUrlIndex = addColumnDetails("tripPictureUrl", "tripPictureUrl", objectSchemaInfo);
            this.flightTimestampIndex = addColumnDetails("flightTimestamp", "flightTimestamp", objectSchemaInfo);
            this.tripStartTimeIndex = addColumnDetails("tripStartTime", "tripStartTime", objectSchemaInfo);
            this.tripEndTimeIndex = addColumnDetails("tripEndTime", "tripEndTime", objectSchemaInfo);
            this.arrivalCityNameIndex = addColumnDetails("arrivalCityName", "arrivalCityName", objectSchemaInfo);
            this.arrivalAirportNameIndex = addColumnDetails("arrivalAirportName", "arrivalAirportName", objectSchemaInfo);
            this.departureCityNameIndex = addColumnDetails("departureCityName", "departureCityName", objectSchemaInfo);
            this.departureAirportNameIndex = addColumnDetails("departureAirportName", "departureAirportName", objectSchemaInfo);
            this.flightNumberIndex = addColumnDetails("flightNumber", "flightNumber", objectSchemaInfo);
            this.flightGateIndex = addColumnDetails("flightGate", "flightGate", objectSchemaInfo);
            this.cityMatchesPictureIndex = addColumnDetails("cityMatchesPicture", "cityMatchesPicture", objectSchemaInfo);
            this.departureMatchesPictureIndex = addColumnDetails("departureMatchesPicture", "departureMatchesPicture", objectSchemaInfo);
            this.airlineLogoIndex = addColumnDetails("airlineLogo", "airlineLogo", objectSchemaInfo);
            this.flightMatchesPictureIndex = addColumnDetails("flightMatchesPicture", "flightMatchesPicture", objectSchemaInfo);
            this.arrivalMatchesPictureIndex = addColumnDetails("arrivalMatchesPicture", "arrivalMatchesPicture", objectSchemaInfo);
            this.tripLayOverTimeIndex = addColumnDetails("tripLayOverTime", "tripLayOverTime", objectSchemaInfo);
            this.tripCabNameIndex = addColumnDetails("tripCabName", "tripCabName", objectSchemaInfo);
            this.tripMatchesCityIndex = addColumnDetails("tripMatchesCity", "tripMatchesCity", objectSchemaInfo);
            this.tripMatchesArrivalIndex = addColumnDetails("tripMatchesArrival", "tripMatchesArrival", objectSchemaInfo);
            this.tripMatchesDepartureIndex = addColumnDetails("tripMatchesDeparture", "tripMatchesDeparture", objectSchemaInfo);
            this.tripBetweenMatchesIndex = addColumnDetails("tripBetweenMatches", "tripBetweenMatches", objectSchemaInfo);
            this.tripTypeIndex = addColumnDetails("tripType", "tripType", objectSchemaInfo);
            // Stored so that copied infos and OsObjectBuilder see the same upper bound as the
            // schema they came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). super deals with the base ColumnInfo state and
         * mutability, and copy(src, this) then fills the 25 TripItem-specific longs, which the
         * base class has no knowledge of.
         */
        TripItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index in the new info would stay 0, whatever the source
            // held.
            copy(src, this);
        }

        /**
         * Returns a new snapshot of these indexes, mutable or not as requested, built through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TripItemColumnInfo(this, mutable);
        }

        /**
         * Copies all 25 index fields from one info to another. Both casts throw ClassCastException
         * if either side belongs to another model class, so this must only be paired with
         * TripItemColumnInfo instances.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // A mismatch fails here, before any field has been copied, so dst is never left half
            // updated by a wrong source type.
            final TripItemColumnInfo src = (TripItemColumnInfo) rawSrc;
            final TripItemColumnInfo dst = (TripItemColumnInfo) rawDst;
            dst._idIndex = src._idIndex;
            dst.cityNameIndex = src.cityNameIndex;
            dst.tripPictureUrlIndex = src.tripPictureUrlIndex;
            dst.flightTimestampIndex = src.flightTimestampIndex;
            dst.tripStartTimeIndex = src.tripStartTimeIndex;
            dst.tripEndTimeIndex = src.tripEndTimeIndex;
            dst.arrivalCityNameIndex = src.arrivalCityNameIndex;
            dst.arrivalAirportNameIndex = src.arrivalAirportNameIndex;
            dst.departureCityNameIndex = src.departureCityNameIndex;
            dst.departureAirportNameIndex = src.departureAirportNameIndex;
            dst.flightNumberIndex = src.flightNumberIndex;
            dst.flightGateIndex = src.flightGateIndex;
            dst.cityMatchesPictureIndex = src.cityMatchesPictureIndex;
            dst.departureMatchesPictureIndex = src.departureMatchesPictureIndex;
            dst.airlineLogoIndex = src.airlineLogoIndex;
            dst.flightMatchesPictureIndex = src.flightMatchesPictureIndex;
            dst.arrivalMatchesPictureIndex = src.arrivalMatchesPictureIndex;
            dst.tripLayOverTimeIndex = src.tripLayOverTimeIndex;
            dst.tripCabNameIndex = src.tripCabNameIndex;
            dst.tripMatchesCityIndex = src.tripMatchesCityIndex;
            dst.tripMatchesArrivalIndex = src.tripMatchesArrivalIndex;
            dst.tripMatchesDepartureIndex = src.tripMatchesDepartureIndex;
            dst.tripBetweenMatchesIndex = src.tripBetweenMatchesIndex;
            dst.tripTypeIndex = src.tripTypeIndex;
            // maxColumnIndexValue is copied as well, so a copied info sets up OsObjectBuilder
            // exactly as the original would.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo. It
     * describes the TripItem table this proxy expects: names, types and flags for the 24
     * properties.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Turns a managed TripItem into a plain unmanaged one by copying every field through the proxy
     * getters. cache maps each source object to its copy and to the shallowest depth at which it
     * was copied, so an object met again deeper down is not copied again. TripItem declares no
     * link fields, so here depth matters mainly for the first guard.
     */
    public static co.galvozo.buckleup.models.realm.TripItem createDetachedCopy(co.galvozo.buckleup.models.realm.TripItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth limit and null input: with maxDepth 0, a call at currentDepth 0 copies and a call
        // at depth 1 returns null. A null source always yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache hit means this source was already copied earlier in the same detach pass.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        co.galvozo.buckleup.models.realm.TripItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new co.galvozo.buckleup.models.realm.TripItem();
            // The new copy is cached before its fields are filled, with currentDepth recorded as
            // the shallowest depth seen so far.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a source cached at minDepth 2 and reached again at depth 3 gives 3 >= 2, so
            // the cached copy is returned as it is. Reached at depth 1 it gives 1 < 2, so the same
            // copy is filled again and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (co.galvozo.buckleup.models.realm.TripItem)cachedObject.object;
            }
            unmanagedObject = (co.galvozo.buckleup.models.realm.TripItem) cachedObject.object;
            // Lowering minDepth records that the object is now reachable at a shallower level, so
            // later visits at that depth or deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        }
        // Both casts rely on TripItem and this proxy implementing the proxy interface. On the
        // source side each getter reads the row; on the copy side each setter runs the plain
        // object's own implementation.
        co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface unmanagedCopy = (co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) unmanagedObject;
        co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface realmSource = (co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) realmObject;
        // String values are handed over by reference. When the source is a proxy, each getter call
        // also runs checkIfValid, so detaching from a Realm that can no longer be read fails at
        // the first field.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$cityName(realmSource.realmGet$cityName());
        unmanagedCopy.realmSet$tripPictureUrl(realmSource.realmGet$tripPictureUrl());
        unmanagedCopy.realmSet$flightTimestamp(realmSource.realmGet$flightTimestamp());
        unmanagedCopy.realmSet$tripStartTime(realmSource.realmGet$tripStartTime());
        unmanagedCopy.realmSet$tripEndTime(realmSource.realmGet$tripEndTime());
        unmanagedCopy.realmSet$arrivalCityName(realmSource.realmGet$arrivalCityName());
        unmanagedCopy.realmSet$arrivalAirportName(realmSource.realmGet$arrivalAirportName());
        unmanagedCopy.realmSet$departureCityName(realmSource.realmGet$departureCityName());
        unmanagedCopy.realmSet$departureAirportName(realmSource.realmGet$departureAirportName());
        unmanagedCopy.realmSet$flightNumber(realmSource.realmGet$flightNumber());
        unmanagedCopy.realmSet$flightGate(realmSource.realmGet$flightGate());
        unmanagedCopy.realmSet$cityMatchesPicture(realmSource.realmGet$cityMatchesPicture());
        unmanagedCopy.realmSet$departureMatchesPicture(realmSource.realmGet$departureMatchesPicture());
        unmanagedCopy.realmSet$airlineLogo(realmSource.realmGet$airlineLogo());
        unmanagedCopy.realmSet$flightMatchesPicture(realmSource.realmGet$flightMatchesPicture());
        unmanagedCopy.realmSet$arrivalMatchesPicture(realmSource.realmGet$arrivalMatchesPicture());
        unmanagedCopy.realmSet$tripLayOverTime(realmSource.realmGet$tripLayOverTime());
        unmanagedCopy.realmSet$tripCabName(realmSource.realmGet$tripCabName());
        unmanagedCopy.realmSet$tripMatchesCity(realmSource.realmGet$tripMatchesCity());
        unmanagedCopy.realmSet$tripMatchesArrival(realmSource.realmGet$tripMatchesArrival());
        unmanagedCopy.realmSet$tripMatchesDeparture(realmSource.realmGet$tripMatchesDeparture());
        unmanagedCopy.realmSet$tripBetweenMatches(realmSource.realmGet$tripBetweenMatches());
        // tripType is copied as a primitive int, so it has no null case on either side, matching
        // the required INTEGER column in the schema.
        unmanagedCopy.realmSet$tripType(realmSource.realmGet$tripType());
        return unmanagedObject;
    }

    /**
     * Column indexes for this proxy's Realm, set by realm$injectObjectContext from the object
     * context. Every accessor reads this field, so it must be set before the first get or set.
     */
    private TripItemColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and tracks whether construction has finished. It is
     * null until realm$injectObjectContext runs.
     */
    private ProxyState<co.galvozo.buckleup.models.realm.TripItem> proxyState;

    /**
     * Package-private: proxies are created through newProxyInstance. The body dereferences
     * proxyState, so the object context must already have been injected by the time it runs.
     * Marking construction as finished moves every setter from the construction path to the normal
     * write path.
     */
    co_galvozo_buckleup_models_realm_TripItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value switch and excluded field names out of the
     * thread-local object context into this proxy. The values are only right while the caller
     * keeps that context set for this exact row, as newProxyInstance does around the constructor
     * call.
     */
    @Override
    public void realm$injectObjectContext() {
        // Already injected: a second call keeps the original binding instead of picking up
        // whatever row the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so a proxy built on one thread cannot pick up a row set on
        // another thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TripItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<co.galvozo.buckleup.models.realm.TripItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made before setConstructionFinished reach the
        // row. newProxyInstance sets it to false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names are stored along with the rest; newProxyInstance passes an empty
        // list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the _id column of the backing row. checkIfValid runs first and throws when the
     * owning Realm is closed or used from another thread. A null column yields null, which the
     * schema allows because _id is neither primary key nor required.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idIndex);
    }

    /**
     * Writes _id into the backing row by one of two paths, chosen by construction state. The
     * setters for the other string properties follow the same pattern, each with its own column
     * index.
     */
    public void realmSet$_id(String value) {
        // While the proxy is still being built, writes come from object construction rather than
        // from callers.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the construction-time write is dropped and the
            // row keeps the value already stored, for example the one copy wrote through
            // OsObjectBuilder.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null and non-null values go through different table calls, and the trailing true
            // marks either write as a default value.
            if (value == null) {
                row.getTable().setNull(columnInfo._idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo._idIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the Realm is checked for validity first. The write then goes through
        // Row, which Realm accepts only inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // setString is only handed non-null text. realmSet$_id(null) on a finished proxy therefore
        // becomes setNull on _idIndex, and realmGet$_id then returns null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._idIndex, value);
    }

    /**
     * Reads cityName from the row after the same validity check as realmGet$_id. Nothing is cached
     * in the proxy: each call goes to the row, so two proxies over the same row always read the
     * same value.
     */
    @SuppressWarnings("cast")
    public String realmGet$cityName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityNameIndex);
    }

    /**
     * Same two paths as realmSet$_id, on cityNameIndex. During construction the write is dropped
     * or stored as a default; afterwards it is a checked write through Row. For example,
     * realmSet$cityName(null) on a finished proxy calls setNull.
     */
    public void realmSet$cityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityNameIndex, value);
    }

    /**
     * Returns tripPictureUrl as stored text, or null when the column is null. Nothing here checks
     * that the text is a well-formed address; it comes back exactly as it was written.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripPictureUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripPictureUrlIndex);
    }

    /**
     * Writes tripPictureUrl with the shared setter logic on tripPictureUrlIndex. Any string is
     * accepted unchanged. Null clears the column through setNull, or through Table.setNull with
     * the default flag while the proxy is still under construction.
     */
    public void realmSet$tripPictureUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripPictureUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripPictureUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripPictureUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripPictureUrlIndex, value);
    }

    /**
     * flightTimestamp is a string column, not a date type, so the getter returns whatever text was
     * stored, with no parsing or format check.
     */
    @SuppressWarnings("cast")
    public String realmGet$flightTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flightTimestampIndex);
    }

    /**
     * Stores flightTimestamp as given, with no conversion. The construction-time path and the null
     * handling are the same as in realmSet$_id, using flightTimestampIndex.
     */
    public void realmSet$flightTimestamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flightTimestampIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.flightTimestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flightTimestampIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.flightTimestampIndex, value);
    }

    /**
     * Reads tripStartTime as text from tripStartTimeIndex after the validity check. Like the other
     * time fields it is kept as a string, so no time zone or format is applied on the way out.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripStartTimeIndex);
    }

    /**
     * Writes tripStartTime by the shared two-path logic. Nothing compares it with tripEndTime, so
     * the code does not require a start that precedes the end.
     */
    public void realmSet$tripStartTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripStartTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripStartTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripStartTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripStartTimeIndex, value);
    }

    /**
     * Reads tripEndTime as stored text, or null for a null column, after checkIfValid confirms the
     * owning Realm can still be read.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripEndTimeIndex);
    }

    /**
     * Writes tripEndTime on tripEndTimeIndex. Writes during construction depend on
     * acceptDefaultValue; afterwards a null value goes through setNull and any other value through
     * setString.
     */
    public void realmSet$tripEndTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripEndTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripEndTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripEndTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripEndTimeIndex, value);
    }

    /**
     * Reads arrivalCityName from its own column. It is stored apart from cityName, and nothing in
     * these accessors keeps the two in step.
     */
    @SuppressWarnings("cast")
    public String realmGet$arrivalCityName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalCityNameIndex);
    }

    /**
     * Writes arrivalCityName by the same pattern as realmSet$_id. A call on a finished proxy whose
     * Realm is closed fails at checkIfValid, before the row is touched.
     */
    public void realmSet$arrivalCityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalCityNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalCityNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalCityNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalCityNameIndex, value);
    }

    /**
     * Returns arrivalAirportName, read through arrivalAirportNameIndex of the info injected for
     * this proxy's Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$arrivalAirportName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalAirportNameIndex);
    }

    /**
     * Writes arrivalAirportName. While the proxy is under construction and acceptDefaultValue is
     * false, as with newProxyInstance, the call returns at once and the row is left unchanged.
     */
    public void realmSet$arrivalAirportName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalAirportNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalAirportNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalAirportNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalAirportNameIndex, value);
    }

    /**
     * Reads departureCityName after the validity check; a null column yields null.
     */
    @SuppressWarnings("cast")
    public String realmGet$departureCityName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departureCityNameIndex);
    }

    /**
     * Writes departureCityName with the shared logic on departureCityNameIndex. Null and text are
     * both accepted because the schema marks the column as not required.
     */
    public void realmSet$departureCityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureCityNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departureCityNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureCityNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departureCityNameIndex, value);
    }

    /**
     * Returns departureAirportName from the row; no copy is held in the proxy, so the value always
     * reflects the current row contents.
     */
    @SuppressWarnings("cast")
    public String realmGet$departureAirportName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departureAirportNameIndex);
    }

    /**
     * Writes departureAirportName. During construction with defaults accepted, the write goes
     * through the Table with row.getIndex() and the default flag; otherwise it is a checked Row
     * write.
     */
    public void realmSet$departureAirportName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureAirportNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departureAirportNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureAirportNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departureAirportNameIndex, value);
    }

    /**
     * flightNumber is held as text, so values with letters or leading zeros come back exactly as
     * they were stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$flightNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flightNumberIndex);
    }

    /**
     * Writes flightNumber through flightNumberIndex by the same two paths as realmSet$_id, with
     * null going through setNull.
     */
    public void realmSet$flightNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flightNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.flightNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flightNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.flightNumberIndex, value);
    }

    /**
     * Reads flightGate as text after checkIfValid; a null column yields null.
     */
    @SuppressWarnings("cast")
    public String realmGet$flightGate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flightGateIndex);
    }

    /**
     * Writes flightGate. On a finished proxy, realmSet$flightGate(null) takes the setNull branch,
     * because setString is only given non-null text.
     */
    public void realmSet$flightGate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flightGateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.flightGateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flightGateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.flightGateIndex, value);
    }

    /**
     * Returns cityMatchesPicture as a string. The column type is STRING, so the getter converts
     * nothing and returns the stored text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$cityMatchesPicture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityMatchesPictureIndex);
    }

    /**
     * Writes cityMatchesPicture on cityMatchesPictureIndex. The construction-state check comes
     * first, so a call made during proxy construction never reaches checkIfValid.
     */
    public void realmSet$cityMatchesPicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityMatchesPictureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityMatchesPictureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityMatchesPictureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityMatchesPictureIndex, value);
    }

    /**
     * Reads departureMatchesPicture from its column, with the same validity check and null
     * behaviour as the other string getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$departureMatchesPicture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departureMatchesPictureIndex);
    }

    /**
     * Writes departureMatchesPicture by the shared pattern: dropped or default-flagged during
     * construction, a checked Row write afterwards.
     */
    public void realmSet$departureMatchesPicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureMatchesPictureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departureMatchesPictureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureMatchesPictureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departureMatchesPictureIndex, value);
    }

    /**
     * Returns airlineLogo as stored text or null. The value is passed through as it is; nothing
     * here loads or checks what it refers to.
     */
    @SuppressWarnings("cast")
    public String realmGet$airlineLogo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.airlineLogoIndex);
    }

    /**
     * Writes airlineLogo on airlineLogoIndex. Outside construction the write needs the Realm to be
     * valid and in a write transaction, as for every setter here.
     */
    public void realmSet$airlineLogo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.airlineLogoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.airlineLogoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.airlineLogoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.airlineLogoIndex, value);
    }

    /**
     * Reads flightMatchesPicture after checkIfValid, through the index resolved for this proxy's
     * schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$flightMatchesPicture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flightMatchesPictureIndex);
    }

    /**
     * Writes flightMatchesPicture by the two-path logic, sending null through setNull or
     * Table.setNull rather than setString.
     */
    public void realmSet$flightMatchesPicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flightMatchesPictureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.flightMatchesPictureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flightMatchesPictureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.flightMatchesPictureIndex, value);
    }

    /**
     * Returns arrivalMatchesPicture, read fresh from the row on each call.
     */
    @SuppressWarnings("cast")
    public String realmGet$arrivalMatchesPicture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalMatchesPictureIndex);
    }

    /**
     * Writes arrivalMatchesPicture on arrivalMatchesPictureIndex, following realmSet$_id for the
     * construction, null and validity cases.
     */
    public void realmSet$arrivalMatchesPicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalMatchesPictureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arrivalMatchesPictureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalMatchesPictureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arrivalMatchesPictureIndex, value);
    }

    /**
     * tripLayOverTime is a string column; any text written, including a formatted duration, comes
     * back unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripLayOverTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripLayOverTimeIndex);
    }

    /**
     * Writes tripLayOverTime without conversion. During construction it is ignored unless default
     * values are accepted.
     */
    public void realmSet$tripLayOverTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripLayOverTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripLayOverTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripLayOverTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripLayOverTimeIndex, value);
    }

    /**
     * Reads tripCabName from its column after the validity check; null when the column is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripCabName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripCabNameIndex);
    }

    /**
     * Writes tripCabName using tripCabNameIndex and the same two paths as the other string
     * setters.
     */
    public void realmSet$tripCabName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripCabNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripCabNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripCabNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripCabNameIndex, value);
    }

    /**
     * Returns tripMatchesCity as stored text; nothing links it to cityName in these accessors.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripMatchesCity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripMatchesCityIndex);
    }

    /**
     * Writes tripMatchesCity. A null value clears the column, and text is stored as given.
     */
    public void realmSet$tripMatchesCity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripMatchesCityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripMatchesCityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripMatchesCityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripMatchesCityIndex, value);
    }

    /**
     * Reads tripMatchesArrival after checkIfValid, through tripMatchesArrivalIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripMatchesArrival() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripMatchesArrivalIndex);
    }

    /**
     * Writes tripMatchesArrival by the shared construction and null handling, ending in a checked
     * Row write once construction has finished.
     */
    public void realmSet$tripMatchesArrival(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripMatchesArrivalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripMatchesArrivalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripMatchesArrivalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripMatchesArrivalIndex, value);
    }

    /**
     * Returns tripMatchesDeparture from the row, or null for a null column.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripMatchesDeparture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripMatchesDepartureIndex);
    }

    /**
     * Writes tripMatchesDeparture on tripMatchesDepartureIndex, with the same paths as
     * realmSet$_id.
     */
    public void realmSet$tripMatchesDeparture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripMatchesDepartureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripMatchesDepartureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripMatchesDepartureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripMatchesDepartureIndex, value);
    }

    /**
     * Reads tripBetweenMatches, the last of the 23 string columns, with the same validity check
     * and null result.
     */
    @SuppressWarnings("cast")
    public String realmGet$tripBetweenMatches() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripBetweenMatchesIndex);
    }

    /**
     * Writes tripBetweenMatches. During construction the write is dropped or default-flagged;
     * afterwards it is checked, with null sent to setNull.
     */
    public void realmSet$tripBetweenMatches(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripBetweenMatchesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tripBetweenMatchesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripBetweenMatchesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tripBetweenMatchesIndex, value);
    }

    /**
     * Reads the integer column as a long and narrows it to int. Values written through
     * realmSet$tripType always fit; a stored 4294967298 would read back as 2 after the cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$tripType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tripTypeIndex);
    }

    /**
     * Has no null branch, because the parameter is a primitive int that is widened to long for
     * setLong. During construction it still honours acceptDefaultValue, exactly like the string
     * setters.
     */
    public void realmSet$tripType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tripTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tripTypeIndex, value);
    }

    /**
     * Describes the table this proxy expects: class name TripItem, with room for 24 persisted
     * properties and 0 computed ones. Each addPersistedProperty call passes the name, the type,
     * and then the primary-key, indexed and required flags, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TripItem", 24, 0);
        // Every string property has all three flags false: no primary key, no index, and not
        // required, so each may hold null. With no primary key declared, copy and the insert
        // methods create a fresh row each time rather than looking up an existing one.
        builder.addPersistedProperty("_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripPictureUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("flightTimestamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripStartTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripEndTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalCityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalAirportName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departureCityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departureAirportName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("flightNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("flightGate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cityMatchesPicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departureMatchesPicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("airlineLogo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("flightMatchesPicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalMatchesPicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripLayOverTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripCabName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripMatchesCity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripMatchesArrival", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripMatchesDeparture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tripBetweenMatches", RealmFieldType.STRING, false, false, false);
        // tripType is the only required property. That is why both JSON readers reject a null for
        // it and why the insert methods write it without a null check.
        builder.addPersistedProperty("tripType", RealmFieldType.INTEGER, false, false, true);
        // The built info is what getExpectedObjectSchemaInfo returns to callers.
        return builder.build();
    }

    /**
     * Returns the schema built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info against a schema that has actually been opened. Nothing is cached here;
     * each call resolves the indexes again.
     */
    public static TripItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripItemColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in ClassNameHelper, in the schema builder and in
     * TripItemColumnInfo.
     */
    public static String getSimpleClassName() {
        return "TripItem";
    }

    /**
     * Holds the internal table name as a static final String constant, so it can be used wherever
     * a constant expression is required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TripItem";
    }

    /**
     * Creates a new TripItem row and copies into it every listed key present in json.
     * createObjectInternal is called on every path, so each call adds a row. Keys absent from json
     * leave their column as object creation left it, while an explicit JSON null clears a string
     * column.
     */
    public static co.galvozo.buckleup.models.realm.TripItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Asks for a row with default values accepted and no excluded fields. This must run inside
        // a write transaction, because the row exists before any key is read.
        final co.galvozo.buckleup.models.realm.TripItem obj = realm.createObjectInternal(co.galvozo.buckleup.models.realm.TripItem.class, true, Collections.<String>emptyList());
        final co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface objProxy = (co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) obj;
        // has() decides whether the field is touched at all, and isNull() then tells an explicit
        // null apart from a value. Every string key below follows the same steps.
        if (json.has("_id")) {
            if (json.isNull("_id")) {
                objProxy.realmSet$_id(null);
            } else {
                // getString also turns a JSON number into text, so {"_id": 42} stores "42".
                objProxy.realmSet$_id((String) json.getString("_id"));
            }
        }
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                objProxy.realmSet$cityName(null);
            } else {
                objProxy.realmSet$cityName((String) json.getString("cityName"));
            }
        }
        if (json.has("tripPictureUrl")) {
            if (json.isNull("tripPictureUrl")) {
                objProxy.realmSet$tripPictureUrl(null);
            } else {
                objProxy.realmSet$tripPictureUrl((String) json.getString("tripPictureUrl"));
            }
        }
        if (json.has("flightTimestamp")) {
            if (json.isNull("flightTimestamp")) {
                objProxy.realmSet$flightTimestamp(null);
            } else {
                objProxy.realmSet$flightTimestamp((String) json.getString("flightTimestamp"));
            }
        }
        if (json.has("tripStartTime")) {
            if (json.isNull("tripStartTime")) {
                objProxy.realmSet$tripStartTime(null);
            } else {
                objProxy.realmSet$tripStartTime((String) json.getString("tripStartTime"));
            }
        }
        if (json.has("tripEndTime")) {
            if (json.isNull("tripEndTime")) {
                objProxy.realmSet$tripEndTime(null);
            } else {
                objProxy.realmSet$tripEndTime((String) json.getString("tripEndTime"));
            }
        }
        if (json.has("arrivalCityName")) {
            if (json.isNull("arrivalCityName")) {
                objProxy.realmSet$arrivalCityName(null);
            } else {
                objProxy.realmSet$arrivalCityName((String) json.getString("arrivalCityName"));
            }
        }
        if (json.has("arrivalAirportName")) {
            if (json.isNull("arrivalAirportName")) {
                objProxy.realmSet$arrivalAirportName(null);
            } else {
                objProxy.realmSet$arrivalAirportName((String) json.getString("arrivalAirportName"));
            }
        }
        if (json.has("departureCityName")) {
            if (json.isNull("departureCityName")) {
                objProxy.realmSet$departureCityName(null);
            } else {
                objProxy.realmSet$departureCityName((String) json.getString("departureCityName"));
            }
        }
        if (json.has("departureAirportName")) {
            if (json.isNull("departureAirportName")) {
                objProxy.realmSet$departureAirportName(null);
            } else {
                objProxy.realmSet$departureAirportName((String) json.getString("departureAirportName"));
            }
        }
        if (json.has("flightNumber")) {
            if (json.isNull("flightNumber")) {
                objProxy.realmSet$flightNumber(null);
            } else {
                objProxy.realmSet$flightNumber((String) json.getString("flightNumber"));
            }
        }
        if (json.has("flightGate")) {
            if (json.isNull("flightGate")) {
                objProxy.realmSet$flightGate(null);
            } else {
                objProxy.realmSet$flightGate((String) json.getString("flightGate"));
            }
        }
        if (json.has("cityMatchesPicture")) {
            if (json.isNull("cityMatchesPicture")) {
                objProxy.realmSet$cityMatchesPicture(null);
            } else {
                objProxy.realmSet$cityMatchesPicture((String) json.getString("cityMatchesPicture"));
            }
        }
        if (json.has("departureMatchesPicture")) {
            if (json.isNull("departureMatchesPicture")) {
                objProxy.realmSet$departureMatchesPicture(null);
            } else {
                objProxy.realmSet$departureMatchesPicture((String) json.getString("departureMatchesPicture"));
            }
        }
        if (json.has("airlineLogo")) {
            if (json.isNull("airlineLogo")) {
                objProxy.realmSet$airlineLogo(null);
            } else {
                objProxy.realmSet$airlineLogo((String) json.getString("airlineLogo"));
            }
        }
        if (json.has("flightMatchesPicture")) {
            if (json.isNull("flightMatchesPicture")) {
                objProxy.realmSet$flightMatchesPicture(null);
            } else {
                objProxy.realmSet$flightMatchesPicture((String) json.getString("flightMatchesPicture"));
            }
        }
        if (json.has("arrivalMatchesPicture")) {
            if (json.isNull("arrivalMatchesPicture")) {
                objProxy.realmSet$arrivalMatchesPicture(null);
            } else {
                objProxy.realmSet$arrivalMatchesPicture((String) json.getString("arrivalMatchesPicture"));
            }
        }
        if (json.has("tripLayOverTime")) {
            if (json.isNull("tripLayOverTime")) {
                objProxy.realmSet$tripLayOverTime(null);
            } else {
                objProxy.realmSet$tripLayOverTime((String) json.getString("tripLayOverTime"));
            }
        }
        if (json.has("tripCabName")) {
            if (json.isNull("tripCabName")) {
                objProxy.realmSet$tripCabName(null);
            } else {
                objProxy.realmSet$tripCabName((String) json.getString("tripCabName"));
            }
        }
        if (json.has("tripMatchesCity")) {
            if (json.isNull("tripMatchesCity")) {
                objProxy.realmSet$tripMatchesCity(null);
            } else {
                objProxy.realmSet$tripMatchesCity((String) json.getString("tripMatchesCity"));
            }
        }
        if (json.has("tripMatchesArrival")) {
            if (json.isNull("tripMatchesArrival")) {
                objProxy.realmSet$tripMatchesArrival(null);
            } else {
                objProxy.realmSet$tripMatchesArrival((String) json.getString("tripMatchesArrival"));
            }
        }
        if (json.has("tripMatchesDeparture")) {
            if (json.isNull("tripMatchesDeparture")) {
                objProxy.realmSet$tripMatchesDeparture(null);
            } else {
                objProxy.realmSet$tripMatchesDeparture((String) json.getString("tripMatchesDeparture"));
            }
        }
        if (json.has("tripBetweenMatches")) {
            if (json.isNull("tripBetweenMatches")) {
                objProxy.realmSet$tripBetweenMatches(null);
            } else {
                objProxy.realmSet$tripBetweenMatches((String) json.getString("tripBetweenMatches"));
            }
        }
        // tripType is required, so an explicit null is rejected instead of stored.
        if (json.has("tripType")) {
            if (json.isNull("tripType")) {
                // The row created at the top is not removed here; it keeps the fields set before
                // tripType was reached.
                throw new IllegalArgumentException("Trying to set non-nullable field 'tripType' to null.");
            } else {
                // getInt also accepts a numeric string such as "3". A value it cannot read as a
                // number throws JSONException.
                objProxy.realmSet$tripType((int) json.getInt("tripType"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged TripItem and copies it into the
     * Realm only as the final step. Because the row is created last, a failure part way through
     * the stream leaves nothing in the Realm from this call.
     */
    @SuppressWarnings("cast")
    public static co.galvozo.buckleup.models.realm.TripItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain TripItem, not a proxy, so the setters below run TripItem's own
        // implementations rather than writing a row.
        final co.galvozo.buckleup.models.realm.TripItem obj = new co.galvozo.buckleup.models.realm.TripItem();
        final co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface objProxy = (co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        // Keys may come in any order. A key that appears twice is set twice, and the later value
        // wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // A JSON null must be consumed with skipValue before moving on, or the reader
                // stays on the null instead of reaching the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                } else {
                    // nextString also returns a number token as its text, so 42 becomes "42".
                    objProxy.realmSet$_id((String) reader.nextString());
                }
            } else if (name.equals("cityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cityName(null);
                } else {
                    objProxy.realmSet$cityName((String) reader.nextString());
                }
            } else if (name.equals("tripPictureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripPictureUrl(null);
                } else {
                    objProxy.realmSet$tripPictureUrl((String) reader.nextString());
                }
            } else if (name.equals("flightTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$flightTimestamp(null);
                } else {
                    objProxy.realmSet$flightTimestamp((String) reader.nextString());
                }
            } else if (name.equals("tripStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripStartTime(null);
                } else {
                    objProxy.realmSet$tripStartTime((String) reader.nextString());
                }
            } else if (name.equals("tripEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripEndTime(null);
                } else {
                    objProxy.realmSet$tripEndTime((String) reader.nextString());
                }
            } else if (name.equals("arrivalCityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrivalCityName(null);
                } else {
                    objProxy.realmSet$arrivalCityName((String) reader.nextString());
                }
            } else if (name.equals("arrivalAirportName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrivalAirportName(null);
                } else {
                    objProxy.realmSet$arrivalAirportName((String) reader.nextString());
                }
            } else if (name.equals("departureCityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$departureCityName(null);
                } else {
                    objProxy.realmSet$departureCityName((String) reader.nextString());
                }
            } else if (name.equals("departureAirportName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$departureAirportName(null);
                } else {
                    objProxy.realmSet$departureAirportName((String) reader.nextString());
                }
            } else if (name.equals("flightNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$flightNumber(null);
                } else {
                    objProxy.realmSet$flightNumber((String) reader.nextString());
                }
            } else if (name.equals("flightGate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$flightGate(null);
                } else {
                    objProxy.realmSet$flightGate((String) reader.nextString());
                }
            } else if (name.equals("cityMatchesPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cityMatchesPicture(null);
                } else {
                    objProxy.realmSet$cityMatchesPicture((String) reader.nextString());
                }
            } else if (name.equals("departureMatchesPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$departureMatchesPicture(null);
                } else {
                    objProxy.realmSet$departureMatchesPicture((String) reader.nextString());
                }
            } else if (name.equals("airlineLogo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$airlineLogo(null);
                } else {
                    objProxy.realmSet$airlineLogo((String) reader.nextString());
                }
            } else if (name.equals("flightMatchesPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$flightMatchesPicture(null);
                } else {
                    objProxy.realmSet$flightMatchesPicture((String) reader.nextString());
                }
            } else if (name.equals("arrivalMatchesPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrivalMatchesPicture(null);
                } else {
                    objProxy.realmSet$arrivalMatchesPicture((String) reader.nextString());
                }
            } else if (name.equals("tripLayOverTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripLayOverTime(null);
                } else {
                    objProxy.realmSet$tripLayOverTime((String) reader.nextString());
                }
            } else if (name.equals("tripCabName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripCabName(null);
                } else {
                    objProxy.realmSet$tripCabName((String) reader.nextString());
                }
            } else if (name.equals("tripMatchesCity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripMatchesCity(null);
                } else {
                    objProxy.realmSet$tripMatchesCity((String) reader.nextString());
                }
            } else if (name.equals("tripMatchesArrival")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripMatchesArrival(null);
                } else {
                    objProxy.realmSet$tripMatchesArrival((String) reader.nextString());
                }
            } else if (name.equals("tripMatchesDeparture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripMatchesDeparture(null);
                } else {
                    objProxy.realmSet$tripMatchesDeparture((String) reader.nextString());
                }
            } else if (name.equals("tripBetweenMatches")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripBetweenMatches(null);
                } else {
                    objProxy.realmSet$tripBetweenMatches((String) reader.nextString());
                }
            } else if (name.equals("tripType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Thrown after the null has been consumed. Nothing from this object has
                    // reached the Realm yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tripType' to null.");
                } else {
                    // nextInt reads number tokens; a value that cannot be held exactly as an int,
                    // such as 2.5, makes it throw NumberFormatException.
                    objProxy.realmSet$tripType((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped along with their whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader ends up just past this object.
        reader.endObject();
        // Returns the managed object produced by copyToRealm, not obj itself. This needs an open
        // write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The fourth argument to set is false, so setter calls
     * made during construction are dropped and the row keeps the values it held before it was
     * wrapped.
     */
    private static co_galvozo_buckleup_models_realm_TripItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Proxy construction reads its realm, row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from this Realm's schema, so the indexes match the file the row lives
        // in.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(co.galvozo.buckleup.models.realm.TripItem.class), false, Collections.<String>emptyList());
        co_galvozo_buckleup_models_realm_TripItemRealmProxy obj = new co_galvozo_buckleup_models_realm_TripItemRealmProxy();
        // Clearing straight after construction stops the next proxy built on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TripItem for object in realm. That is the object itself if it already
     * belongs to a Realm at the same path, a copy made earlier in this operation if cache has one,
     * or otherwise a new copy. An object owned by a Realm on another thread is refused with
     * IllegalArgumentException.
     */
    public static co.galvozo.buckleup.models.realm.TripItem copyOrUpdate(Realm realm, TripItemColumnInfo columnInfo, co.galvozo.buckleup.models.realm.TripItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unmanaged objects, and proxies with no Realm, skip these checks and go straight to
            // the cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Compares the thread ids of the two Realm instances. This runs before the path
                // check, so even an object from the same file is rejected if it comes from another
                // thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // The same path means the same file, so the object is already stored there and is
                // returned unchanged. A proxy from a different file on this thread falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so within one copy operation the same source always
        // maps to one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (co.galvozo.buckleup.models.realm.TripItem) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new TripItem row from newObject's current field values, returns a proxy over it
     * and records the pair in cache. Values are read through the proxy interface, so newObject may
     * be unmanaged or a proxy from another Realm file.
     */
    public static co.galvozo.buckleup.models.realm.TripItem copy(Realm realm, TripItemColumnInfo columnInfo, co.galvozo.buckleup.models.realm.TripItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and repeats the cache check, so a direct call for an object already
        // copied returns the existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (co.galvozo.buckleup.models.realm.TripItem) cachedRealmObject;
        }

        co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface realmObjectSource = (co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) newObject;

        Table table = realm.getTable(co.galvozo.buckleup.models.realm.TripItem.class);
        // The builder collects all 24 values and creates the row in a single createNewObject call.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idIndex, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.cityNameIndex, realmObjectSource.realmGet$cityName());
        builder.addString(columnInfo.tripPictureUrlIndex, realmObjectSource.realmGet$tripPictureUrl());
        builder.addString(columnInfo.flightTimestampIndex, realmObjectSource.realmGet$flightTimestamp());
        builder.addString(columnInfo.tripStartTimeIndex, realmObjectSource.realmGet$tripStartTime());
        builder.addString(columnInfo.tripEndTimeIndex, realmObjectSource.realmGet$tripEndTime());
        builder.addString(columnInfo.arrivalCityNameIndex, realmObjectSource.realmGet$arrivalCityName());
        builder.addString(columnInfo.arrivalAirportNameIndex, realmObjectSource.realmGet$arrivalAirportName());
        builder.addString(columnInfo.departureCityNameIndex, realmObjectSource.realmGet$departureCityName());
        builder.addString(columnInfo.departureAirportNameIndex, realmObjectSource.realmGet$departureAirportName());
        builder.addString(columnInfo.flightNumberIndex, realmObjectSource.realmGet$flightNumber());
        builder.addString(columnInfo.flightGateIndex, realmObjectSource.realmGet$flightGate());
        builder.addString(columnInfo.cityMatchesPictureIndex, realmObjectSource.realmGet$cityMatchesPicture());
        builder.addString(columnInfo.departureMatchesPictureIndex, realmObjectSource.realmGet$departureMatchesPicture());
        builder.addString(columnInfo.airlineLogoIndex, realmObjectSource.realmGet$airlineLogo());
        builder.addString(columnInfo.flightMatchesPictureIndex, realmObjectSource.realmGet$flightMatchesPicture());
        builder.addString(columnInfo.arrivalMatchesPictureIndex, realmObjectSource.realmGet$arrivalMatchesPicture());
        builder.addString(columnInfo.tripLayOverTimeIndex, realmObjectSource.realmGet$tripLayOverTime());
        builder.addString(columnInfo.tripCabNameIndex, realmObjectSource.realmGet$tripCabName());
        builder.addString(columnInfo.tripMatchesCityIndex, realmObjectSource.realmGet$tripMatchesCity());
        builder.addString(columnInfo.tripMatchesArrivalIndex, realmObjectSource.realmGet$tripMatchesArrival());
        builder.addString(columnInfo.tripMatchesDepartureIndex, realmObjectSource.realmGet$tripMatchesDeparture());
        builder.addString(columnInfo.tripBetweenMatchesIndex, realmObjectSource.realmGet$tripBetweenMatches());
        // tripType has no null case; the string values above are passed on even when they are
        // null.
        builder.addInteger(columnInfo.tripTypeIndex, realmObjectSource.realmGet$tripType());

        // The row exists from this point. newProxyInstance wraps it with acceptDefaultValue false,
        // so construction of the proxy cannot overwrite the values just written.
        co_galvozo_buckleup_models_realm_TripItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation, so a later lookup of newObject in the same operation returns this
        // proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row with raw table calls and returns the row index, without
     * creating a proxy. An object already managed by a Realm at the same path is not copied: its
     * existing row index is returned and cache is left as it was.
     */
    public static long insert(Realm realm, co.galvozo.buckleup.models.realm.TripItem object, Map<RealmModel,Long> cache) {
        // Example: a proxy from this same file returns its own row index, while an unmanaged
        // TripItem or a proxy from another file gets a new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(co.galvozo.buckleup.models.realm.TripItem.class);
        // The native pointer and column info are fetched once and reused for every field write
        // below.
        long tableNativePtr = table.getNativePtr();
        TripItemColumnInfo columnInfo = (TripItemColumnInfo) realm.getSchema().getColumnInfo(co.galvozo.buckleup.models.realm.TripItem.class);
        // Since TripItem has no primary key, a fresh row is always created rather than looked up.
        long rowIndex = OsObject.createRow(table);
        // The row is recorded in cache before its fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        String real$_id = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$_id();
        // Null strings are skipped, leaving the column as the new row holds it; insertOrUpdate
        // writes null explicitly instead. The final false marks the write as a normal value rather
        // than a default.
        if (real$_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._idIndex, rowIndex, real$_id, false);
        }
        String realmGet$cityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        }
        String realmGet$tripPictureUrl = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripPictureUrl();
        if (realmGet$tripPictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripPictureUrlIndex, rowIndex, realmGet$tripPictureUrl, false);
        }
        String realmGet$flightTimestamp = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightTimestamp();
        if (realmGet$flightTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightTimestampIndex, rowIndex, realmGet$flightTimestamp, false);
        }
        String realmGet$tripStartTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripStartTime();
        if (realmGet$tripStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripStartTimeIndex, rowIndex, realmGet$tripStartTime, false);
        }
        String realmGet$tripEndTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripEndTime();
        if (realmGet$tripEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripEndTimeIndex, rowIndex, realmGet$tripEndTime, false);
        }
        String realmGet$arrivalCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalCityName();
        if (realmGet$arrivalCityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalCityNameIndex, rowIndex, realmGet$arrivalCityName, false);
        }
        String realmGet$arrivalAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalAirportName();
        if (realmGet$arrivalAirportName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalAirportNameIndex, rowIndex, realmGet$arrivalAirportName, false);
        }
        String realmGet$departureCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureCityName();
        if (realmGet$departureCityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureCityNameIndex, rowIndex, realmGet$departureCityName, false);
        }
        String realmGet$departureAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureAirportName();
        if (realmGet$departureAirportName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureAirportNameIndex, rowIndex, realmGet$departureAirportName, false);
        }
        String realmGet$flightNumber = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightNumber();
        if (realmGet$flightNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightNumberIndex, rowIndex, realmGet$flightNumber, false);
        }
        String realmGet$flightGate = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightGate();
        if (realmGet$flightGate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightGateIndex, rowIndex, realmGet$flightGate, false);
        }
        String realmGet$cityMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityMatchesPicture();
        if (realmGet$cityMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityMatchesPictureIndex, rowIndex, realmGet$cityMatchesPicture, false);
        }
        String realmGet$departureMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureMatchesPicture();
        if (realmGet$departureMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureMatchesPictureIndex, rowIndex, realmGet$departureMatchesPicture, false);
        }
        String realmGet$airlineLogo = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$airlineLogo();
        if (realmGet$airlineLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.airlineLogoIndex, rowIndex, realmGet$airlineLogo, false);
        }
        String realmGet$flightMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightMatchesPicture();
        if (realmGet$flightMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightMatchesPictureIndex, rowIndex, realmGet$flightMatchesPicture, false);
        }
        String realmGet$arrivalMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalMatchesPicture();
        if (realmGet$arrivalMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalMatchesPictureIndex, rowIndex, realmGet$arrivalMatchesPicture, false);
        }
        String realmGet$tripLayOverTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripLayOverTime();
        if (realmGet$tripLayOverTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripLayOverTimeIndex, rowIndex, realmGet$tripLayOverTime, false);
        }
        String realmGet$tripCabName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripCabName();
        if (realmGet$tripCabName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripCabNameIndex, rowIndex, realmGet$tripCabName, false);
        }
        String realmGet$tripMatchesCity = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesCity();
        if (realmGet$tripMatchesCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesCityIndex, rowIndex, realmGet$tripMatchesCity, false);
        }
        String realmGet$tripMatchesArrival = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesArrival();
        if (realmGet$tripMatchesArrival != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesArrivalIndex, rowIndex, realmGet$tripMatchesArrival, false);
        }
        String realmGet$tripMatchesDeparture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesDeparture();
        if (realmGet$tripMatchesDeparture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesDepartureIndex, rowIndex, realmGet$tripMatchesDeparture, false);
        }
        String realmGet$tripBetweenMatches = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripBetweenMatches();
        if (realmGet$tripBetweenMatches != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripBetweenMatchesIndex, rowIndex, realmGet$tripBetweenMatches, false);
        }
        // tripType is written unconditionally because it is a primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.tripTypeIndex, rowIndex, ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripType(), false);
        // The returned index is the same value stored in cache for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert, which looks up the table, native pointer and column info once for the
     * whole iterator. Each element is cast to TripItem, so the iterator must yield only TripItem
     * objects; otherwise a ClassCastException stops the loop after the earlier rows are already
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(co.galvozo.buckleup.models.realm.TripItem.class);
        long tableNativePtr = table.getNativePtr();
        TripItemColumnInfo columnInfo = (TripItemColumnInfo) realm.getSchema().getColumnInfo(co.galvozo.buckleup.models.realm.TripItem.class);
        co.galvozo.buckleup.models.realm.TripItem object = null;
        while (objects.hasNext()) {
            object = (co.galvozo.buckleup.models.realm.TripItem) objects.next();
            // An object already in cache, for example one that appears twice in the iterator, is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed in this same file get their existing row index cached and no
            // new row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here each object is handled as in the single-object insert: new row, cache
            // entry, non-null strings, then tripType.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String real$_id = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$_id();
            if (real$_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._idIndex, rowIndex, real$_id, false);
            }
            String realmGet$cityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityName();
            if (realmGet$cityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
            }
            String realmGet$tripPictureUrl = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripPictureUrl();
            if (realmGet$tripPictureUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripPictureUrlIndex, rowIndex, realmGet$tripPictureUrl, false);
            }
            String realmGet$flightTimestamp = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightTimestamp();
            if (realmGet$flightTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightTimestampIndex, rowIndex, realmGet$flightTimestamp, false);
            }
            String realmGet$tripStartTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripStartTime();
            if (realmGet$tripStartTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripStartTimeIndex, rowIndex, realmGet$tripStartTime, false);
            }
            String realmGet$tripEndTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripEndTime();
            if (realmGet$tripEndTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripEndTimeIndex, rowIndex, realmGet$tripEndTime, false);
            }
            String realmGet$arrivalCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalCityName();
            if (realmGet$arrivalCityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalCityNameIndex, rowIndex, realmGet$arrivalCityName, false);
            }
            String realmGet$arrivalAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalAirportName();
            if (realmGet$arrivalAirportName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalAirportNameIndex, rowIndex, realmGet$arrivalAirportName, false);
            }
            String realmGet$departureCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureCityName();
            if (realmGet$departureCityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureCityNameIndex, rowIndex, realmGet$departureCityName, false);
            }
            String realmGet$departureAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureAirportName();
            if (realmGet$departureAirportName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureAirportNameIndex, rowIndex, realmGet$departureAirportName, false);
            }
            String realmGet$flightNumber = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightNumber();
            if (realmGet$flightNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightNumberIndex, rowIndex, realmGet$flightNumber, false);
            }
            String realmGet$flightGate = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightGate();
            if (realmGet$flightGate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightGateIndex, rowIndex, realmGet$flightGate, false);
            }
            String realmGet$cityMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityMatchesPicture();
            if (realmGet$cityMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityMatchesPictureIndex, rowIndex, realmGet$cityMatchesPicture, false);
            }
            String realmGet$departureMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureMatchesPicture();
            if (realmGet$departureMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureMatchesPictureIndex, rowIndex, realmGet$departureMatchesPicture, false);
            }
            String realmGet$airlineLogo = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$airlineLogo();
            if (realmGet$airlineLogo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.airlineLogoIndex, rowIndex, realmGet$airlineLogo, false);
            }
            String realmGet$flightMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightMatchesPicture();
            if (realmGet$flightMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightMatchesPictureIndex, rowIndex, realmGet$flightMatchesPicture, false);
            }
            String realmGet$arrivalMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalMatchesPicture();
            if (realmGet$arrivalMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalMatchesPictureIndex, rowIndex, realmGet$arrivalMatchesPicture, false);
            }
            String realmGet$tripLayOverTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripLayOverTime();
            if (realmGet$tripLayOverTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripLayOverTimeIndex, rowIndex, realmGet$tripLayOverTime, false);
            }
            String realmGet$tripCabName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripCabName();
            if (realmGet$tripCabName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripCabNameIndex, rowIndex, realmGet$tripCabName, false);
            }
            String realmGet$tripMatchesCity = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesCity();
            if (realmGet$tripMatchesCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesCityIndex, rowIndex, realmGet$tripMatchesCity, false);
            }
            String realmGet$tripMatchesArrival = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesArrival();
            if (realmGet$tripMatchesArrival != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesArrivalIndex, rowIndex, realmGet$tripMatchesArrival, false);
            }
            String realmGet$tripMatchesDeparture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesDeparture();
            if (realmGet$tripMatchesDeparture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesDepartureIndex, rowIndex, realmGet$tripMatchesDeparture, false);
            }
            String realmGet$tripBetweenMatches = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripBetweenMatches();
            if (realmGet$tripBetweenMatches != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripBetweenMatchesIndex, rowIndex, realmGet$tripBetweenMatches, false);
            }
            // tripType ends each iteration and is written even when it is 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.tripTypeIndex, rowIndex, ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripType(), false);
        }
    }

    /**
     * Works like insert, except that a null string is written as an explicit null instead of being
     * skipped. With no primary key there is no existing row to search for, so an unmanaged object
     * always gets a new row; only an object already managed in this file keeps its own row.
     */
    public static long insertOrUpdate(Realm realm, co.galvozo.buckleup.models.realm.TripItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(co.galvozo.buckleup.models.realm.TripItem.class);
        long tableNativePtr = table.getNativePtr();
        TripItemColumnInfo columnInfo = (TripItemColumnInfo) realm.getSchema().getColumnInfo(co.galvozo.buckleup.models.realm.TripItem.class);
        // A fresh row every time, for the same reason as in insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String real$_id = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$_id();
        if (real$_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._idIndex, rowIndex, real$_id, false);
        } else {
            // Explicit null: the column ends up null whatever value creating the row may have put
            // there.
            Table.nativeSetNull(tableNativePtr, columnInfo._idIndex, rowIndex, false);
        }
        String realmGet$cityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
        }
        String realmGet$tripPictureUrl = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripPictureUrl();
        if (realmGet$tripPictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripPictureUrlIndex, rowIndex, realmGet$tripPictureUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripPictureUrlIndex, rowIndex, false);
        }
        String realmGet$flightTimestamp = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightTimestamp();
        if (realmGet$flightTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightTimestampIndex, rowIndex, realmGet$flightTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flightTimestampIndex, rowIndex, false);
        }
        String realmGet$tripStartTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripStartTime();
        if (realmGet$tripStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripStartTimeIndex, rowIndex, realmGet$tripStartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripStartTimeIndex, rowIndex, false);
        }
        String realmGet$tripEndTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripEndTime();
        if (realmGet$tripEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripEndTimeIndex, rowIndex, realmGet$tripEndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripEndTimeIndex, rowIndex, false);
        }
        String realmGet$arrivalCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalCityName();
        if (realmGet$arrivalCityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalCityNameIndex, rowIndex, realmGet$arrivalCityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalCityNameIndex, rowIndex, false);
        }
        String realmGet$arrivalAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalAirportName();
        if (realmGet$arrivalAirportName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalAirportNameIndex, rowIndex, realmGet$arrivalAirportName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalAirportNameIndex, rowIndex, false);
        }
        String realmGet$departureCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureCityName();
        if (realmGet$departureCityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureCityNameIndex, rowIndex, realmGet$departureCityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureCityNameIndex, rowIndex, false);
        }
        String realmGet$departureAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureAirportName();
        if (realmGet$departureAirportName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureAirportNameIndex, rowIndex, realmGet$departureAirportName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureAirportNameIndex, rowIndex, false);
        }
        String realmGet$flightNumber = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightNumber();
        if (realmGet$flightNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightNumberIndex, rowIndex, realmGet$flightNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flightNumberIndex, rowIndex, false);
        }
        String realmGet$flightGate = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightGate();
        if (realmGet$flightGate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightGateIndex, rowIndex, realmGet$flightGate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flightGateIndex, rowIndex, false);
        }
        String realmGet$cityMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityMatchesPicture();
        if (realmGet$cityMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityMatchesPictureIndex, rowIndex, realmGet$cityMatchesPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityMatchesPictureIndex, rowIndex, false);
        }
        String realmGet$departureMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureMatchesPicture();
        if (realmGet$departureMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureMatchesPictureIndex, rowIndex, realmGet$departureMatchesPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureMatchesPictureIndex, rowIndex, false);
        }
        String realmGet$airlineLogo = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$airlineLogo();
        if (realmGet$airlineLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.airlineLogoIndex, rowIndex, realmGet$airlineLogo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.airlineLogoIndex, rowIndex, false);
        }
        String realmGet$flightMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightMatchesPicture();
        if (realmGet$flightMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flightMatchesPictureIndex, rowIndex, realmGet$flightMatchesPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flightMatchesPictureIndex, rowIndex, false);
        }
        String realmGet$arrivalMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalMatchesPicture();
        if (realmGet$arrivalMatchesPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalMatchesPictureIndex, rowIndex, realmGet$arrivalMatchesPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalMatchesPictureIndex, rowIndex, false);
        }
        String realmGet$tripLayOverTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripLayOverTime();
        if (realmGet$tripLayOverTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripLayOverTimeIndex, rowIndex, realmGet$tripLayOverTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripLayOverTimeIndex, rowIndex, false);
        }
        String realmGet$tripCabName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripCabName();
        if (realmGet$tripCabName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripCabNameIndex, rowIndex, realmGet$tripCabName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripCabNameIndex, rowIndex, false);
        }
        String realmGet$tripMatchesCity = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesCity();
        if (realmGet$tripMatchesCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesCityIndex, rowIndex, realmGet$tripMatchesCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripMatchesCityIndex, rowIndex, false);
        }
        String realmGet$tripMatchesArrival = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesArrival();
        if (realmGet$tripMatchesArrival != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesArrivalIndex, rowIndex, realmGet$tripMatchesArrival, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripMatchesArrivalIndex, rowIndex, false);
        }
        String realmGet$tripMatchesDeparture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesDeparture();
        if (realmGet$tripMatchesDeparture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesDepartureIndex, rowIndex, realmGet$tripMatchesDeparture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripMatchesDepartureIndex, rowIndex, false);
        }
        String realmGet$tripBetweenMatches = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripBetweenMatches();
        if (realmGet$tripBetweenMatches != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripBetweenMatchesIndex, rowIndex, realmGet$tripBetweenMatches, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripBetweenMatchesIndex, rowIndex, false);
        }
        // tripType has no null branch; its int value is written as a long.
        Table.nativeSetLong(tableNativePtr, columnInfo.tripTypeIndex, rowIndex, ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripType(), false);
        // Returns the new row's index, the same value that was put in cache.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-file check as the batch
     * insert and the explicit null writes of the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(co.galvozo.buckleup.models.realm.TripItem.class);
        long tableNativePtr = table.getNativePtr();
        TripItemColumnInfo columnInfo = (TripItemColumnInfo) realm.getSchema().getColumnInfo(co.galvozo.buckleup.models.realm.TripItem.class);
        co.galvozo.buckleup.models.realm.TripItem object = null;
        while (objects.hasNext()) {
            object = (co.galvozo.buckleup.models.realm.TripItem) objects.next();
            // Skips objects already written or mapped earlier in this call.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from this file is mapped to its own row index, and nothing is
            // written.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // A new row for every remaining object; each string is then written or explicitly set
            // to null, one column at a time.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String real$_id = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$_id();
            if (real$_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._idIndex, rowIndex, real$_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._idIndex, rowIndex, false);
            }
            String realmGet$cityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityName();
            if (realmGet$cityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
            }
            String realmGet$tripPictureUrl = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripPictureUrl();
            if (realmGet$tripPictureUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripPictureUrlIndex, rowIndex, realmGet$tripPictureUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripPictureUrlIndex, rowIndex, false);
            }
            String realmGet$flightTimestamp = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightTimestamp();
            if (realmGet$flightTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightTimestampIndex, rowIndex, realmGet$flightTimestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.flightTimestampIndex, rowIndex, false);
            }
            String realmGet$tripStartTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripStartTime();
            if (realmGet$tripStartTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripStartTimeIndex, rowIndex, realmGet$tripStartTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripStartTimeIndex, rowIndex, false);
            }
            String realmGet$tripEndTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripEndTime();
            if (realmGet$tripEndTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripEndTimeIndex, rowIndex, realmGet$tripEndTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripEndTimeIndex, rowIndex, false);
            }
            String realmGet$arrivalCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalCityName();
            if (realmGet$arrivalCityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalCityNameIndex, rowIndex, realmGet$arrivalCityName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalCityNameIndex, rowIndex, false);
            }
            String realmGet$arrivalAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalAirportName();
            if (realmGet$arrivalAirportName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalAirportNameIndex, rowIndex, realmGet$arrivalAirportName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalAirportNameIndex, rowIndex, false);
            }
            String realmGet$departureCityName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureCityName();
            if (realmGet$departureCityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureCityNameIndex, rowIndex, realmGet$departureCityName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departureCityNameIndex, rowIndex, false);
            }
            String realmGet$departureAirportName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureAirportName();
            if (realmGet$departureAirportName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureAirportNameIndex, rowIndex, realmGet$departureAirportName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departureAirportNameIndex, rowIndex, false);
            }
            String realmGet$flightNumber = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightNumber();
            if (realmGet$flightNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightNumberIndex, rowIndex, realmGet$flightNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.flightNumberIndex, rowIndex, false);
            }
            String realmGet$flightGate = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightGate();
            if (realmGet$flightGate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightGateIndex, rowIndex, realmGet$flightGate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.flightGateIndex, rowIndex, false);
            }
            String realmGet$cityMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$cityMatchesPicture();
            if (realmGet$cityMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityMatchesPictureIndex, rowIndex, realmGet$cityMatchesPicture, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityMatchesPictureIndex, rowIndex, false);
            }
            String realmGet$departureMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$departureMatchesPicture();
            if (realmGet$departureMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureMatchesPictureIndex, rowIndex, realmGet$departureMatchesPicture, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departureMatchesPictureIndex, rowIndex, false);
            }
            String realmGet$airlineLogo = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$airlineLogo();
            if (realmGet$airlineLogo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.airlineLogoIndex, rowIndex, realmGet$airlineLogo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.airlineLogoIndex, rowIndex, false);
            }
            String realmGet$flightMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$flightMatchesPicture();
            if (realmGet$flightMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flightMatchesPictureIndex, rowIndex, realmGet$flightMatchesPicture, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.flightMatchesPictureIndex, rowIndex, false);
            }
            String realmGet$arrivalMatchesPicture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$arrivalMatchesPicture();
            if (realmGet$arrivalMatchesPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.arrivalMatchesPictureIndex, rowIndex, realmGet$arrivalMatchesPicture, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrivalMatchesPictureIndex, rowIndex, false);
            }
            String realmGet$tripLayOverTime = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripLayOverTime();
            if (realmGet$tripLayOverTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripLayOverTimeIndex, rowIndex, realmGet$tripLayOverTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripLayOverTimeIndex, rowIndex, false);
            }
            String realmGet$tripCabName = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripCabName();
            if (realmGet$tripCabName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripCabNameIndex, rowIndex, realmGet$tripCabName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripCabNameIndex, rowIndex, false);
            }
            String realmGet$tripMatchesCity = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesCity();
            if (realmGet$tripMatchesCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesCityIndex, rowIndex, realmGet$tripMatchesCity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripMatchesCityIndex, rowIndex, false);
            }
            String realmGet$tripMatchesArrival = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesArrival();
            if (realmGet$tripMatchesArrival != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesArrivalIndex, rowIndex, realmGet$tripMatchesArrival, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripMatchesArrivalIndex, rowIndex, false);
            }
            String realmGet$tripMatchesDeparture = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripMatchesDeparture();
            if (realmGet$tripMatchesDeparture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripMatchesDepartureIndex, rowIndex, realmGet$tripMatchesDeparture, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripMatchesDepartureIndex, rowIndex, false);
            }
            String realmGet$tripBetweenMatches = ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripBetweenMatches();
            if (realmGet$tripBetweenMatches != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tripBetweenMatchesIndex, rowIndex, realmGet$tripBetweenMatches, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tripBetweenMatchesIndex, rowIndex, false);
            }
            // tripType closes each row's writes before the loop moves on to the next object.
            Table.nativeSetLong(tableNativePtr, columnInfo.tripTypeIndex, rowIndex, ((co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface) object).realmGet$tripType(), false);
        }
    }

    /**
     * Lists every field in declaration order inside "TripItem = proxy[...]", for example TripItem
     * = proxy[{_id:a1},{cityName:null},...,{tripType:2}]. Each non-null string getter is called
     * twice, once for the test and once for the value, and each call repeats the validity check.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed Realm yields this fixed text instead of reading columns that
        // can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TripItem = proxy[");
        stringBuilder.append("{_id:");
        // A null column prints as the word null, the same as a stored string "null", so the output
        // cannot tell the two apart.
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityName:");
        stringBuilder.append(realmGet$cityName() != null ? realmGet$cityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripPictureUrl:");
        stringBuilder.append(realmGet$tripPictureUrl() != null ? realmGet$tripPictureUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flightTimestamp:");
        stringBuilder.append(realmGet$flightTimestamp() != null ? realmGet$flightTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripStartTime:");
        stringBuilder.append(realmGet$tripStartTime() != null ? realmGet$tripStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripEndTime:");
        stringBuilder.append(realmGet$tripEndTime() != null ? realmGet$tripEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalCityName:");
        stringBuilder.append(realmGet$arrivalCityName() != null ? realmGet$arrivalCityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalAirportName:");
        stringBuilder.append(realmGet$arrivalAirportName() != null ? realmGet$arrivalAirportName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureCityName:");
        stringBuilder.append(realmGet$departureCityName() != null ? realmGet$departureCityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureAirportName:");
        stringBuilder.append(realmGet$departureAirportName() != null ? realmGet$departureAirportName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flightNumber:");
        stringBuilder.append(realmGet$flightNumber() != null ? realmGet$flightNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flightGate:");
        stringBuilder.append(realmGet$flightGate() != null ? realmGet$flightGate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityMatchesPicture:");
        stringBuilder.append(realmGet$cityMatchesPicture() != null ? realmGet$cityMatchesPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureMatchesPicture:");
        stringBuilder.append(realmGet$departureMatchesPicture() != null ? realmGet$departureMatchesPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{airlineLogo:");
        stringBuilder.append(realmGet$airlineLogo() != null ? realmGet$airlineLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flightMatchesPicture:");
        stringBuilder.append(realmGet$flightMatchesPicture() != null ? realmGet$flightMatchesPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalMatchesPicture:");
        stringBuilder.append(realmGet$arrivalMatchesPicture() != null ? realmGet$arrivalMatchesPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripLayOverTime:");
        stringBuilder.append(realmGet$tripLayOverTime() != null ? realmGet$tripLayOverTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripCabName:");
        stringBuilder.append(realmGet$tripCabName() != null ? realmGet$tripCabName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripMatchesCity:");
        stringBuilder.append(realmGet$tripMatchesCity() != null ? realmGet$tripMatchesCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripMatchesArrival:");
        stringBuilder.append(realmGet$tripMatchesArrival() != null ? realmGet$tripMatchesArrival() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripMatchesDeparture:");
        stringBuilder.append(realmGet$tripMatchesDeparture() != null ? realmGet$tripMatchesDeparture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripBetweenMatches:");
        stringBuilder.append(realmGet$tripBetweenMatches() != null ? realmGet$tripBetweenMatches() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripType:");
        // tripType is an int and is appended directly, with no null check.
        stringBuilder.append(realmGet$tripType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static copy and insert methods use to find this object's
     * Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the hash from the Realm file path, the table name and the row index, the same three
     * things equals compares. Example: row index 5 contributes (int)(5 ^ 0) = 5, and if path and
     * table name were both null the result would be 31 * (31 * (31 * 17)) + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds a long row index into an int; index 4294967297 gives 1
        // ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Field values are not compared, so two rows with identical contents are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can match, so a plain unmanaged TripItem
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        co_galvozo_buckleup_models_realm_TripItemRealmProxy aTripItem = (co_galvozo_buckleup_models_realm_TripItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTripItem.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTripItem.proxyState.getRow$realm().getTable().getName();
        // The table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table name agree.
        if (proxyState.getRow$realm().getIndex() != aTripItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
