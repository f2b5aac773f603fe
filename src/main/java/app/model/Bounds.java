/*
 * Holds a map rectangle as two corners; the constructor pairs lati1 with long2 for the south-west
 * corner and lati2 with long1 for the north-east corner.
 */
package app.model;

public class Bounds {
    public Coordinate southWest ;
    public Coordinate northEast ;
    public Bounds(double long1, double long2, double lati1 ,double lati2)
    {
        this.southWest =new Coordinate(lati1, long2);
        this.northEast =new Coordinate(lati2, long1);
    }
}
