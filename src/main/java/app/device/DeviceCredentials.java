package app.device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lock of the current vehicle (ServiceLocator.deviceCredentials): address, name, keys and the
 * session token the lock hands out.
 */
public class DeviceCredentials {
    public String mac = "";
    public String name = "";
    public String key = "";
    public String password = "";
    public String orderNumber = "";
    public int deviceType = 0;
    public byte[] token;

    /**
     * Reads the page's lock detail, a JSON object with bleMacAddress, bleKey, blePwd and bleName;
     * missing entries keep their value.
     */
    public void parse(String detail) {
        try {
            JSONObject json = new JSONObject(detail);
            mac = json.optString("bleMacAddress", mac);
            key = json.optString("bleKey", key);
            password = json.optString("blePwd", password);
            name = json.optString("bleName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setTypeFromCode(int code) {
        deviceType = code;
    }

    /** Keeps the 4-byte session token of the lock's token reply (bytes 3..6 of the plain block). */
    public void setToken(byte[] token) {
        this.token = token != null && token.length >= 7 ? java.util.Arrays.copyOfRange(token, 3, 7) : token;
    }
}
