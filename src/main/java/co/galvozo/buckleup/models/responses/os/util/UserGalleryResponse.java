/*
 * An empty type: any answer parsed into it holds no data.
 */
package co.galvozo.buckleup.models.responses.os.util;

public class UserGalleryResponse {
}
