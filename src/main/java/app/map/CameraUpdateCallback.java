/*
 * Carries one camera position from scheduleCameraUpdate to the UI thread: when onExecute runs, it
 * stores the position's target as the controller's userLatLng and mCenterLatLgn and calls
 * updateRouteToDestination, which reads the map projection.
 */
package app.map;

import android.app.Activity;

import app.callback.TaskCallback;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdateCallback implements TaskCallback {
    public final BikeMapController controller;
    public final CameraPosition pos;

    public CameraUpdateCallback(BikeMapController controller, CameraPosition pos){
        this.controller = controller;
        this.pos = pos;
    }
    @Override
    public void onExecute() {
        ((Activity) controller.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.userLatLng = pos.target;
                controller.mCenterLatLgn = pos.target;
                controller.updateRouteToDestination();
            }
        });
    }
}
