/*
 * Gates touches to a WebView: an event reaches the page only if its coordinates, scaled by
 * ServiceLocator.deviceConfig, fall inside one of the rectangles in regions, unless
 * bypassTouchFilter lets everything through. Pause and resume also pause or resume WebView timers
 * when SettingsInt.defaultCount is 3 or 9.
 */
package com.dorvetec.ohbike.ohbikewebview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.LogHelper;

import app.model.ServiceLocator;

import java.util.Iterator;
import java.util.Map;

import app.geometry.RectCache;

import app.settings.SettingsInt;

public class CrossWalkWebView extends WebView {
    public boolean touchFilterEnabled = true;
    public RectCache regions;
    public boolean bypassTouchFilter = false;

    public CrossWalkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (bypassTouchFilter)
            return super.dispatchTouchEvent(event);

        // With no regions set or the filter off, the event is swallowed rather than passed on, so
        // touches stay dead until regions is assigned or bypassTouchFilter is set.
        if (regions == null || !touchFilterEnabled) return false;

        // Only touches inside one of the registered regions reach the page
        Map<String, RectF> mp = regions.getRects();
        Iterator<Map.Entry<String, RectF>> iter = mp.entrySet().iterator();
        boolean isActive = false;
        // Rectangles are compared in scaled space: a touch at (100, 200) with scaleX 2 and scaleY
        // 1.5 is tested as (200, 300).
        float x = event.getX() * ServiceLocator.deviceConfig.scaleX;
        float y = event.getY() * ServiceLocator.deviceConfig.scaleY;
        try {
            while (iter.hasNext()) {
                RectF entry = iter.next().getValue();
                if (entry.contains(x, y) && !isActive) {
                    isActive = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.logDebug("dewfregt4hty4hy", isActive + "");
        if (isActive) {
            return super.dispatchTouchEvent(event);
        }

        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onWebDestroy() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        super.onPause();
        // pauseTimers and resumeTimers act on all WebViews in the process, not just this one.
        if (SettingsInt.defaultCount == 3) {
            this.pauseTimers();
        } else if (SettingsInt.defaultCount == 9) {
            this.pauseTimers();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        super.onResume();
        if (SettingsInt.defaultCount == 3) {
            this.resumeTimers();
        } else if (SettingsInt.defaultCount == 9) {
            this.resumeTimers();
        }
    }
}
