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
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.auth.api.signin.internal.a_2;
import java.util.ArrayList;
import java.util.List;
import app.resources2.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import playservices.PlayServicesStandIn;
import playservices.SignInServiceStandIn;
import q2.i_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialLoginTest {

    /** Joins the login glue as the main screen does. */
    public static class LoginActivity extends Activity implements LoginCallback {
        final List<String> events = new ArrayList<>();
        GoogleLogin googleLogin;
        FacebookLogin facebookLogin;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (facebookLogin != null && facebookLogin.loginInProgress) {
                facebookLogin.handleActivityResult(requestCode, resultCode, data);
            }
            if (googleLogin != null) {
                googleLogin.onActivityResult(requestCode, data);
            }
        }

        @Override
        public void onGoogleLoginSuccess(GoogleSignInAccount account) {
            events.add("google " + account.S());
        }

        @Override
        public void onGoogleLoginFailed() {
            events.add("google failed");
        }

        @Override
        public void onSuccess(b_2 result) {
            events.add("facebook " + result.do__2().super_());
            facebookLogin.loginInProgress = Boolean.FALSE;
        }

        @Override
        public void onCancel() {
            events.add("facebook cancel");
            facebookLogin.loginInProgress = Boolean.FALSE;
        }

        @Override
        public void onError(i_2 error) {
            events.add("facebook error");
            facebookLogin.loginInProgress = Boolean.FALSE;
        }
    }

    /** Runs the stand-in screen that the intent names and hands its result back to the caller. */
    private static Intent answer(LoginActivity activity, ShadowActivity.IntentForResult started,
            Class<? extends Activity> screen) {
        Activity standIn = Robolectric.buildActivity(screen, new Intent(started.intent)).setup().get();
        Intent result = shadowOf(standIn).getResultIntent();
        shadowOf(activity).receiveResult(started.intent, shadowOf(standIn).getResultCode(), result);
        return result;
    }

    @Test
    public void googleSignInHandsOverAndStoresTheIssuedToken() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.googleLogin = GoogleLogin.create(activity);
        activity.googleLogin.login(activity);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
        assertEquals(SignInHubActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(started.intent, 0).activityInfo.name);
        String token = answer(activity, started, SignInHubActivity.class)
                .<GoogleSignInAccount>getParcelableExtra("googleSignInAccount").S();

        assertTrue(token.startsWith("server-client-id."));
        assertEquals(List.of("google " + token), activity.events);
        assertEquals(token, a_2.if__2(activity).for_().S());
        assertEquals("server-client-id", a_2.if__2(activity).new_().getServerClientId());

        activity.googleLogin.login(activity);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals("google failed", activity.events.get(1));
    }

    @Test
    public void googleSignOutReachesTheSignInServiceAndForgetsTheAccount() {
        Application app = RuntimeEnvironment.getApplication();
        SignInServiceStandIn service = new SignInServiceStandIn();
        PlayServicesStandIn standIn = new PlayServicesStandIn();
        standIn.services.put(SignInServiceStandIn.SERVICE_ID, service);
        shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.auth.api.signin.service.START").setPackage(PlayServicesStandIn.PACKAGE),
                PlayServicesStandIn.COMPONENT, standIn);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a_2.if__2(app).case_(new GoogleSignInAccount("1", "token", null, null), GoogleSignInOptions.throw_);

        GoogleLogin.create(activity).signOut(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("signOut server-client-id"), service.calls);
        assertNull(a_2.if__2(app).for_());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withoutPlayServicesSignOutOnlyForgetsTheAccount() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a_2.if__2(activity).case_(new GoogleSignInAccount("1", "token", null, null), GoogleSignInOptions.throw_);
        GoogleLogin.create(activity).signOut(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a_2.if__2(activity).for_());
    }

    @Test
    public void signInRequestSurvivesTheParcel() {
        Intent request = app.signin.i_2.if__2(RuntimeEnvironment.getApplication(),
                new GoogleSignInOptions.a_2().requestIdToken("client").requestEmail().do__2());
        Parcel parcel = Parcel.obtain();
        request.<SignInConfiguration>getParcelableExtra("config").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SignInConfiguration read = SignInConfiguration.CREATOR.createFromParcel(parcel);
        assertEquals("com.sharingos.guyoyo", read.consumerPackageName);
        assertEquals("client", read.options.getServerClientId());
        assertEquals(List.of(new Scope("openid"), new Scope("email")), read.options.import_());
    }

    @Test
    public void facebookLoginGivesTheIssuedTokenAndLogoutClearsIt() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.facebookLogin = new FacebookLogin(activity);
        activity.facebookLogin.login(activity);
        assertTrue(activity.facebookLogin.loginInProgress);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        String token = answer(activity, started, FacebookActivity.class).getStringExtra("access_token");
        assertEquals(List.of("facebook " + token), activity.events);
        assertEquals(token, AccessToken.getCurrentAccessToken().super_());
        assertFalse(activity.facebookLogin.loginInProgress);

        activity.facebookLogin.logout();
        assertNull(AccessToken.getCurrentAccessToken());

        activity.facebookLogin.login(activity);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals("facebook cancel", activity.events.get(1));
        assertNull(AccessToken.getCurrentAccessToken());
    }
}
