package payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the card payment gateways (no payment can be made here). It answers unpaid unless
 * paid is set: startPayment (the web-form gateway) answers OnStatusCallback with the order status
 * "Failure" (or "Success"); queryStatus (the checkout gateway) opens CheckoutActivity for request
 * 242 from the callback's activity, which ends with result 102, failed (or 100, paid, with the
 * checkout's resource path). Each call is recorded.
 */
public class PaymentSdk {
    public static final int CHECKOUT_REQUEST = 242;
    public static final int RESULT_PAID = 100;
    public static final int RESULT_FAILED = 102;
    public static final String EXTRA_RESOURCE_PATH = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH";

    /** Set only by tests. */
    public static volatile boolean paid;

    public Activity activity;
    public String accessCode, merchantId, redirectUrl, serialNo, userId, checkoutId;
    public double amount;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void startPayment(String accessCode, String merchantId, double amount, String redirectUrl, String serialNo,
                             String userId, TrackingCallback callback) {
        this.accessCode = accessCode;
        this.merchantId = merchantId;
        this.amount = amount;
        this.redirectUrl = redirectUrl;
        this.serialNo = serialNo;
        this.userId = userId;
        String status = paid ? "Success" : "Failure";
        new Handler(Looper.getMainLooper()).post(() ->
                callback.OnStatusCallback("{\"order_status\":\"" + status + "\",\"order_id\":\"" + serialNo + "\"}"));
    }

    public void queryStatus(String checkoutId, TrackingCallback callback) {
        this.checkoutId = checkoutId;
        Activity host = (Activity) callback;
        host.runOnUiThread(() -> host.startActivityForResult(
                new Intent(host, CheckoutActivity.class).putExtra(EXTRA_RESOURCE_PATH, "/v1/checkouts/" + checkoutId + "/payment"),
                CHECKOUT_REQUEST));
    }

    /** The checkout gateway's screen: it ends at once, paid or failed. */
    public static class CheckoutActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(paid ? RESULT_PAID : RESULT_FAILED, new Intent().putExtras(getIntent()));
            finish();
        }
    }
}
