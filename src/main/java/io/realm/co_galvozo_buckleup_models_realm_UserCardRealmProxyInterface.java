/*
 * Declares accessors for a user card: identity and profile Strings, a picture list plus a separate
 * profile picture, one link each to the Facebook, Instagram, Spotify and Pinterest models, links
 * to location, phone, preferences and trips models, a list of interests, a map message, and two
 * primitives, ageVisible and swipeStatus. Model classes implement it so that Realm can read and
 * write these fields through the stored row.
 */
package io.realm;

import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PhoneModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.realm.socials.FacebookModel;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;

public interface co_galvozo_buckleup_models_realm_UserCardRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * pictureArray is a to-many list and profilePicture a single link of the same PictureModel
     * type, so one picture object can be referenced from both.
     */
    public RealmList<PictureModel> realmGet$pictureArray();
    public void realmSet$pictureArray(RealmList<PictureModel> value);
    /**
     * Single-object links such as these social models read back as null when no object is linked.
     */
    public FacebookModel realmGet$facebookModel();
    public void realmSet$facebookModel(FacebookModel value);
    public InstagramModel realmGet$instagramModel();
    public void realmSet$instagramModel(InstagramModel value);
    public SpotifyModel realmGet$spotifyModel();
    public void realmSet$spotifyModel(SpotifyModel value);
    public PinterestModel realmGet$pinterestModel();
    public void realmSet$pinterestModel(PinterestModel value);
    public String realmGet$residence();
    public void realmSet$residence(String value);
    public LocationModel realmGet$locationModel();
    public void realmSet$locationModel(LocationModel value);
    public String realmGet$about();
    public void realmSet$about(String value);
    public String realmGet$job();
    public void realmSet$job(String value);
    public String realmGet$orientation();
    public void realmSet$orientation(String value);
    public PhoneModel realmGet$phoneModel();
    public void realmSet$phoneModel(PhoneModel value);
    public PictureModel realmGet$profilePicture();
    public void realmSet$profilePicture(PictureModel value);
    public PreferencesModel realmGet$preferencesModel();
    public void realmSet$preferencesModel(PreferencesModel value);
    /**
     * ageVisible and swipeStatus are primitives and so never read as null; the meaning of each
     * swipeStatus value is not fixed by this interface.
     */
    public boolean realmGet$ageVisible();
    public void realmSet$ageVisible(boolean value);
    public UserTrips realmGet$userTrips();
    public void realmSet$userTrips(UserTrips value);
    public int realmGet$swipeStatus();
    public void realmSet$swipeStatus(int value);
    public String realmGet$mapMessage();
    public void realmSet$mapMessage(String value);
    public RealmList<InterestModel> realmGet$interests();
    public void realmSet$interests(RealmList<InterestModel> value);
}
