package app.device;

/**
 * The payment the page asked for (ServiceLocator.refundInfo) and the payment gateway's settings.
 */
public class RefundInfo {
    public static final String SDK_CHANNEL = "sdk";

    public double amount;
    public String productType = "";
    public String payMethod = "";
    public int count;
    public String channel = "";
    public String merchantId = "";
    public String apiDomain = "";
    public String accessCode = "";
    public String workingKey = "";
}
