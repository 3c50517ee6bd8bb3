package co.galvozo.buckleup.util.adapters;

import com.google.android.gms.maps.model.LatLng;

/**
 * Geometry on the sphere of the earth.
 */
public class SphericalUtil {

    private static final double EARTH_RADIUS_METRES = 6371008.8;

    /**
     * The point reached by going distance metres from from along the great circle that leaves it
     * with the given heading (degrees clockwise from north).
     */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        double angle = distance / EARTH_RADIUS_METRES;
        double bearing = Math.toRadians(heading);
        double lat1 = Math.toRadians(from.latitude);
        double lng1 = Math.toRadians(from.longitude);
        double sinLat2 = Math.sin(lat1) * Math.cos(angle)
                + Math.cos(lat1) * Math.sin(angle) * Math.cos(bearing);
        double lat2 = Math.asin(sinLat2);
        double lng2 = lng1 + Math.atan2(Math.sin(bearing) * Math.sin(angle) * Math.cos(lat1),
                Math.cos(angle) - Math.sin(lat1) * sinLat2);
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2));
    }
}
