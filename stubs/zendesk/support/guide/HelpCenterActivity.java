package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the help-desk SDK's help center screen (its articles can't be fetched here): a
 * plain screen. The builder starts it with the categories-collapsed choice as an extra.
 */
public class HelpCenterActivity extends Activity {
    public static final String EXTRA_CATEGORIES_COLLAPSED = "categories_collapsed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Help center");
        setContentView(text);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean categoriesCollapsed;

        public Builder withCategoriesCollapsed(boolean collapsed) {
            this.categoriesCollapsed = collapsed;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CATEGORIES_COLLAPSED, categoriesCollapsed);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
