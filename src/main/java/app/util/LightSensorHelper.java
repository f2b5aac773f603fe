/*
 * Watches the light sensor and, optionally, the accelerometer through one listener to drive a
 * camera controller. A light reading at or below 12 calls focusListener.stop(), but only while
 * CameraManager reports a preview and the static suspended flag is off. Accelerometer readings are
 * copied and handed to TaskExecutor. There, processSensorValues, synchronized with
 * resetMotionState, turns them into a movement state and calls focusListener.start() once the
 * device has settled. stopListening unregisters both sensors and allows a later startListening to
 * register again. focusListener is a public field that the caller sets.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

import camera.CameraManager;
import camera.CaptureController;

public class LightSensorHelper {

    public Context context;
    public SensorManager sensorManager;
    /**
     * Time in milliseconds when the device was first seen still after moving; it is compared
     * against the 500 ms threshold.
     */
    public long stillSince = 0;
    /**
     * This holds back start() without clearing focusPending. A pending focus therefore fires on
     * the first still reading after this flag is cleared.
     */
    public boolean focusDisabled = false;
    /**
     * Set by the first still reading after movement. Cleared when focus fires or on reset.
     */
    public boolean focusPending = false;

    // 0: no reading yet, 1: device still, 2: device just moved
    public int motionState = 0;
    private static int MOTION_IDLE = 0;
    private static int MOTION_ACTIVE = 1;
    private static int MOTION_INITIALIZE = 2;
    /**
     * Checked inside the background task when it runs, so readings already queued when this turns
     * false are dropped.
     */
    public boolean enabled = true;

    public int lastX;
    public int lastY;
    public int lastZ;
    public CaptureController focusListener;
    /**
     * Static, so it is shared by every instance. It gates only light readings.
     */
    public static boolean suspended;
    public Calendar calendar;

    public LightSensorHelper(Context context) {
        this.context = context;
    }

    /**
     * Registers only while sensorManager is null, so repeated calls are ignored until
     * stopListening. A missing light sensor is skipped. The accelerometer is added only when focus
     * is true, and the motion state is reset so its first reading becomes a baseline.
     */
    public void startListening(final boolean focus) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                LogHelper.logDebug("dwewfrfgegr", "typeLightSensor");
                sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            if (focus) {
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                resetMotionState();
            }
        }
    }

    /**
     * One listener serves both sensors and dispatches on the sensor type.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(final SensorEvent event) {

            if (event.sensor == null) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The values are copied because the framework may reuse the SensorEvent after this
                // callback returns, while the copy is read later on the TaskExecutor thread.
                final float[] values = event.values.clone();
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (enabled) {

                            processSensorValues(values);
                        }
                    }
                });

                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                if (!suspended) {
                    float value = event.values[0];
                    // Light sensor values are in lux. Brighter readings do nothing.
                    if (value <= 12f) {

                        if (focusListener != null && CameraManager.getInstance().previewing) {
                            focusListener.stop();
                        }
                    }
                }
            }
        }
    };

    // Triggers a focus once the device has been still for more than 500 ms after moving
    public final synchronized void processSensorValues(float[] values) {
        // Each axis is truncated to int, so changes within one whole number vanish. For example,
        // 9.8 and 9.1 both read as 9.
        int xp = (int) values[0];
        int yp = (int) values[1];
        int zp = (int) values[2];
        calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();

        // The first reading after a reset only records the baseline, so the zeroed last values are
        // never compared.
        if (motionState == MOTION_IDLE) {
            stillSince = timeInMillis;
            motionState = MOTION_ACTIVE;

        } else {
            int xpd = Math.abs(lastX - xp);
            int ypd = Math.abs(lastY - yp);
            int zpd = Math.abs(lastZ - zp);
            // This is the distance between consecutive readings. (0,9,1) followed by (1,9,2) gives
            // √2 ≈ 1.414, which is above 1.4 and counts as movement. A step of 1 on a single axis
            // gives 1.0 and counts as still.
            double magnitude = Math.sqrt((xpd * xpd) + (ypd * ypd) + (zpd * zpd));

            if (magnitude > 1.4) {
                motionState = MOTION_INITIALIZE;

            } else {
                // The first still reading after movement starts the window. If movement is
                // followed by still readings at t=100 and t=700, stillSince becomes 100, and at
                // 700 the gap is 600 > 500, so start() is called once. Further still readings do
                // nothing until the next movement.
                if (motionState == MOTION_INITIALIZE) {
                    stillSince = timeInMillis;
                    focusPending = true;
                }
                if (focusPending
                        && ((timeInMillis - stillSince) > 500)
                        && !focusDisabled) {
                    focusPending = false;

                    if (focusListener != null) {
                        focusListener.start();
                        LogHelper.logDebug("dwefewf", "onCameraFocus");
                    }
                }
                motionState = MOTION_ACTIVE;
            }
        }
        lastX = xp;
        lastY = yp;
        lastZ = zp;
    }

    /**
     * Synchronized with processSensorValues so that a reset cannot interleave with a background
     * reading.
     */
    public final synchronized void resetMotionState() {
        motionState = MOTION_IDLE;
        focusPending = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    /**
     * Unregistering without naming a sensor removes the listener from both sensors. Nulling
     * sensorManager lets the next startListening register again.
     */
    public void stopListening() {
        if (sensorManager != null) {
            LogHelper.logDebug("dwewfrfgegr", "unRegister");
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
    }

}
