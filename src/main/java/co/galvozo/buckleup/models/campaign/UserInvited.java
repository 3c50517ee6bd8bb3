package co.galvozo.buckleup.models.campaign;

/**
 * The invited side of a UserInviter record.
 */
public class UserInvited {
}
