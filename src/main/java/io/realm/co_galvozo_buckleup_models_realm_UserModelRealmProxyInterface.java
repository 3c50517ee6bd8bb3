/*
 * Declares accessors for the stored user record: identity and profile Strings including email,
 * fcmToken and pixel, single links to each social model and to the profile picture, preferences,
 * location, phone, settings, swipe deck, blocked users, chat storage and trips, plus to-many lists
 * of pictures and interests. Realm model classes implement it so that reads and writes of these
 * fields go through the managed row. It shares most fields with the user card accessors but adds
 * email, fcmToken, pixel and the settings, swipe deck, blocked-user and chat links, while lacking
 * ageVisible, swipeStatus and mapMessage.
 */
package io.realm;

import co.galvozo.buckleup.match.chat.realm.ChatStorageModel;
import co.galvozo.buckleup.models.realm.BlockedUserModel;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PhoneModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.SwipeDeckModel;
import co.galvozo.buckleup.models.realm.UserSettingsModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.realm.socials.FacebookModel;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;

public interface co_galvozo_buckleup_models_realm_UserModelRealmProxyInterface {
    public String realmGet$id();
    /**
     * Unlike the user card, no field in this model is a primitive, so each String and single link
     * can read back as null.
     */
    public void realmSet$id(String value);
    public InstagramModel realmGet$instagramModel();
    public void realmSet$instagramModel(InstagramModel value);
    public PinterestModel realmGet$pinterestModel();
    public void realmSet$pinterestModel(PinterestModel value);
    public SpotifyModel realmGet$spotifyModel();
    public void realmSet$spotifyModel(SpotifyModel value);
    public FacebookModel realmGet$facebookModel();
    public void realmSet$facebookModel(FacebookModel value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$orientation();
    public void realmSet$orientation(String value);
    public String realmGet$residence();
    public void realmSet$residence(String value);
    public String realmGet$about();
    public void realmSet$about(String value);
    public String realmGet$job();
    public void realmSet$job(String value);
    public String realmGet$fcmToken();
    public void realmSet$fcmToken(String value);
    public String realmGet$pixel();
    public void realmSet$pixel(String value);
    /**
     * Setting a list on a managed object replaces the stored list's contents with the given
     * elements.
     */
    public RealmList<PictureModel> realmGet$pictureArray();
    public void realmSet$pictureArray(RealmList<PictureModel> value);
    public PictureModel realmGet$profilePicture();
    public void realmSet$profilePicture(PictureModel value);
    public PreferencesModel realmGet$preferencesModel();
    public void realmSet$preferencesModel(PreferencesModel value);
    public LocationModel realmGet$locationModel();
    public void realmSet$locationModel(LocationModel value);
    public PhoneModel realmGet$phoneModel();
    public void realmSet$phoneModel(PhoneModel value);
    public UserSettingsModel realmGet$userSettingsModel();
    public void realmSet$userSettingsModel(UserSettingsModel value);
    public RealmList<InterestModel> realmGet$interests();
    public void realmSet$interests(RealmList<InterestModel> value);
    public SwipeDeckModel realmGet$swipeDeckModel();
    public void realmSet$swipeDeckModel(SwipeDeckModel value);
    /**
     * Despite the plural name, blockedUserModels is a single link to one BlockedUserModel, not a
     * list, so setting it replaces the one linked object rather than adding to a collection.
     */
    public BlockedUserModel realmGet$blockedUserModels();
    public void realmSet$blockedUserModels(BlockedUserModel value);
    /**
     * chatStorageModel links to a type from the match chat package, so this model depends on that
     * package as well as on the models package.
     */
    public ChatStorageModel realmGet$chatStorageModel();
    public void realmSet$chatStorageModel(ChatStorageModel value);
    public UserTrips realmGet$userTrips();
    public void realmSet$userTrips(UserTrips value);
}
