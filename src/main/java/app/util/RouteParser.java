/*
 * Turns JSON arrays of objects with "lat" and "lng" into map shapes. buildPolyline makes a thin
 * line in the given color; buildRoute makes a route polygon and, for accidents with status 0, cuts
 * each accident's bounds out as a hole while drawing it straight onto the map as its own colored
 * polygon. Colors arrive as "r,g,b,a" strings read by parseColor. The static routes and
 * routePoints lists hold what buildRoute has seen.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.sharingos.guyoyo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import app.map.events.GoogleMapImpl;
import app.model.RoutePoints;
import maps.Dash;
import maps.Gap;
import maps.PatternItem;
import maps.PolygonOptions;
import maps.PolylineOptions;

public class RouteParser {
      public static final Dash thickPattern = new Dash(50.0F);
      public static final Gap dotPattern = new Gap(20.0F);
      public static final List<PatternItem> patterns = Arrays.asList(new PatternItem[]{thickPattern, dotPattern});
      /**
       * A point missing lat or lng, or not an object, is printed and skipped, so the result can be
       * shorter than the input.
       */
      public static ArrayList<LatLng> parseLatLngs(JSONArray ja) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            int jl = ja.length();
            for (int i = 0; i < jl; i++) {
                  try {
                        JSONObject point = ja.getJSONObject(i);
                        double la = point.getDouble("lat");
                        double lo = point.getDouble("lng");
                        LatLng latLng = new LatLng(la, lo);
                        latLngs.add(latLng);
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }
            return latLngs;
      }
      /**
       * Appended to on every buildRoute call and never cleared here.
       */
      public static List<RoutePoints> routes = new ArrayList<RoutePoints>();
      /**
       * Replaced at the start of each buildRoute, so it holds only the latest route's accident
       * holes.
       */
      public static List<List<LatLng>> routePoints = new ArrayList<>();

      public static PolylineOptions buildPolyline(Context context, JSONArray jRoute, String sRouteColor) {
            PolylineOptions routeOption = new PolylineOptions()
                    .width(3.0F)
                    .color(parseColor(sRouteColor))
                    .points(parseLatLngList(jRoute));
            return routeOption;
      }


      public static List<LatLng> parseLatLngList(JSONArray ja) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            int jl = ja.length();
            for (int i = 0; i < jl; i++) {
                  try {
                        JSONObject point = ja.getJSONObject(i);
                        double la = point.getDouble("lat");
                        double lo = point.getDouble("lng");
                        LatLng latLng = new LatLng(la, lo);
                        latLngs.add(latLng);
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }
            return latLngs;
      }

      // build route and accidents
      public static PolygonOptions buildRoute(
              Context context, JSONArray jRoute, JSONArray jAccidents, String sRouteColor, GoogleMapImpl googleMap
      ){
            ArrayList<LatLng> points = parseLatLngs(jRoute);
            // Without accidents the polygon stays transparent with no stroke; only a non-null
            // jAccidents gives it the route color.
            PolygonOptions routeShape = new PolygonOptions()
                    .fillColor(ContextCompat.getColor(context, R.color.transparent))
                    .strokeWidth(0.0F)
                    .points(points);
            RoutePoints rp = new RoutePoints();
            rp.points = points;
            routes.add(rp);
            routePoints = new ArrayList<>();
            if (jAccidents != null) {
                  // Unlike the per-accident colors, a malformed route color here is outside the
                  // try, so its exception leaves buildRoute.
                  routeShape.fillColor(parseColor(sRouteColor));
                  int jl = jAccidents.length();
                  for (int i = 0; i < jl; i++) {
                        try {
                              JSONObject accident = jAccidents.getJSONObject(i);
                              JSONArray bounds = accident.getJSONArray("bounds");
                              String color = accident.getString("color");
                              // Only status 0 accidents are used; an accident missing bounds,
                              // color or status is printed and skipped without affecting the
                              // others.
                              int status = accident.getInt("status");
                              if (status == 0) {

                                    List<LatLng> holePoints = parseLatLngList(bounds);
                                    if(holePoints.size() > 0){
                                          routePoints.add(holePoints);
                                    }
                                    if(holePoints.size() > 0){
                                          routeShape.addHole(holePoints);
                                    }
                                    if(holePoints.size() > 0){
                                          // Drawn immediately on googleMap as a side effect,
                                          // before the route shape is returned.
                                          googleMap.addPolygon(new PolygonOptions()
                                                  .fillColor(parseColor(color))
                                                  .strokeWidth(0.0F)
                                                  .points(parseLatLngs(bounds)));
                                    }

                              }

                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                  }
            }
            return routeShape;
      }

      // parses "r,g,b,a" with alpha in the range 0..1
      public static int parseColor(String sColor) {
            // Each of r, g and b is truncated to an int, and alpha is scaled to 0..255:
            // "255,128,0,0.5" gives argb(127, 255, 128, 0), since 0.5 × 255 = 127.5 truncates to
            // 127. Fewer than four parts throws ArrayIndexOutOfBoundsException.
            String[] parts = sColor.split(",");
            int red = (int) Double.parseDouble(parts[0]);
            int green = (int) Double.parseDouble(parts[1]);
            int blue = (int) Double.parseDouble(parts[2]);
            double alpha = Double.parseDouble(parts[3]);
            return Color.argb((int) (alpha * 255.0), red, green, blue);
      }

}
