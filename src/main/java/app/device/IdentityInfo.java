package app.device;

/**
 * The signed-in user (ServiceLocator.identityInfo): session token, account and the state the page
 * reports. SplashActivity fills it from the saved prefs; the main screen writes it on sign-in.
 */
public class IdentityInfo {
    public String userToken = "";
    public String nickName = "";
    /** E-mail address or phone number the user signed in with. */
    public String account = "";
    public int userId = 0;
    public String chooseArea = "";
    public int checkBoxState = 1;
    public String paypalUrl = "";
    /** Serial number of the open order, "" without one. */
    public String orderId = "";
    public String plate = "";
    public String deviceCode = "";
    public String regionId = "";
    public String clientId = "";
    public String identityType = "";
    public String platform = "Android";
    public boolean isCardId;
    public boolean pickingPassport;
    /** Current user location state, the previous one (version) and the last new one (category). */
    public int level = 0;
    public int version = 0;
    public int category = 0;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
