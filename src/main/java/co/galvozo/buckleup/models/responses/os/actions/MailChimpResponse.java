package co.galvozo.buckleup.models.responses.os.actions;

/**
 * Declares no fields or methods, so it carries no data of its own.
 */
public class MailChimpResponse {
}
