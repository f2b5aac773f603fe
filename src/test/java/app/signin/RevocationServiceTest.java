/*
 * Exercises RevocationBoundService's binder as Play services would call it. bindAndStore maps a
 * uid to the Play services package and routes the sign-in START intent to a local service object.
 * It then stores a signed-in account through a_2 and returns the bound service's binder. call
 * sends one transaction with the interface token and rethrows any exception written to the reply.
 * Each test sets the calling uid before transacting: code 2 is expected to clear the account only
 * for the mapped uid, and code 1 to send one revoke call and then clear it.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.RevocationBoundService;
import com.google.android.gms.auth.api.signin.internal.a_2;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;
import playservices.PlayServicesStandIn;
import playservices.SignInServiceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RevocationServiceTest {

    /**
     * The uid the package manager maps to the Play services package; the refusal test uses this
     * value plus one as a foreign caller.
     */
    static final int PLAY_SERVICES_UID = 10077;

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records the calls it receives. JUnit creates a new test instance per test, so each test
     * starts with an empty record.
     */
    final SignInServiceStandIn service = new SignInServiceStandIn();

    /** Play services' call on the app's revocation binder. */
    IBinder bindAndStore() {
        PlayServicesStandIn standIn = new PlayServicesStandIn();
        standIn.services.put(SignInServiceStandIn.SERVICE_ID, service);
        // The package is installed at VERSION so the package manager reports Play services as
        // present at that version.
        shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION));
        shadowOf(app.getPackageManager()).setPackagesForUid(PLAY_SERVICES_UID, PlayServicesStandIn.PACKAGE);
        // A bindService for the START intent aimed at the Play services package resolves to
        // standIn instead of any installed app.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.auth.api.signin.service.START").setPackage(PlayServicesStandIn.PACKAGE),
                PlayServicesStandIn.COMPONENT, standIn);
        // The options ask for an ID token for "server"; the revoke test later expects "revoke
        // server", so this value is carried through to the service call.
        a_2.if__2(app).case_(new GoogleSignInAccount("1", "token", null, null),
                new GoogleSignInOptions.a_2().requestIdToken("server").do__2());
        // onBind on a freshly created service gives the binder that Play services would hold.
        return Robolectric.buildService(RevocationBoundService.class).create().get().onBind(new Intent());
    }

    static void call(IBinder binder, int code) throws Exception {
        Parcel data = Parcel.obtain();
        // The token names the IRevocationService descriptor, which the receiving stub checks
        // before reading the call.
        data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.IRevocationService");
        Parcel reply = Parcel.obtain();
        binder.transact(code, data, reply, 0);
        // readException rethrows an exception the service wrote into the reply, such as the
        // SecurityException the refusal test expects.
        reply.readException();
    }

    @Test
    public void onlyPlayServicesMayClearTheAccount() throws Exception {
        IBinder binder = bindAndStore();
        // One above the mapped uid, so no package matches this caller.
        ShadowBinder.setCallingUid(PLAY_SERVICES_UID + 1);
        try {
            call(binder, 2);
            fail("another app's call must be refused");
        } catch (SecurityException expected) {
        }
        // The refused call must leave the stored account in place.
        assertNotNull(a_2.if__2(app).for_());

        ShadowBinder.setCallingUid(PLAY_SERVICES_UID);
        call(binder, 2);
        assertNull(a_2.if__2(app).for_());
    }

    @Test
    public void revokingAccessRevokesAtTheServiceAndForgetsTheAccount() throws Exception {
        IBinder binder = bindAndStore();
        ShadowBinder.setCallingUid(PLAY_SERVICES_UID);
        // A one-element array lets the lambda hand a throwable back to the test thread.
        Throwable[] failure = new Throwable[1];
        // Play services calls on a binder thread; the connection it waits for runs on the main looper.
        Thread caller = new Thread(() -> {
            try {
                call(binder, 1);
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        caller.start();
        // transact blocks the caller thread while the connection it waits on needs the main
        // looper. The test thread therefore idles the looper between 10 ms joins until the caller
        // ends.
        while (caller.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            caller.join(10);
        }
        // A last idle runs anything posted just as the caller finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure[0]);
        // Exactly one call, the revoke for "server", reached the service.
        assertEquals(List.of("revoke server"), service.calls);
        assertNull(a_2.if__2(app).for_());
    }
}
