/*
 * Robolectric tests cover a client for a common Play services API, connected to a local service
 * bound through the shadow application. connect() installs the host package and routes the bind
 * intent to the given service when there is one, builds the client for CommonApi.API, calls case_
 * and idles the main looper. The callbacks from builder() append "connected", "suspended" or a
 * failure result to events, the shared list every test checks. Tests cover sign-out, reconnecting
 * after a lost service, failing without the host or its service, a client with two groups, and a
 * call made without a connection.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.apiclient.ApiTask;
import app.location.LocationServices;
import com.google.android.gms.common.api.internal.d0_2;
import com.google.android.gms.common.api.internal.m_2;
import app.apiclient.DefaultExceptionFactory;
import app.core.ConnectionResult;
import app.gms.result.ApiException;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import playservices.PlayServicesStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonApiTest {

    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> events = new ArrayList<>();

    d_2 connect(PlayServicesStandIn standIn) {
        // With null, no package is installed and nothing is bound, so connecting fails.
        if (standIn != null) {
            shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION));
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent("com.google.android.gms.common.service.START").setPackage(PlayServicesStandIn.PACKAGE),
                    PlayServicesStandIn.COMPONENT, standIn);
        }
        d_2 client = builder().do__2(CommonApi.API).try_();
        client.case_();
        // Idling runs the queued callbacks, so events are recorded before connect returns.
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    d_2.a_2 builder() {
        // The listener given to for_ appends whatever it gets, and the failure tests read that
        // object as a ConnectionResult.
        return new d_2.a_2(app).new_(new d_2.b_2() {
            @Override public void while_(Bundle hint) { events.add("connected"); }
            @Override public void catch_(int cause) { events.add("suspended"); }
        }).for_(events::add);
    }

    @Test
    public void connectsToTheStandInAndSignsOutWithStatusZero() {
        d_2 client = connect(new PlayServicesStandIn());
        assertEquals(List.of("connected"), events);
        assertTrue(client.super_());

        // The sign-out status comes back through a callback on the main looper and lands at index
        // 1, after "connected".
        CommonApi.OPERATION.signOut(client).setResultCallback(result -> events.add(result.getStatus()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((Status) events.get(1)).getStatusCode());

        client.goto_();
        assertFalse(client.super_());
    }

    @Test
    public void aLostServiceSuspendsTheClientAndItConnectsAgain() {
        d_2 client = connect(new PlayServicesStandIn());
        // The first bound connection is told its service disconnected.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(PlayServicesStandIn.COMPONENT);
        assertFalse(client.super_());
        // Idling through five seconds of looper time lets delayed work run, after which a second
        // "connected" appears.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(List.of("connected", "suspended", "connected"), events);
        assertTrue(client.super_());
    }

    @Test
    public void withoutPlayServicesTheFailureListenerGetsTheError() {
        d_2 client = connect(null);
        // With no host installed, the failure carries error code 1.
        assertEquals(1, ((ConnectionResult) events.get(0)).getErrorCode());
        try {
            // A call on a client that is not connected throws IllegalStateException.
            CommonApi.OPERATION.signOut(client);
            fail("a call before connecting must throw");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aServiceThePlayServicesHostLacksFailsTheConnection() {
        PlayServicesStandIn standIn = new PlayServicesStandIn();
        // Emptying the host's service list makes the connection fail with code 16.
        standIn.services.clear();
        connect(standIn);
        assertEquals(16, ((ConnectionResult) events.get(0)).getErrorCode());
    }

    /** A client connecting in two groups hears once both answer: connected, or the failure of either. */
    @Test
    public void aTwoGroupClientConnectsWhenBothGroupsDoAndFailsWithEither() {
        connect(new PlayServicesStandIn());
        events.clear();
        m_2 client = (m_2) builder().try_();
        // Both groups name CommonApi.API, so both connect and a single "connected" is heard.
        new d0_2(app, client, Looper.getMainLooper(), client.state.settings, Set.of(CommonApi.API), Set.of(CommonApi.API));
        client.case_();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("connected"), events);
        assertTrue(client.super_());

        events.clear();
        // With LocationServices.API as the second group, exactly one failure event arrives and the
        // client reports false.
        new d0_2(app, client, Looper.getMainLooper(), client.state.settings, Set.of(CommonApi.API), Set.of(LocationServices.API));
        client.import_();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertFalse(((ConnectionResult) events.get(0)).isSuccess());
        assertFalse(client.super_());
    }

    /** A GoogleApi call on the common service: the status code it answers. */
    Task<Integer> requestStatus() {
        c_2<Object> api = new c_2<>(app, CommonApi.API, null, new DefaultExceptionFactory());
        Task<Integer> task = api.try_(new ApiTask<CommonServiceClient, Integer>() {
            @Override
            public void execute(CommonServiceClient client, TaskCompletionSource<Integer> source) {
                try {
                    ((CommonService) client.continue_()).requestStatus(new CommonCallbacks() {
                        @Override public void onResult(int code) { source.setResult(code); }
                    });
                } catch (android.os.RemoteException e) {
                    source.setException(e);
                }
            }
        });
        // Idling lets the call run before the task is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void aConnectionlessCallRunsOnceConnectedAndFailsWithoutPlayServices() {
        Task<Integer> failed = requestStatus();
        // Without the host, the call fails with status 1, the same code the connection failure
        // gave.
        assertEquals(1, ((ApiException) failed.getException()).getStatusCode());

        connect(new PlayServicesStandIn());
        // Once connected, the service answers 0.
        assertEquals(Integer.valueOf(0), requestStatus().getResult());
    }
}
