/*
 * Starts the app's third-party services in a fixed order: crash reporting, Zendesk, the SDK, then
 * push, the last two with the application context. Zendesk failures are caught inside initZendesk,
 * so the later services still start.
 */
package app.util;

import android.content.Context;

import com.sharingos.guyoyo.R;

import zendesk.answerbot.AnswerBot;
import zendesk.chat.Chat;
import zendesk.core.Zendesk;
import zendesk.support.Support;

import app.map.CrashReporter;
import app.push.PushInitializer;
import app.sdk.SdkInitializer;
import app.support.zendesk.ZendeskHelper;

public class ServiceInitializer {

    public static void initAll(Context c) {
        CrashReporter.init(c);
        ServiceInitializer.initZendesk(c);
        SdkInitializer.init(c.getApplicationContext());
        PushInitializer.init(c.getApplicationContext());
    }

    public static void initZendesk(Context c) {
        try {
            Zendesk.INSTANCE.init(c, c.getString(R.string.zendesk_help_url),
                    c.getString(R.string.zendesk_key),
                    c.getString(R.string.zendesk_mobile_sdk_client));
            ZendeskHelper.setZendeskIdentity(c);
            // Support and AnswerBot take Zendesk.INSTANCE, so they must come after its init.
            Support.INSTANCE.init(Zendesk.INSTANCE);
            AnswerBot.INSTANCE.init(Zendesk.INSTANCE, Support.INSTANCE);
            // Live chat is set up only when this boolean resource is true.
            if (AndroidUtil.getBooleanResource(c, R.string.isHaveZendeskChatLiveFunction)) {
                Chat.INSTANCE.init(c, c.getString(R.string.zendesk_live_chat_account_key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
