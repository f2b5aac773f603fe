package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ConnectionResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import playservices.PlayServicesStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonServiceClientTest {

    final List<Object> events = new ArrayList<>();

    CommonServiceClient connect() {
        Application app = RuntimeEnvironment.getApplication();
        d_2.b_2 callbacks = new d_2.b_2() {
            @Override public void while_(Bundle hint) { events.add("connected"); }
            @Override public void catch_(int cause) { events.add(cause); }
        };
        CommonServiceClient client = (CommonServiceClient) new CommonClientFactory().for_(app, Looper.getMainLooper(),
                new b_2(null, null, Collections.emptySet(), null), null, callbacks, events::add);
        client.connect(result -> {
            events.add(result);
            if (result.isSuccess()) {
                client.final_(null, Collections.emptySet());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    @Test
    public void connectsThroughTheStandInAndGetsStatusZero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.common.service.START").setPackage(PlayServicesStandIn.PACKAGE),
                PlayServicesStandIn.COMPONENT, new PlayServicesStandIn());
        CommonServiceClient client = connect();
        assertEquals("connected", events.get(events.size() - 1));
        int[] code = {-1};
        ((CommonService) client.continue_()).requestStatus(new CommonCallbacks() {
            @Override public void onResult(int statusCode) { code[0] = statusCode; }
        });
        assertEquals(0, code[0]);
    }

    @Test
    public void withoutPlayServicesTheBindingFails() {
        connect();
        assertEquals(1, ((ConnectionResult) events.get(0)).getErrorCode());
    }
}
