/*
 * Exercises Google and Facebook sign-in as the web page in WXEntryActivity requests them, and
 * Google sign-out with and without a sign-in service bound. Each page test starts the main screen
 * after static setup and calls callSystemFunction. It then completes the activity started for
 * result by running the named screen and feeding its result back. Finally it reads the javascript:
 * URL the activity last loaded into its WebView. Tests that start the main screen stop its
 * localServer in a finally block. A separate test checks that the SignInConfiguration inside a
 * sign-in intent survives a Parcel round trip.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebView;
import app.device.DeviceConfig;
import app.model.ServerConfig;
import app.model.ServiceLocator;
import com.dorvetec.ohbike.wxapi.WXEntryActivity;
import com.sharingos.guyoyo.R;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.auth.api.signin.internal.a_2;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import playservices.PlayServicesStandIn;
import playservices.SignInServiceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialLoginTest {
    /** An empty argument list from the page: Base64 of "[]". */
    private static final String NO_ARGS = "W10=";


    /** The main screen, which the page asks for a sign-in through the bridge. */
    private static WXEntryActivity startMainScreen() {
        // Both static setups run before buildActivity(...).setup(), which drives the activity
        // through its create, start and resume callbacks.
        ServiceLocator.init();
        DeviceConfig.configChangedListener = new ServerConfig(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    /** The page function the main screen called last, with its arguments. */
    private static String lastPageCall(WXEntryActivity main) {
        // Idling first runs any page call still queued on the main looper, so the last loaded URL
        // is current.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) main.findViewById(R.id.main_webview)).getLastLoadedUrl();
    }

    /** Runs the stand-in screen that the intent names and hands its result back to the caller. */
    private static Intent answer(Activity activity, ShadowActivity.IntentForResult started,
            Class<? extends Activity> screen) {
        // The started intent is copied and the named screen is fully set up. Its result code and
        // result intent are then delivered through receiveResult, as if that screen had finished.
        Activity standIn = Robolectric.buildActivity(screen, new Intent(started.intent)).setup().get();
        Intent result = shadowOf(standIn).getResultIntent();
        shadowOf(activity).receiveResult(started.intent, shadowOf(standIn).getResultCode(), result);
        return result;
    }

    @Test
    public void googleSignInFromThePageHandsTheIssuedTokenToThePage() {
        WXEntryActivity activity = startMainScreen();
        try {
            activity.callSystemFunction("googlelogin", NO_ARGS);

            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
            // Resolving the intent through the package manager checks that the manifest routes the
            // sign-in action to SignInHubActivity.
            assertEquals(SignInHubActivity.class.getName(), RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(started.intent, 0).activityInfo.name);
            // The googleSignInAccount extra carries the account, and the value of S() on it is
            // what the page must receive.
            String token = answer(activity, started, SignInHubActivity.class)
                    .<GoogleSignInAccount>getParcelableExtra("googleSignInAccount").S();

            // The prefix is the server client id that the sign-in options carry, which is also
            // read back from the stored options below.
            assertTrue(token.startsWith("server-client-id."));
            assertEquals("javascript:callH5Function('setGooglePlusToken','" + token + "')", lastPageCall(activity));
            assertEquals(token, a_2.if__2(activity).for_().S());
            assertEquals("server-client-id", a_2.if__2(activity).new_().getServerClientId());

            activity.callSystemFunction("googlelogin", NO_ARGS);
            // A canceled result with no data must reach the page as onLoginCancelled, with no
            // token argument.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_CANCELED, null);
            assertEquals("javascript:callH5Function('onLoginCancelled')", lastPageCall(activity));
        } finally {
            activity.localServer.stop();
        }
    }

    @Test
    public void googleSignOutReachesTheSignInServiceAndForgetsTheAccount() {
        Application app = RuntimeEnvironment.getApplication();
        SignInServiceStandIn service = new SignInServiceStandIn();
        PlayServicesStandIn standIn = new PlayServicesStandIn();
        standIn.services.put(SignInServiceStandIn.SERVICE_ID, service);
        // The installed package and the bound-service mapping together let the client find the
        // sign-in START action in that package and bind to the binder built above.
        shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.auth.api.signin.service.START").setPackage(PlayServicesStandIn.PACKAGE),
                PlayServicesStandIn.COMPONENT, standIn);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sign-out is expected to leave for_() returning null, so a non-null state is set through
        // case_ first.
        a_2.if__2(app).case_(new GoogleSignInAccount("1", "token", null, null), GoogleSignInOptions.throw_);

        GoogleLogin.create(activity).signOut(activity);
        // The sign-out completes through main-looper work, so idle runs it before the recorded
        // calls are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one call arrives, carrying the server client id. The bound-connection list must
        // be empty afterward, so the client has unbound.
        assertEquals(List.of("signOut server-client-id"), service.calls);
        assertNull(a_2.if__2(app).for_());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withoutPlayServicesThePagesSignOutOnlyForgetsTheAccount() throws Exception {
        // Unlike the previous test, no package is installed and no service mapping is registered
        // here.
        WXEntryActivity main = startMainScreen();
        try {
            a_2.if__2(main).case_(new GoogleSignInAccount("1", "token", null, null), GoogleSignInOptions.throw_);
            // The page's sign-out runs on a worker thread; the client answers on the main looper.
            main.logoutcompelete();
            // Polls at most 250 times with 20 ms sleeps, about five seconds, idling the looper
            // each pass so the answer can run. The loop stops early once for_() returns null.
            for (int i = 0; i < 250 && a_2.if__2(main).for_() != null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNull(a_2.if__2(main).for_());
        } finally {
            main.localServer.stop();
        }
    }

    @Test
    public void signInRequestSurvivesTheParcel() {
        // The options ask for an id token for "client" and for email, and the resulting intent's
        // config extra is what gets parcelled.
        Intent request = app.signin.i_2.if__2(RuntimeEnvironment.getApplication(),
                new GoogleSignInOptions.a_2().requestIdToken("client").requestEmail().do__2());
        Parcel parcel = Parcel.obtain();
        request.<SignInConfiguration>getParcelableExtra("config").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SignInConfiguration read = SignInConfiguration.CREATOR.createFromParcel(parcel);
        // The consumer package is expected to be the application's own package name.
        assertEquals("com.sharingos.guyoyo", read.consumerPackageName);
        assertEquals("client", read.options.getServerClientId());
        // The scopes must come back as openid then email, in that order, because List equality is
        // order-sensitive.
        assertEquals(List.of(new Scope("openid"), new Scope("email")), read.options.import_());
    }

    @Test
    public void facebookLoginFromThePageGivesTheIssuedTokenAndLogoutClearsIt() {
        WXEntryActivity activity = startMainScreen();
        try {
            activity.callSystemFunction("facebooklogin", NO_ARGS);
            // loginInProgress is set by the page call and must be false again once the result is
            // handed back.
            assertTrue(activity.facebookLogin.loginInProgress);

            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
            // The answering screen returns the token in its access_token extra. The page must
            // receive that same string, and it must become the current access token.
            String token = answer(activity, started, FacebookActivity.class).getStringExtra("access_token");
            assertEquals("javascript:callH5Function('setFacebookToken','" + token + "')", lastPageCall(activity));
            assertEquals(token, AccessToken.getCurrentAccessToken().super_());
            assertFalse(activity.facebookLogin.loginInProgress);

            // logout clears the current token, and the canceled attempt below must not set a new
            // one.
            activity.facebookLogin.logout();
            assertNull(AccessToken.getCurrentAccessToken());

            activity.callSystemFunction("facebooklogin", NO_ARGS);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_CANCELED, null);
            assertEquals("javascript:callH5Function('onLoginCancelled')", lastPageCall(activity));
            assertNull(AccessToken.getCurrentAccessToken());
        } finally {
            activity.localServer.stop();
        }
    }
}
