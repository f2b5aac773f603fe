/*
 * Dialog built by the nested DialogBuilder, which gathers context, size, cancelable flag, content
 * view and an optional theme before create. The dialog copies those fields when constructed and
 * applies them in onCreate: content view, outside-touch cancelling, centred gravity and the stored
 * width and height. Key presses are swallowed when it is not cancelable.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sharingos.guyoyo.R;

/**
 * 封装的dialog，内部类为了不暴露
 * 
 * 
 */
public class CustomDialog extends Dialog {
	public int height;
	public int width;

	public boolean cancelable;
	public View contentView;

 
	public CustomDialog(DialogBuilder builder) { 
		super(builder.context);
		height = builder.height;
		width = builder.width;
		cancelable = builder.cancelable;
		contentView = builder.contentView;
	}
	
	public CustomDialog(DialogBuilder builder, int theme) { 
		super(builder.context, theme);
		 
		height = builder.height;
		width = builder.width;
		 
		cancelable = builder.cancelable;
		contentView = builder.contentView;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(contentView);
		// 设置窗口外可点击
		setCanceledOnTouchOutside(cancelable);
		// 获取Dialog窗口
		Window window = getWindow();
		// 设置Dialog的大小和位置
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		// Width and height go into the window params unchanged, so they are pixels or a
		// WindowManager.LayoutParams size constant; left unset they are 0.
		lp.height = height;
		lp.width = width;
		window.setAttributes(lp);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When not cancelable every key, back included, is consumed here.
		if (!cancelable)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	public static final class DialogBuilder {

		public Context context;
		/* 比较大的布局 可设置大小 默认为0；比如100dp */
		public int height, width;
		/* 是否可以点击外面区域 */
		public boolean cancelable;
		/* 主要用于注册监听事件 */
		public View contentView;
		/**
		 * Holds the last dialog from create, the only one dismiss affects.
		 */
		public CustomDialog dialog;

		/**
		 * -1 means no theme, so create uses the unthemed constructor; any other value is passed as
		 * the theme resource.
		 */
		public int themeResId = -1;

		public DialogBuilder(Context context) {
			this.context = context;
		}

		public CustomDialog create() {
			// Builder fields are read at this moment, so later setter calls do not change an
			// already created dialog's size or flag.
			if (themeResId != -1) {
				dialog = new CustomDialog(this, themeResId);
			} else {
				dialog = new CustomDialog(this);
			}
			return dialog;
		}

		public DialogBuilder setOnClickListener2(int id, View.OnClickListener listener) {
			// Requires setContentView2 first; contentView is null until then.
			contentView.findViewById(id).setOnClickListener(listener);
			return this;
		}

		/**
		 * 可设置大小 默认为0；比如100dp
		 * 
		 * @param height
		 * @return
		 */
		public DialogBuilder setHeight(int height) {
			this.height = height;
			return this;
		}

		public DialogBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		public DialogBuilder setTheme(int resId) {
			themeResId = resId;
			return this;
		}

		public DialogBuilder dismiss() {
			if (dialog != null) {
				dialog.dismiss();
			}
			return this;
		}

		/**
		 * 设置dialog样式
		 * 
		 * @param code
		 * @return
		 */
		public DialogBuilder setContentView2(int code) {
			// Inflated with no parent, so the root view's layout params from the XML are not
			// applied.
			this.contentView = LayoutInflater.from(context).inflate(code, null);
			return this;
		}

		public DialogBuilder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public DialogBuilder setScoreText() {
			TextView title = (TextView) this.contentView.findViewById(R.id.dialog_score_title);
			TextView subtitle = (TextView) this.contentView.findViewById(R.id.dialog_score_subtitle);
			String titlename = context.getString(R.string.googleplay_score_title_name);
			// The title is the score title followed directly by the title name with no separator;
			// the subtitle joins two strings the same way.
			title.setText(context.getString(R.string.googleplay_score_title) + titlename);
			String subtitleText = context.getString(R.string.googleplay_score) + context.getString(R.string.googleplay_score_play);
			subtitle.setText(subtitleText);
			return this;
		}

		/**
		 * 自定义的话可以设置
		 * 
		 * @param ids
		 * @param texts
		 * @return
		 */
		public DialogBuilder setTexts(int[] ids, String[] texts) {
			// Pairs ids[i] with texts[i], so texts must be at least as long as ids; views that are
			// not TextViews are skipped.
			for (int i = 0, length = ids.length; i < length; i++) {
				View view = this.contentView.findViewById(ids[i]);
				if (view instanceof TextView) {
					((TextView) view).setText(texts[i]);
				}
			}
			return this;
		}
	}
}
