/*
 * Shows a full-window ad image, taken from a file path saved in preferences or from a bundled
 * drawable, keeping one of two skip buttons depending on alternateBrand. show only displays it for
 * a WXEntryActivity context, counts each display in preferences and starts a timer that closes it
 * after dismissDelay ms. A skip click or the timer may first open a PopupAdDialog; onStop cancels
 * the timer and recycles any bitmap that loadImage decoded.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.util.AndroidUtil;
import app.util.LogHelper;
import app.util.PreferenceUtils;
import app.util.TaskExecutor;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;
import com.sharingos.guyoyo.R;

import app.popup.PopupAdDialog;

/**
 * 广告Dialog
 *
 *
 */
public class AdDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Must be an Activity when a picture path is stored, because loadImage casts it to post back
     * to the UI thread.
     */
    public Context context;
 
    public ImageView adImage;
    public Bitmap adBitmap;
     
    public boolean showPopup;

    // 图片是否由loadImage解码得到（资源图片为共享缓存，不可回收）
    private boolean adImageDecoded;
    
    // 延迟15秒后dismiss
    public Handler handler;
    public Runnable dismissTask;
    /**
     * Delay in milliseconds, static so every instance shares it; 15000 is 15 seconds.
     */
    public static int dismissDelay = 15000;
    public Button skipButton;
	public Button leftSkipButton;
	
    public AdDialog(Context context,boolean showPopup) {
        super(context, R.style.Dialog);
        this.context = context;
        this.showPopup = showPopup;
        super.setContentView(R.layout.ad_page_dialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        adImage = (ImageView) findViewById(R.id.adPageImg);
        skipButton = (Button) findViewById(R.id.adSkipButton);
        leftSkipButton = (Button) findViewById(R.id.adLeftSkipButton);
        
        leftSkipButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        // An empty stored path selects the bundled drawable; any other value is decoded off the
        // main thread.
        String adPageUrl = (String)PreferenceUtils.getPreference(context, "ad_picture_url", "");
        if(TextUtils.isEmpty(adPageUrl)){
        	Drawable drawable = context.getResources().getDrawable(R.drawable.ad_page_image);
        	adImage.setImageDrawable(drawable);
        }else{
            loadImage(adPageUrl);
        }
        
        // Only one skip button stays visible: the left one for the alternate brand, the right one
        // otherwise.
        if(alternateBrand){
        	skipButton.setVisibility(View.GONE);
        }else{
        	leftSkipButton.setVisibility(View.GONE);
        }
    }
 
	/**
	 *  后台解码广告图片，在UI线程显示
	 */
	public final void loadImage(final String adPageUrl){
        TaskExecutor.execute(new Runnable() {
        	
            @Override
            public void run() {
                 
                // Runs on a worker thread with 1080 by 1920 as the target size; a null result
                // falls back to the bundled drawable below.
                final Bitmap bitmap = AndroidUtil.decodeSampledFile(adPageUrl, 1080, 1920);//预加载
                
                ((Activity) context).runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        LogHelper.logDebug("dwefrgt3g3==", bitmap+"adpage");
                        if(bitmap!=null){
                            adImage.setImageBitmap(bitmap);
                            // Marks the bitmap as owned by this dialog so onStop may recycle it.
                            adImageDecoded = true;
                        }else{
                            Drawable drawable = context.getResources().getDrawable(R.drawable.ad_page_image);
                            adImage.setImageDrawable(drawable);
                        }
                    } 
                });
               
            }
        });
         
    }


    
    @Override
    public void onClick(View view) {
         
    	// Both skip buttons share this handler, so either may open the popup before closing.
    	if(showPopup){
    		new PopupAdDialog(context, showPopup).show();
    	 
    	}
        dismiss();
    }
    
 
 
    
    @Override
    public void onStop() {
        
        super.onStop();
        if (handler != null && dismissTask != null) {
            // Removing the pending task stops the timer from dismissing or opening a popup after
            // the dialog has stopped; with the handler nulled, scheduleDismiss builds a new one
            // next time.
            handler.removeCallbacks(dismissTask);
            handler = null;
            dismissTask = null;
        }
        try {
            // 回收广告图片
            if (adBitmap != null && !adBitmap.isRecycled()) {
                adBitmap.recycle();
                adBitmap = null;
            }
 
            if (adImage != null && adImage.getDrawable() != null) {
                // Assumes a BitmapDrawable; any other drawable throws ClassCastException, which is
                // caught below.
                Bitmap b = ((BitmapDrawable) adImage.getDrawable()).getBitmap();
                // The view is cleared first so it never draws a recycled bitmap.
                adImage.setImageDrawable(null);
                if (adImageDecoded && b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
 
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
         
    }
 

    @Override
    public void show() {
    	
        if(context!=null && context instanceof WXEntryActivity){
        	// The counter starts at 1 when unset, so the dialog shows for stored values 1, 2 and 3
        	// and stops once the value reaches 4.
        	int adPageShowNumber = (Integer) PreferenceUtils.getPreference(context, "adPageShowNumber", 1);
        	if(adPageShowNumber > 3){
        		return;
        	}
        	super.show();
        	scheduleDismiss();
        	PreferenceUtils.putPreference(context, "adPageShowNumber", adPageShowNumber + 1);
        }
        
    }
    
    public final void scheduleDismiss(){
        // The handler and task are built once and reused; new Handler() binds to the calling
        // thread's looper, so this must run on a looper thread.
        if(handler == null){
            handler = new Handler();
            dismissTask = new Runnable() {
                @Override
                public void run() {
                    if(showPopup){
                        new PopupAdDialog(context, showPopup).show();
                     }
                    dismiss();
                }
            };
        }
        handler.postDelayed(dismissTask, dismissDelay);
    }
}
