/*
 * Plain latitude/longitude pair whose constructor takes the latitude first.
 */
package app.model;

public class Coordinate {
    public double longitude ;
    public double latitude ;

    public Coordinate(double latitude, double longitude) {
        this.latitude =latitude;
        this.longitude =longitude;
    }
}
