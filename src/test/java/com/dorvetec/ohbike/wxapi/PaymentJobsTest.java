/*
 * Tests card payments started by openNativePayment. Server answers are fed straight to
 * handleWebCallback under request codes, and the tests check which signatures the page was asked
 * for, what PaymentSdk ends up holding and which checkout activity is started. The webDelegate is
 * wrapped to record every createSignature request in signed, while super still sends each call to
 * the WebView.
 */
package com.dorvetec.ohbike.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import app.device.DeviceConfig;
import app.h5.bridge.H5CallDispatcher;
import app.model.ServerConfig;
import app.model.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import payment.PaymentProvider;
import payment.PaymentSdk;

/**
 * The page's card payments through the main screen: the page asks for a charge, signs the request the main screen
 * asks it to sign, and the server's answers (fed to the main screen's callback, as the bridge hands them on) lead to
 * the payment gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    WXEntryActivity main;
    /**
     * Signature names in the order they were requested. It is filled by the dispatcher installed
     * in startMainScreen.
     */
    final List<String> signed = new ArrayList<>();

    @Before
    public void startMainScreen() {
        ServiceLocator.init();
        DeviceConfig.configChangedListener = new ServerConfig(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        main.webDelegate = new H5CallDispatcher(main, main.mainWebView) {
            @Override
            public void callH5(String... call) {
                if (call[0].equals("createSignature")) {
                    // The last element of a createSignature call is taken as the name of the
                    // signature asked for.
                    signed.add(call[call.length - 1]);
                }
                super.callH5(call);
            }
        };
    }

    @After
    public void stopPageServer() throws InterruptedException {
        AppStartTest.pageLoadedAtAFix();
        main.localServer.stop();
    }

    void pagePays(String method) {
        // Payment array: amount 12.5, the label "Ride", the method, 0 and "app". It is
        // Base64-encoded inside an outer JSON array, and that array is encoded again.
        String payment = new JSONArray(Arrays.asList(12.5, "Ride", method, 0, "app")).toString();
        String arg = new JSONArray(Arrays.asList(Base64.encodeToString(payment.getBytes(), Base64.NO_WRAP))).toString();
        main.callSystemFunction("openNativePayment", Base64.encodeToString(arg.getBytes(), Base64.NO_WRAP));
    }

    /** A server answer whose data is the given JSON as text. */
    static String dataText(String json) {
        // quote makes the data field a JSON string rather than a nested object, e.g. {"a":1}
        // becomes {"data":"{\"a\":1}"}.
        return "{\"data\":" + JSONObject.quote(json) + "}";
    }

    @Test
    public void ccavenuePaymentUsesTheConfigItFetched() {
        pagePays("ccavenue");
        String config = "{\"merchant_id\":\"M-77\",\"api_domain\":\"https://ccavenue.example\",\"strAccessCode\":\"AC-77\",\"workingKey\":\"W\"}";
        // Under code 42 the config is text inside text: quoted into ccavenue_sdk_cfg, which is
        // itself quoted as data. Code 43 then brings the serial number.
        main.handleWebCallback(42, dataText("{\"ccavenue_sdk_cfg\":" + JSONObject.quote(config) + "}"));
        main.handleWebCallback(43, dataText("{\"revice_url\":\"https://payment.company.example/back\",\"serial_no\":\"S-77\"}"));

        // Exactly two signatures are asked for, config first and transaction id second.
        assertEquals(Arrays.asList("getPaymentConfigSignature", "getTransactionIDSignature"), signed);
        PaymentSdk sdk = PaymentProvider.getSdk();
        // The SDK holds the access code and merchant id from the config and the serial number from
        // the second answer, plus the page's 12.5.
        assertEquals(Arrays.asList("AC-77", "M-77", "S-77"), Arrays.asList(sdk.accessCode, sdk.merchantId, sdk.serialNo));
        assertEquals(12.5, sdk.amount, 0);
    }

    @Test
    public void hyperpayPaymentOpensTheHostedCheckout() {
        pagePays("hyperpay");
        // Code 46's data is a JSON object, not text. The checkout id CK-5 becomes the resource
        // path /v1/checkouts/CK-5/payment.
        main.handleWebCallback(46, "{\"data\":{\"responseData\":{\"id\":\"CK-5\"},\"serial_no\":\"S-5\"}}");

        assertEquals(Arrays.asList("getHyperPayPaymentConfigSignature"), signed);
        ShadowActivity.IntentForResult checkout = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PaymentSdk.CHECKOUT_REQUEST, checkout.requestCode);
        assertEquals(PaymentSdk.CheckoutActivity.class.getName(), checkout.intent.getComponent().getClassName());
        assertEquals("/v1/checkouts/CK-5/payment", checkout.intent.getStringExtra(PaymentSdk.EXTRA_RESOURCE_PATH));
    }
}
