package app.route;

/** Where the page's panel and route updates (setPanelHeight) go: the map while it shows. */
public class MapCallback {
    public static RouteResultListener routeListener;
}
