package co.galvozo.buckleup.util.util;

/**
 * Distances between points on the earth.
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS_METRES = 6371008.8;

    /**
     * Distance in metres between two points given in degrees, with elevations in metres: the
     * great-circle (haversine) distance, combined with the difference in height.
     */
    public static double distance(double lat1, double lat2, double lon1,
                                  double lon2, double el1, double el2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double surface = EARTH_RADIUS_METRES * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double height = el1 - el2;
        return Math.sqrt(surface * surface + height * height);
    }
}
