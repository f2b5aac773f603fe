/*
 * Static logging helpers: a Logcat debug switch, a lazily created tag map, a comma-separated log
 * line that starts with a device header and grows by one id per call, and sendRequest, which hands
 * an IdGenerator holding info to the HTTP manager on the UI thread. The header reads the
 * ServiceLocator config, which must be populated before the first appendLogEntry.
 */
package app.util;

import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerException;

import host.ActivityHost;
import app.model.Coordinate;
import app.model.IdGenerator;
import app.model.ServiceLocator;

public class LogHelper {

    public static boolean debugEnabled;

    public static void logDebug(String name, String info){
        // Messages go out at error level, and only while debugEnabled is true.
        if (debugEnabled) Log.e(name ,info);
    }



    public static ArrayMap<String, String> tagValues;

    public static void putTag(String key, String value) {
        if (tagValues == null) {
            tagValues = new ArrayMap<>();
        }
        tagValues.put(key, value);
    }

    public static boolean headerAppended = false;
    public static volatile StringBuffer logBuffer;

    public static void appendLogEntry(int id) {
        // The header is built once, from the values current at the first call; later config
        // changes don't reach it.
        if (logBuffer == null) {
            logBuffer = new StringBuffer();
            String model = Build.MODEL.replace(" ", "-");
            logBuffer
                    .append("-1,")
                    .append(ServiceLocator.deviceConfig.accessKey)
                    .append("," + ServiceLocator.deviceConfig.firmwareVersion)
                    .append(",Android:" + Build.VERSION.RELEASE)
                    .append("," + ServiceLocator.deviceConfig.brand)
                    .append("," + Build.BRAND)
                    .append("," + model)
                    .append("," + ServiceLocator.deviceConfig.serialNumber)
                    .append("," + ServiceLocator.identityInfo.userId);
        }
        // The header starts with the two-character "-1", swapped once for the model when it
        // becomes non-empty, e.g. "-1,key,..." becomes "X5,key,..."; headerAppended prevents a
        // second swap overwriting the model's first two characters.
        if (!ServiceLocator.deviceConfig.model.equals("") && !headerAppended) {
            headerAppended = true;
            // replaces the leading "-1" placeholder
            logBuffer.replace(0, 2, ServiceLocator.deviceConfig.model);
            logDebug("frgrger", ServiceLocator.deviceConfig.model);
        }
        logBuffer.append("," + id);
    }



    public static void sendRequest(ActivityHost activityHost, String action, String info) {
        final IdGenerator id = new IdGenerator();
        AndroidUtil.getTimestamp();
        id.id = info;
        Coordinate coor = null;
        if (activityHost.getMapmanager() != null && activityHost.getMapmanager().coordinate != null) {
            coor = activityHost.getMapmanager().coordinate;
        } else {
            coor = new Coordinate(0.0, 0.0);
        }
        // bindIdGenerator runs on the main thread, and a LogProducerException it throws is
        // rethrown unchecked there.
        activityHost.getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activityHost.getHttpManager().bindIdGenerator(id);
                } catch (LogProducerException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }



}
