/*
 * Has no fields; Gson would serialize it as an empty object.
 */
package co.galvozo.buckleup.models.responses.socials;

public class FacebookModelServer {
}
