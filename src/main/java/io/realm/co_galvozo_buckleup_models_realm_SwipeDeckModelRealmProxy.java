/*
 * Realm's managed proxy for SwipeDeckModel, a record holding three ordered link lists
 * (incomingCards, userCards, outgoingCards) that each point at UserCard rows. Instances are built
 * by newProxyInstance, which loads a thread-local object context that realm$injectObjectContext
 * then reads to bind the proxy to its Realm, row and column indices. Accessors read and write the
 * native lists through those column indices. The static helpers move data in and out of the Realm:
 * JSON import, copy and copyOrUpdate for object graphs, insert and insertOrUpdate for bulk writes
 * without proxies, and createDetachedCopy for unmanaged snapshots. Every graph-walking helper
 * threads an identity cache so a UserCard reached through several lists is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.galvozo.buckleup.models.realm.SwipeDeckModel;
import co.galvozo.buckleup.models.realm.UserCard;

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

/**
 * Extends the model class so managed reads and writes reach the database row instead of plain Java
 * fields; the three RealmList fields only cache wrappers around native lists and hold no data of
 * their own.
 */
@SuppressWarnings("all")
public class co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy extends SwipeDeckModel
        implements RealmObjectProxy, co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface {

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares the same description of the three list properties.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of each list property, resolved against the live schema, so accessors
     * never look columns up by name on each call.
     */
    static final class SwipeDeckModelColumnInfo extends ColumnInfo {
        long incomingCardsIndex;
        long userCardsIndex;
        long outgoingCardsIndex;
        /**
         * Passed to OsObjectBuilder in copy as the column count bound for the new row; it must
         * come from the same schema as the three indices above.
         */
        long maxColumnIndexValue;

        SwipeDeckModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below; adding a persisted field means
            // raising it and adding a matching addColumnDetails call.
            super(3);
            // The class name string must match the one used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, or this lookup finds a different or missing
            // schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SwipeDeckModel");
            this.incomingCardsIndex = addColumnDetails("incomingCards", "incomingCards", objectSchemaInfo);
            this.userCardsIndex = addColumnDetails("userCards", "userCards", objectSchemaInfo);
            this.outgoingCardsIndex = addColumnDetails("outgoingCards", "outgoingCards", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info, mutable or not; the copy(src, this) call fills in
         * the three indices and the max index, which the base constructor does not know about.
         */
        SwipeDeckModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SwipeDeckModelColumnInfo(this, mutable);
        }

        /**
         * Every field declared in this class must be copied here; a field left out would read as 0
         * in copies and point the accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SwipeDeckModelColumnInfo src = (SwipeDeckModelColumnInfo) rawSrc;
            final SwipeDeckModelColumnInfo dst = (SwipeDeckModelColumnInfo) rawDst;
            dst.incomingCardsIndex = src.incomingCardsIndex;
            dst.userCardsIndex = src.userCardsIndex;
            dst.outgoingCardsIndex = src.outgoingCardsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set together with proxyState by realm$injectObjectContext; both stay null until that runs,
     * and every accessor dereferences them.
     */
    private SwipeDeckModelColumnInfo columnInfo;
    private ProxyState<SwipeDeckModel> proxyState;
    /**
     * Lazily filled by realmGet$incomingCards and then reused, so repeated reads return the same
     * RealmList instance over the same native list.
     */
    private RealmList<UserCard> incomingCardsRealmList;
    private RealmList<UserCard> userCardsRealmList;
    private RealmList<UserCard> outgoingCardsRealmList;

    /**
     * The body expects proxyState to be set already by realm$injectObjectContext from the context
     * that newProxyInstance prepared; marking construction finished switches the setters from
     * their default-value path to direct writes.
     */
    co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a proxy already bound to a row keeps its state even if the
        // context is filled again later.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and filled by newProxyInstance just before construction, so
        // this must run on the same thread and before that method clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SwipeDeckModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SwipeDeckModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The flag and exclude list recorded here steer the under-construction branch of each
        // setter; newProxyInstance passes false and an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<UserCard> realmGet$incomingCards() {
        // Checks that the owning Realm is still usable on this thread before any native access,
        // including a cached-list return.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (incomingCardsRealmList != null) {
            return incomingCardsRealmList;
        } else {
            // On the first call the row's native list for the incomingCards column is wrapped in a
            // RealmList bound to this Realm; later changes to the row show through the same
            // wrapper, so caching it is sound.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.incomingCardsIndex);
            incomingCardsRealmList = new RealmList<UserCard>(UserCard.class, osList, proxyState.getRealm$realm());
            return incomingCardsRealmList;
        }
    }

    @Override
    public void realmSet$incomingCards(RealmList<UserCard> value) {
        // While the proxy is still being built, a setter call is treated as a default value from
        // the model's own initialisation rather than a user write.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, default values from
            // initialisation are dropped and the row keeps whatever the database holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list, such as keys that createOrUpdateUsingJsonObject is
            // about to fill from JSON, are skipped so a default does not overwrite them first.
            if (proxyState.getExcludeFields$realm().contains("incomingCards")) {
                return;
            }
            // A native list can only link managed rows, so an unmanaged input list is rebuilt with
            // each unmanaged card copied into the Realm; null entries and already-managed cards
            // are carried over as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserCard> original = value;
                value = new RealmList<UserCard>();
                for (UserCard item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.incomingCardsIndex);
        // Example: the row's list holds 3 cards and value has 3, so slot 0, 1 and 2 are
        // overwritten in place; with 3 and 2, the list is emptied and the 2 new links are
        // appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCard linkedObject = value.get(i);
                // Rejects a card that is not a valid managed object of this Realm before its row
                // index is taken, since the cast and getIndex below only make sense for such
                // proxies.
                proxyState.checkValidObject(linkedObject);
                // Stores the link by the target card's row index, so the card must already exist
                // in this Realm.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Passing null empties the list and returns; there is no separate null state for a
            // list column.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<UserCard> realmGet$userCards() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userCardsRealmList != null) {
            return userCardsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userCardsIndex);
            userCardsRealmList = new RealmList<UserCard>(UserCard.class, osList, proxyState.getRealm$realm());
            return userCardsRealmList;
        }
    }

    @Override
    public void realmSet$userCards(RealmList<UserCard> value) {
        // Same steps as realmSet$incomingCards, applied to the userCards column and its
        // exclude-list name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("userCards")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserCard> original = value;
                value = new RealmList<UserCard>();
                for (UserCard item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userCardsIndex);
        // Same in-place overwrite for equal sizes, or clear-and-append otherwise, as in
        // realmSet$incomingCards.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<UserCard> realmGet$outgoingCards() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (outgoingCardsRealmList != null) {
            return outgoingCardsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.outgoingCardsIndex);
            outgoingCardsRealmList = new RealmList<UserCard>(UserCard.class, osList, proxyState.getRealm$realm());
            return outgoingCardsRealmList;
        }
    }

    @Override
    public void realmSet$outgoingCards(RealmList<UserCard> value) {
        // Same steps as realmSet$incomingCards, applied to the outgoingCards column and its
        // exclude-list name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("outgoingCards")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserCard> original = value;
                value = new RealmList<UserCard>();
                for (UserCard item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.outgoingCardsIndex);
        // Same equal-size rule as the other two setters; an empty value on an empty list takes
        // this branch and writes nothing.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 is the number of persisted properties and the 0 the number of computed ones; each
        // property below is a LIST link whose target class name must match the UserCard schema
        // entry.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SwipeDeckModel", 3, 0);
        builder.addPersistedLinkProperty("incomingCards", RealmFieldType.LIST, "UserCard");
        builder.addPersistedLinkProperty("userCards", RealmFieldType.LIST, "UserCard");
        builder.addPersistedLinkProperty("outgoingCards", RealmFieldType.LIST, "UserCard");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema, so the indices reflect the file actually opened, which may
     * order columns differently from the expected schema.
     */
    public static SwipeDeckModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SwipeDeckModelColumnInfo(schemaInfo);
    }

    /**
     * Only keys present in the JSON are written; absent keys keep the values the new object got
     * from defaults. Example: {"userCards":[{...},{...}]} puts "userCards" in excludeFields,
     * creates the object, then clears userCards and appends two UserCards built from the two
     * elements, leaving the other two lists as initialised.
     */
    public static SwipeDeckModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Recording present keys first means the object's own default list values cannot be
        // written for those fields before the JSON values are applied.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("incomingCards")) {
            excludeFields.add("incomingCards");
        }
        if (json.has("userCards")) {
            excludeFields.add("userCards");
        }
        if (json.has("outgoingCards")) {
            excludeFields.add("outgoingCards");
        }
        // The object is created and managed before any field is parsed, so a parse error below can
        // leave a partly filled row inside the caller's transaction.
        SwipeDeckModel obj = realm.createObjectInternal(SwipeDeckModel.class, true, excludeFields);

        final co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface objProxy = (co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) obj;
        if (json.has("incomingCards")) {
            // An explicit JSON null clears the list through the setter, which empties the native
            // list.
            if (json.isNull("incomingCards")) {
                objProxy.realmSet$incomingCards(null);
            } else {
                // Clearing first makes the JSON array replace the list; each element is then built
                // or updated by the UserCard helper with the same update flag, in array order.
                objProxy.realmGet$incomingCards().clear();
                JSONArray array = json.getJSONArray("incomingCards");
                for (int i = 0; i < array.length(); i++) {
                    UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$incomingCards().add(item);
                }
            }
        }
        if (json.has("userCards")) {
            if (json.isNull("userCards")) {
                objProxy.realmSet$userCards(null);
            } else {
                objProxy.realmGet$userCards().clear();
                JSONArray array = json.getJSONArray("userCards");
                for (int i = 0; i < array.length(); i++) {
                    UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$userCards().add(item);
                }
            }
        }
        if (json.has("outgoingCards")) {
            if (json.isNull("outgoingCards")) {
                objProxy.realmSet$outgoingCards(null);
            } else {
                objProxy.realmGet$outgoingCards().clear();
                JSONArray array = json.getJSONArray("outgoingCards");
                for (int i = 0; i < array.length(); i++) {
                    UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$outgoingCards().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static SwipeDeckModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final SwipeDeckModel obj = new SwipeDeckModel();
        // obj is a plain model instance rather than a proxy, so these calls use the model's own
        // accessors and touch no database row.
        final co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface objProxy = (co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("incomingCards")) {
                // A JSON null must be consumed with skipValue before moving on, or the reader
                // would still sit on the null token when nextName runs next.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$incomingCards(null);
                } else {
                    // An empty list is installed before the array is read so the realmGet$ calls
                    // below have a list to append to; each element is parsed by the UserCard
                    // stream helper, which advances the reader past that element.
                    objProxy.realmSet$incomingCards(new RealmList<UserCard>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$incomingCards().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("userCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userCards(null);
                } else {
                    objProxy.realmSet$userCards(new RealmList<UserCard>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$userCards().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("outgoingCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$outgoingCards(null);
                } else {
                    objProxy.realmSet$outgoingCards(new RealmList<UserCard>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$outgoingCards().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged graph, with its nested unmanaged cards, becomes managed here in one copy;
        // the returned object is the managed version, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * The thread-local context is filled just before construction so realm$injectObjectContext can
     * bind the new proxy to this row, and cleared just after so a later construction on this
     * thread does not pick up a stale row.
     */
    private static co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false turns off default values, so model initialisers running during construction do not
        // overwrite the row, and the empty list excludes nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SwipeDeckModel.class), false, Collections.<String> emptyList());
        co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy obj = new co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input unchanged when it is already managed by a Realm on the same path;
     * otherwise reuses a copy already made during this operation or makes a new one with copy.
     */
    public static SwipeDeckModel copyOrUpdate(Realm realm, SwipeDeckModelColumnInfo columnInfo, SwipeDeckModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A proxy from a Realm on another thread cannot be read here, so the copy is
                // refused outright instead of failing during field access.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already lives in this Realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SwipeDeckModel) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row and proxy, then copies each list by resolving every card to its managed
     * counterpart; update and flags are passed down to the UserCard copies.
     */
    public static SwipeDeckModel copy(Realm realm, SwipeDeckModelColumnInfo columnInfo, SwipeDeckModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SwipeDeckModel) cachedRealmObject;
        }

        final co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface realmObjectSource = (co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) newObject;

        Table table = realm.getTable(SwipeDeckModel.class);
        // The builder is sized by maxColumnIndexValue from the column info passed in, so that info
        // must belong to this Realm's schema.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Create object in Realm
        co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new copy is cached before its lists are filled, so a card graph that leads back to
        // this same source object resolves to this copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // A null source list is left alone and the new row's list stays empty; a non-null one is
        // cleared and rebuilt in source order.
        RealmList<UserCard> incomingCardsList = realmObjectSource.realmGet$incomingCards();
        if (incomingCardsList != null) {
            RealmList<UserCard> incomingCardsRealmList = realmObjectCopy.realmGet$incomingCards();
            incomingCardsRealmList.clear();
            for (int i = 0; i < incomingCardsList.size(); i++) {
                UserCard incomingCardsItem = incomingCardsList.get(i);
                // The cache maps each source card to its managed copy. Example: the same card
                // placed in incomingCards and userCards is copied once, and both lists then link
                // the same row.
                UserCard cachedincomingCards = (UserCard) cache.get(incomingCardsItem);
                if (cachedincomingCards != null) {
                    incomingCardsRealmList.add(cachedincomingCards);
                } else {
                    // The UserCard column info is fetched from this Realm's schema and passed
                    // down, and the shared cache lets that copy register itself for later lists.
                    incomingCardsRealmList.add(co_galvozo_buckleup_models_realm_UserCardRealmProxy.copyOrUpdate(realm, (co_galvozo_buckleup_models_realm_UserCardRealmProxy.UserCardColumnInfo) realm.getSchema().getColumnInfo(UserCard.class), incomingCardsItem, update, cache, flags));
                }
            }
        }

        RealmList<UserCard> userCardsList = realmObjectSource.realmGet$userCards();
        if (userCardsList != null) {
            RealmList<UserCard> userCardsRealmList = realmObjectCopy.realmGet$userCards();
            userCardsRealmList.clear();
            for (int i = 0; i < userCardsList.size(); i++) {
                UserCard userCardsItem = userCardsList.get(i);
                UserCard cacheduserCards = (UserCard) cache.get(userCardsItem);
                if (cacheduserCards != null) {
                    userCardsRealmList.add(cacheduserCards);
                } else {
                    userCardsRealmList.add(co_galvozo_buckleup_models_realm_UserCardRealmProxy.copyOrUpdate(realm, (co_galvozo_buckleup_models_realm_UserCardRealmProxy.UserCardColumnInfo) realm.getSchema().getColumnInfo(UserCard.class), userCardsItem, update, cache, flags));
                }
            }
        }

        RealmList<UserCard> outgoingCardsList = realmObjectSource.realmGet$outgoingCards();
        if (outgoingCardsList != null) {
            RealmList<UserCard> outgoingCardsRealmList = realmObjectCopy.realmGet$outgoingCards();
            outgoingCardsRealmList.clear();
            for (int i = 0; i < outgoingCardsList.size(); i++) {
                UserCard outgoingCardsItem = outgoingCardsList.get(i);
                UserCard cachedoutgoingCards = (UserCard) cache.get(outgoingCardsItem);
                if (cachedoutgoingCards != null) {
                    outgoingCardsRealmList.add(cachedoutgoingCards);
                } else {
                    outgoingCardsRealmList.add(co_galvozo_buckleup_models_realm_UserCardRealmProxy.copyOrUpdate(realm, (co_galvozo_buckleup_models_realm_UserCardRealmProxy.UserCardColumnInfo) realm.getSchema().getColumnInfo(UserCard.class), outgoingCardsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes straight to the table without proxies and returns the row index; an object already
     * managed by this Realm file is not written again and its existing index is returned.
     */
    public static long insert(Realm realm, SwipeDeckModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SwipeDeckModel.class);
        table.getNativePtr();
        SwipeDeckModelColumnInfo columnInfo = (SwipeDeckModelColumnInfo) realm.getSchema().getColumnInfo(SwipeDeckModel.class);
        // A new row is created on every call for unmanaged input; the method has no lookup for an
        // existing row.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any list is written, so cards that refer back to this
        // object find it in the cache.
        cache.put(object, rowIndex);

        RealmList<UserCard> incomingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$incomingCards();
        if (incomingCardsList != null) {
            // A null list writes nothing; otherwise links are appended to the new row's native
            // list in iteration order.
            OsList incomingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.incomingCardsIndex);
            for (UserCard incomingCardsItem : incomingCardsList) {
                // A card already written during this insert reuses its row index; otherwise the
                // UserCard helper inserts it and records it in the same cache.
                Long cacheItemIndexincomingCards = cache.get(incomingCardsItem);
                if (cacheItemIndexincomingCards == null) {
                    cacheItemIndexincomingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insert(realm, incomingCardsItem, cache);
                }
                incomingCardsOsList.addRow(cacheItemIndexincomingCards);
            }
        }

        RealmList<UserCard> userCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$userCards();
        if (userCardsList != null) {
            OsList userCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userCardsIndex);
            for (UserCard userCardsItem : userCardsList) {
                Long cacheItemIndexuserCards = cache.get(userCardsItem);
                if (cacheItemIndexuserCards == null) {
                    cacheItemIndexuserCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insert(realm, userCardsItem, cache);
                }
                userCardsOsList.addRow(cacheItemIndexuserCards);
            }
        }

        RealmList<UserCard> outgoingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$outgoingCards();
        if (outgoingCardsList != null) {
            OsList outgoingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.outgoingCardsIndex);
            for (UserCard outgoingCardsItem : outgoingCardsList) {
                Long cacheItemIndexoutgoingCards = cache.get(outgoingCardsItem);
                if (cacheItemIndexoutgoingCards == null) {
                    cacheItemIndexoutgoingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insert(realm, outgoingCardsItem, cache);
                }
                outgoingCardsOsList.addRow(cacheItemIndexoutgoingCards);
            }
        }
        return rowIndex;
    }

    /**
     * Resolves the table and column info once for the whole batch, then writes each object as the
     * single-object insert does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SwipeDeckModel.class);
        table.getNativePtr();
        SwipeDeckModelColumnInfo columnInfo = (SwipeDeckModelColumnInfo) realm.getSchema().getColumnInfo(SwipeDeckModel.class);
        SwipeDeckModel object = null;
        while (objects.hasNext()) {
            object = (SwipeDeckModel) objects.next();
            // Objects already in the cache, for example repeated in the iterator or reached
            // earlier through another object's graph, are skipped rather than inserted twice.
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm file is only recorded with its own row
                // index so that later links to it resolve; its lists are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RealmList<UserCard> incomingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$incomingCards();
                if (incomingCardsList != null) {
                    OsList incomingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.incomingCardsIndex);
                    for (UserCard incomingCardsItem : incomingCardsList) {
                        Long cacheItemIndexincomingCards = cache.get(incomingCardsItem);
                        if (cacheItemIndexincomingCards == null) {
                            cacheItemIndexincomingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insert(realm, incomingCardsItem, cache);
                        }
                        incomingCardsOsList.addRow(cacheItemIndexincomingCards);
                    }
                }

                RealmList<UserCard> userCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$userCards();
                if (userCardsList != null) {
                    OsList userCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userCardsIndex);
                    for (UserCard userCardsItem : userCardsList) {
                        Long cacheItemIndexuserCards = cache.get(userCardsItem);
                        if (cacheItemIndexuserCards == null) {
                            cacheItemIndexuserCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insert(realm, userCardsItem, cache);
                        }
                        userCardsOsList.addRow(cacheItemIndexuserCards);
                    }
                }

                RealmList<UserCard> outgoingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$outgoingCards();
                if (outgoingCardsList != null) {
                    OsList outgoingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.outgoingCardsIndex);
                    for (UserCard outgoingCardsItem : outgoingCardsList) {
                        Long cacheItemIndexoutgoingCards = cache.get(outgoingCardsItem);
                        if (cacheItemIndexoutgoingCards == null) {
                            cacheItemIndexoutgoingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insert(realm, outgoingCardsItem, cache);
                        }
                        outgoingCardsOsList.addRow(cacheItemIndexoutgoingCards);
                    }
                }
            }
        }
    }

    /**
     * Follows insert, but nested cards go through the UserCard insertOrUpdate helper and each list
     * uses the overwrite-or-replace rule of the setters.
     */
    public static long insertOrUpdate(Realm realm, SwipeDeckModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SwipeDeckModel.class);
        table.getNativePtr();
        SwipeDeckModelColumnInfo columnInfo = (SwipeDeckModelColumnInfo) realm.getSchema().getColumnInfo(SwipeDeckModel.class);
        // As in insert, unmanaged input always gets a new row here.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // The OsList is made before the source list is read because its current size picks the
        // write strategy below.
        OsList incomingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.incomingCardsIndex);
        RealmList<UserCard> incomingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$incomingCards();
        // On a freshly created row the native list starts empty, so this branch runs only when the
        // source list is also empty, and its loop then runs zero times; any non-empty source falls
        // to the clear-and-append branch.
        if (incomingCardsList != null && incomingCardsList.size() == incomingCardsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = incomingCardsList.size();
            for (int i = 0; i < objects; i++) {
                UserCard incomingCardsItem = incomingCardsList.get(i);
                Long cacheItemIndexincomingCards = cache.get(incomingCardsItem);
                if (cacheItemIndexincomingCards == null) {
                    cacheItemIndexincomingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, incomingCardsItem, cache);
                }
                incomingCardsOsList.setRow(i, cacheItemIndexincomingCards);
            }
        } else {
            // Clearing first and then appending makes the row's list an exact copy of the source
            // order; a null source leaves it empty.
            incomingCardsOsList.removeAll();
            if (incomingCardsList != null) {
                for (UserCard incomingCardsItem : incomingCardsList) {
                    Long cacheItemIndexincomingCards = cache.get(incomingCardsItem);
                    if (cacheItemIndexincomingCards == null) {
                        cacheItemIndexincomingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, incomingCardsItem, cache);
                    }
                    incomingCardsOsList.addRow(cacheItemIndexincomingCards);
                }
            }
        }

        // Same overwrite-or-replace handling as incomingCards, for the userCards column.
        OsList userCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userCardsIndex);
        RealmList<UserCard> userCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$userCards();
        if (userCardsList != null && userCardsList.size() == userCardsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = userCardsList.size();
            for (int i = 0; i < objects; i++) {
                UserCard userCardsItem = userCardsList.get(i);
                Long cacheItemIndexuserCards = cache.get(userCardsItem);
                if (cacheItemIndexuserCards == null) {
                    cacheItemIndexuserCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, userCardsItem, cache);
                }
                userCardsOsList.setRow(i, cacheItemIndexuserCards);
            }
        } else {
            userCardsOsList.removeAll();
            if (userCardsList != null) {
                for (UserCard userCardsItem : userCardsList) {
                    Long cacheItemIndexuserCards = cache.get(userCardsItem);
                    if (cacheItemIndexuserCards == null) {
                        cacheItemIndexuserCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, userCardsItem, cache);
                    }
                    userCardsOsList.addRow(cacheItemIndexuserCards);
                }
            }
        }

        // Same overwrite-or-replace handling as incomingCards, for the outgoingCards column.
        OsList outgoingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.outgoingCardsIndex);
        RealmList<UserCard> outgoingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$outgoingCards();
        if (outgoingCardsList != null && outgoingCardsList.size() == outgoingCardsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = outgoingCardsList.size();
            for (int i = 0; i < objects; i++) {
                UserCard outgoingCardsItem = outgoingCardsList.get(i);
                Long cacheItemIndexoutgoingCards = cache.get(outgoingCardsItem);
                if (cacheItemIndexoutgoingCards == null) {
                    cacheItemIndexoutgoingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, outgoingCardsItem, cache);
                }
                outgoingCardsOsList.setRow(i, cacheItemIndexoutgoingCards);
            }
        } else {
            outgoingCardsOsList.removeAll();
            if (outgoingCardsList != null) {
                for (UserCard outgoingCardsItem : outgoingCardsList) {
                    Long cacheItemIndexoutgoingCards = cache.get(outgoingCardsItem);
                    if (cacheItemIndexoutgoingCards == null) {
                        cacheItemIndexoutgoingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, outgoingCardsItem, cache);
                    }
                    outgoingCardsOsList.addRow(cacheItemIndexoutgoingCards);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table and column info are resolved once, and cached or
     * already-managed objects are handled as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SwipeDeckModel.class);
        table.getNativePtr();
        SwipeDeckModelColumnInfo columnInfo = (SwipeDeckModelColumnInfo) realm.getSchema().getColumnInfo(SwipeDeckModel.class);
        SwipeDeckModel object = null;
        while (objects.hasNext()) {
            object = (SwipeDeckModel) objects.next();
            // The cache test keeps an object that appears twice in the iterator, or was written
            // through another object's graph, from getting a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList incomingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.incomingCardsIndex);
                RealmList<UserCard> incomingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$incomingCards();
                if (incomingCardsList != null && incomingCardsList.size() == incomingCardsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = incomingCardsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        UserCard incomingCardsItem = incomingCardsList.get(i);
                        Long cacheItemIndexincomingCards = cache.get(incomingCardsItem);
                        if (cacheItemIndexincomingCards == null) {
                            cacheItemIndexincomingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, incomingCardsItem, cache);
                        }
                        incomingCardsOsList.setRow(i, cacheItemIndexincomingCards);
                    }
                } else {
                    // Clear-and-append rebuilds the list in source order; with a null source the
                    // list simply stays empty.
                    incomingCardsOsList.removeAll();
                    if (incomingCardsList != null) {
                        for (UserCard incomingCardsItem : incomingCardsList) {
                            Long cacheItemIndexincomingCards = cache.get(incomingCardsItem);
                            if (cacheItemIndexincomingCards == null) {
                                cacheItemIndexincomingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, incomingCardsItem, cache);
                            }
                            incomingCardsOsList.addRow(cacheItemIndexincomingCards);
                        }
                    }
                }

                // Same handling as incomingCards, for the userCards column.
                OsList userCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userCardsIndex);
                RealmList<UserCard> userCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$userCards();
                if (userCardsList != null && userCardsList.size() == userCardsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = userCardsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        UserCard userCardsItem = userCardsList.get(i);
                        Long cacheItemIndexuserCards = cache.get(userCardsItem);
                        if (cacheItemIndexuserCards == null) {
                            cacheItemIndexuserCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, userCardsItem, cache);
                        }
                        userCardsOsList.setRow(i, cacheItemIndexuserCards);
                    }
                } else {
                    userCardsOsList.removeAll();
                    if (userCardsList != null) {
                        for (UserCard userCardsItem : userCardsList) {
                            Long cacheItemIndexuserCards = cache.get(userCardsItem);
                            if (cacheItemIndexuserCards == null) {
                                cacheItemIndexuserCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, userCardsItem, cache);
                            }
                            userCardsOsList.addRow(cacheItemIndexuserCards);
                        }
                    }
                }

                // Same handling as incomingCards, for the outgoingCards column.
                OsList outgoingCardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.outgoingCardsIndex);
                RealmList<UserCard> outgoingCardsList = ((co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) object).realmGet$outgoingCards();
                if (outgoingCardsList != null && outgoingCardsList.size() == outgoingCardsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = outgoingCardsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        UserCard outgoingCardsItem = outgoingCardsList.get(i);
                        Long cacheItemIndexoutgoingCards = cache.get(outgoingCardsItem);
                        if (cacheItemIndexoutgoingCards == null) {
                            cacheItemIndexoutgoingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, outgoingCardsItem, cache);
                        }
                        outgoingCardsOsList.setRow(i, cacheItemIndexoutgoingCards);
                    }
                } else {
                    outgoingCardsOsList.removeAll();
                    if (outgoingCardsList != null) {
                        for (UserCard outgoingCardsItem : outgoingCardsList) {
                            Long cacheItemIndexoutgoingCards = cache.get(outgoingCardsItem);
                            if (cacheItemIndexoutgoingCards == null) {
                                cacheItemIndexoutgoingCards = co_galvozo_buckleup_models_realm_UserCardRealmProxy.insertOrUpdate(realm, outgoingCardsItem, cache);
                            }
                            outgoingCardsOsList.addRow(cacheItemIndexoutgoingCards);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that goes down to maxDepth levels of links; past that depth, or for
     * a null input, it returns null. Example: with maxDepth 1 from depth 0, the three lists are
     * filled with UserCard copies made at depth 1; called at depth 1 itself, the three lists are
     * set to null.
     */
    public static SwipeDeckModel createDetachedCopy(SwipeDeckModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so each managed SwipeDeckModel maps to one
        // unmanaged copy across the whole call tree.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SwipeDeckModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SwipeDeckModel)cachedObject.object;
            }
            // The cached copy was made deeper in the tree and so was cut off sooner; it is reused
            // and refilled from this shallower depth, and minDepth records the new level.
            unmanagedObject = (SwipeDeckModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SwipeDeckModel();
            // The new copy is cached before its lists are filled so that cycles back to this
            // object return this copy instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface unmanagedCopy = (co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) unmanagedObject;
        final co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface realmSource = (co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxyInterface) realmObject;
        // At the depth limit the links are not followed, so each list is set to null rather than
        // to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$incomingCards(null);
        } else {
            RealmList<UserCard> managedincomingCardsList = realmSource.realmGet$incomingCards();
            RealmList<UserCard> unmanagedincomingCardsList = new RealmList<UserCard>();
            // The unmanaged list is attached first and then filled, so it belongs to the copy even
            // if a nested copy throws part way.
            unmanagedCopy.realmSet$incomingCards(unmanagedincomingCardsList);
            int nextDepth = currentDepth + 1;
            // Items are copied one depth further down, in order; an item that the UserCard helper
            // returns as null is still added, which keeps positions aligned with the managed list.
            int size = managedincomingCardsList.size();
            for (int i = 0; i < size; i++) {
                UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createDetachedCopy(managedincomingCardsList.get(i), nextDepth, maxDepth, cache);
                unmanagedincomingCardsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            // Same depth rule as incomingCards, applied to userCards.
            unmanagedCopy.realmSet$userCards(null);
        } else {
            RealmList<UserCard> manageduserCardsList = realmSource.realmGet$userCards();
            RealmList<UserCard> unmanageduserCardsList = new RealmList<UserCard>();
            unmanagedCopy.realmSet$userCards(unmanageduserCardsList);
            int nextDepth = currentDepth + 1;
            int size = manageduserCardsList.size();
            for (int i = 0; i < size; i++) {
                UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createDetachedCopy(manageduserCardsList.get(i), nextDepth, maxDepth, cache);
                unmanageduserCardsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            // Same depth rule as incomingCards, applied to outgoingCards.
            unmanagedCopy.realmSet$outgoingCards(null);
        } else {
            RealmList<UserCard> managedoutgoingCardsList = realmSource.realmGet$outgoingCards();
            RealmList<UserCard> unmanagedoutgoingCardsList = new RealmList<UserCard>();
            unmanagedCopy.realmSet$outgoingCards(unmanagedoutgoingCardsList);
            int nextDepth = currentDepth + 1;
            int size = managedoutgoingCardsList.size();
            for (int i = 0; i < size; i++) {
                UserCard item = co_galvozo_buckleup_models_realm_UserCardRealmProxy.createDetachedCopy(managedoutgoingCardsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoutgoingCardsList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid, for example deleted or from a closed Realm, prints a
        // fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are printed as their sizes only. Example with 2, 0 and 1 cards: SwipeDeckModel =
        // proxy[{incomingCards:RealmList<UserCard>[2]},{userCards:RealmList<UserCard>[0]},{outgoingCards:RealmList<UserCard>[1]}].
        StringBuilder stringBuilder = new StringBuilder("SwipeDeckModel = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("incomingCards");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<UserCard>[").append(realmGet$incomingCards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userCards");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<UserCard>[").append(realmGet$userCards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("outgoingCards");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<UserCard>[").append(realmGet$outgoingCards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to the static helpers, which use it to tell whether an object is
     * managed and by which Realm file and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (file path, table name, row index), not the list
     * contents, and uses the same three parts as equals so the two agree.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR with its upper half; for an index below 2^32,
        // such as 5, the upper half is 0 and the result is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an unmanaged SwipeDeckModel is never equal to a proxy, even
        // if its lists hold the same cards.
        if (o == null || getClass() != o.getClass()) return false;

        co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy aSwipeDeckModel = (co_galvozo_buckleup_models_realm_SwipeDeckModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSwipeDeckModel.proxyState.getRealm$realm().getPath();
        // Null paths are equal only to each other; any other mismatch means different Realm files.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSwipeDeckModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different stored object.
        if (proxyState.getRow$realm().getIndex() != aSwipeDeckModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same class name string used in the schema builder and the column info lookup.
     */
    public static String getSimpleClassName() {
        return "SwipeDeckModel";
    }

    public static final class ClassNameHelper {
        /**
         * Same name again as a compile-time constant; it must stay in step with the other uses.
         */
        public static final String INTERNAL_CLASS_NAME = "SwipeDeckModel";
    }
}
