package co.galvozo.buckleup.api;

/**
 * Base URLs the Retrofit modules in di/ build their services on. Each must end with "/". They
 * default to the hosts the code names; a run or test may point them elsewhere (e.g. at a server on
 * this machine) before the first screen builds its Dagger component.
 */
public class ApiSettings {

    /** The app's REST backend (AuthService, MatchService, ProfileService, TripService). */
    public static String BACKEND = "https://api.app-backend.example/v1/";

    /** Spotify's Web API (SpotifyWebService). */
    public static String SPOTIFY = "https://api.spotify.com/v1/";

    /** MailChimp's API (MailChimpService). */
    public static String MAILCHIMP = "https://us10.api.mailchimp.com/3.0/";
}
