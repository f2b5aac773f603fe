/*
 * Base for full-window dialogs: the constructor sets alternateBrand from the app_name string,
 * onCreate centres the window, makes it cancelable and fills the screen, show ignores calls while
 * already showing, and every key-down event is consumed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zendesk.sdk.R;

public class BaseDialog extends Dialog {

	public boolean alternateBrand = false; 
	public BaseDialog(Context context, int theme) {
		super(context, theme);
		// True only when app_name equals one exact literal; subclasses read it after this
		// constructor.
		alternateBrand = context.getResources().getString(R.string.app_name).equals("IsraBike") ?true :false;
	}

	public final void configureWindow() { 
		getWindow().setGravity(Gravity.CENTER | Gravity.CENTER);
		setCanceledOnTouchOutside(true);// 设置窗口外可点击
		setCancelable(true);
 
		getWindow().getWindowManager();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		getWindow().setAttributes(lp);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

	}
 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configureWindow();
 
	}

	@Override
	public void show() {
		if (isShowing() ) {
			return;
		}
		super.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
 
			return true;
	 
	}
}
