/*
 * Receives route results: a type, a panel height and a polygon of coordinates.
 */
package app.route;

import app.model.Coordinate;

import java.util.List;

public interface RouteResultListener {
    void onRouteResult(int type, float panelHeight, List<Coordinate> polygon);
}
