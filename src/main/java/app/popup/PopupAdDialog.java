package app.popup;

import android.content.Context;
import android.view.View;

import com.sharingos.guyoyo.R;

import app.dialog.BaseDialog;
import app.util.PreferenceUtils;

/**
 * The first-start pop-up (also the page's tutorial). Once shown, the start no longer opens it
 * (preference isFirstEnter1).
 */
public class PopupAdDialog extends BaseDialog implements View.OnClickListener {
    public boolean firstEnter;

    public PopupAdDialog(Context context, boolean firstEnter) {
        super(context, R.style.Dialog);
        this.firstEnter = firstEnter;
        setContentView(R.layout.popup_ad_dialog);
        findViewById(R.id.popupAdClose).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        PreferenceUtils.putPreference(getContext(), "isFirstEnter1", false);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
