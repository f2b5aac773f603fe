package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the help-desk SDK's conversation screen (its bot and agents can't be reached here):
 * a plain screen showing the bot's label. The builder starts it with the label and the names of
 * the engines it was given.
 */
public class MessagingActivity extends Activity {
    public static final String EXTRA_BOT_LABEL = "bot_label";
    public static final String EXTRA_ENGINES = "engines";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_BOT_LABEL));
        setContentView(text);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Engine[] engines = new Engine[0];
        private String botLabel;

        public Builder withEngines(Engine... engines) {
            this.engines = engines;
            return this;
        }

        public Builder withBotLabelString(String botLabel) {
            this.botLabel = botLabel;
            return this;
        }

        public void show(Context context, List<ie.a_2> configurations) {
            String[] names = new String[engines.length];
            for (int i = 0; i < engines.length; i++) {
                names[i] = engines[i].getClass().getSimpleName();
            }
            Intent intent = new Intent(context, MessagingActivity.class)
                    .putExtra(EXTRA_BOT_LABEL, botLabel)
                    .putExtra(EXTRA_ENGINES, names);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
