package co.galvozo.buckleup.models.responses.os.util;

/**
 * The cards of the people on a trip; the same shape as UserCardResponse.
 */
public class UserTripCardResponse extends UserCardResponse {
}
