/*
 * Entry screen that finishes at once when it is merely brought to front, and otherwise shows
 * either a video splash with a skip button or an image splash, chosen by the is_use_video_splash
 * resource. Both paths call ServiceLocator.init and then fill device config and cached identity
 * data before they are read. The image path moves on to WXEntryActivity after two seconds from a
 * background task, the video path when skip is tapped; the move forwards this activity's intent
 * extras and finishes the splash. onStop recycles only a bitmap decoded from the saved splash
 * picture path.
 */
package com.dorvetec.ohbike.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.device.DeviceConfig;
import app.model.ServerConfig;
import app.model.ServiceLocator;
import app.util.AndroidUtil;
import app.util.LogHelper;
import app.util.PreferenceUtils;
import app.util.TaskExecutor;
import app.util.ToastUtil;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;
import com.sharingos.guyoyo.R;

public class SplashActivity extends Activity{
    public ImageView splashImageView;
    public ProgressBar progressBar;
    private Bitmap decodedSplashBitmap;

    /**
     * Decodes the file off the main thread, asking AndroidUtil for a 1080 by 1920 size, then
     * applies the result on the UI thread. A decoded bitmap is also kept in decodedSplashBitmap so
     * onStop can recycle it; a null result falls back to the screen drawable, which onStop leaves
     * alone.
     */
    public final void loadSplashImage(final String url){

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = AndroidUtil.decodeSampledFile(url, 1080, 1920);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LogHelper.logDebug("dwefrgt3g3==", "" + String.valueOf(bitmap));
                        if (bitmap!=null){
                            decodedSplashBitmap = bitmap;
                            getSplashImageView(SplashActivity.this).setImageBitmap(bitmap);
                        }else {
                            Drawable drawable = SplashActivity.this.getResources().getDrawable( R.drawable.screen);
                            getSplashImageView(SplashActivity.this).setImageDrawable( drawable);
                        }
                    }
                });

            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity was brought to front and not created,
            // Thus finishing this will get us to the last viewed activity
            finish();
            return;
        }
        // This boolean resource picks the layout; the video branch returns early and skips the
        // image setup and timer below.
        if (AndroidUtil.getBooleanResource (this,R.string.is_use_video_splash)) {
            setContentView(R.layout.activity_splash_layout_video);
            final ImageButton btnSkip = (ImageButton) findViewById(R.id.btn_skip);
            progressBar = (ProgressBar) findViewById(R.id.pbLoading);
            btnSkip.getBackground().setAlpha(255);
            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is removed on the first tap, so further taps cannot start the
                    // main screen again.
                    btnSkip.setOnClickListener(null);
                    if (getProgressBar(SplashActivity.this) != null) {
                        getProgressBar(SplashActivity.this).setVisibility(View.VISIBLE);
                    }
                    skipSplash(SplashActivity.this);
                }
            });
            // Any exception while setting up or starting the video is ignored, so the
            // initialization below still runs.
            try {
                VideoView video = (VideoView) findViewById(R.id.splashVideo);

                video.setVideoURI(Uri.parse("android.resource://"
                        + getPackageName()
                        + "/2131755031"));

                video.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                            }
                        });
                video.start();


            } catch (Exception e) {

            }

            // Runs before the two Init methods, which write into ServiceLocator.deviceConfig and
            // identityInfo.
            ServiceLocator.init();
            InitDeviceData();
            InitCacheData();

            if (ServiceLocator.deviceConfig.serialNumber.contains("CycleCo")) {
            } else if (ServiceLocator.deviceConfig.serialNumber.contains("RideCo")) {
            }
            return;
        }
        setContentView(R.layout.activity_splash_layout);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.relative);
        splashImageView = (ImageView) findViewById(R.id.splashImg);
        // An empty saved path, which is the default, means the bundled splashscreen drawable is
        // shown.
        String screen_picture_path= (String) PreferenceUtils.getPreference(SplashActivity.this
                ,"screen_picture_url","");
        LogHelper.logDebug("dwefrgt3g3",screen_picture_path);
        if ("".equals(screen_picture_path)){
            Drawable drawable = this.getResources().getDrawable( R.drawable.splashscreen);
            splashImageView.setImageDrawable(drawable);
        }else {
            loadSplashImage(screen_picture_path);
        }


        ServiceLocator.init();
        InitDeviceData();
        InitCacheData();

        // Waits two seconds on a background task, then moves on unless the activity is already
        // finishing, for example after being closed in the meantime.
        TaskExecutor.execute(new Runnable() {
               @Override
               public void run() {
                   try {
                       Thread.sleep(2*1000);
                       if (!SplashActivity.this.isFinishing()) {
                           skipSplash(SplashActivity.this);
                       }
                   } catch (InterruptedException e) {
                       // An interrupted wait is only printed, and the splash does not move on.
                       e.printStackTrace();
                   }
               }
            });
        if (ServiceLocator.deviceConfig.serialNumber.contains("CycleCo")) {
        } else if (ServiceLocator.deviceConfig.serialNumber.contains("RideCo")) {
        }

    }

    /**
     * 初始化设备信息
     */
    public void InitDeviceData() {
        //版本号
        String pkName =getPackageName();
        String versionName = null;
        // firmwareVersion takes the app's versionName and serialNumber the app_name string; both
        // are set only if the package lookup succeeds.
        try {
            versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            ServiceLocator.deviceConfig.firmwareVersion = versionName ;
            ServiceLocator.deviceConfig.serialNumber = this.getResources().getString(com.zendesk.sdk.R.string.app_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Spaces in the model name become hyphens, so "Model A1" is stored as "Model-A1".
        ServiceLocator.deviceConfig.brand = Build.MODEL.replace(" ", "-");
        // A ServerConfig built on the application is set as DeviceConfig's static
        // configChangedListener, replacing any earlier one.
        ServerConfig listener=new ServerConfig (getApplication ());
        DeviceConfig.configChangedListener = listener;
    }

    public void InitCacheData() {
        // Reads saved login data from the preferences file named by key_ohbike_user_info; missing
        // strings become empty and missing ints 0.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.key_ohbike_user_info), MODE_PRIVATE);
        ServiceLocator.identityInfo.userToken = sharedPreferences.getString("userToken", "");
        ServiceLocator.identityInfo.setNickName(sharedPreferences.getString("nickName", ""));
        ServiceLocator.identityInfo.account = sharedPreferences.getString("userEmailAddressOrPhoneNumber", "");
        ServiceLocator.identityInfo.userId = sharedPreferences.getInt("userId", 0);

        ServiceLocator.identityInfo.chooseArea = sharedPreferences.getString("userChooseArea", "");
        ServerConfig.loginType = sharedPreferences.getInt("loginType", 0);
        if (!ServiceLocator.identityInfo.account.isEmpty()) {
            if (ServiceLocator.identityInfo.account.contains("@")) {
                ServerConfig.loginType = 1;
            } else {
                ServerConfig.loginType = 0;
            }
        }
        // isCheckBox is stored as a string and parsed, defaulting to "1"; a non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        ServiceLocator.identityInfo.checkBoxState = Integer.valueOf(sharedPreferences.getString("isCheckBox", "1"));

    }

    @Override
    public void onDestroy() {
        // Cancels any toast still held by ToastUtil before the activity goes away.
        ToastUtil.cancelToast();
        super.onDestroy();
    }

    @Override
    public void onStop() {
         // Exceptions while dropping the image are printed, so super.onStop always runs.
         try{
            if (splashImageView != null) {
                if (decodedSplashBitmap != null && splashImageView.getDrawable()!=null
                        && splashImageView.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable)splashImageView.getDrawable()).getBitmap() == decodedSplashBitmap) {

                    // Only the picture decoded from the saved path is recycled, never the shared
                    // resource one. The view drops the drawable before the bitmap is recycled, so it
                    // never draws a recycled bitmap.
                    Bitmap b = ((BitmapDrawable)splashImageView.getDrawable()).getBitmap();
                    splashImageView.setImageDrawable(null);
                    if (b != null && !b.isRecycled()) {
                        b.recycle();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Asks the VM for a collection after the bitmap is released; the VM may ignore the
        // request.
        System.gc();
        super.onStop();
    }

    /**
     * 跳过启动页
     */
    public static void skipSplash(SplashActivity splashActivity) {
        // Called by both the timer task and the skip button.
        splashActivity.startWxEntryActivity();
    }

    public static ProgressBar getProgressBar(SplashActivity splashActivity) {
        return splashActivity.progressBar;
    }

    public static ImageView getSplashImageView(SplashActivity splashActivity) {
        return splashActivity.splashImageView;
    }

    /**
     * Finishing right after the start keeps the splash out of the back stack, and the fade
     * animations replace the default transition.
     */
    public final void startWxEntryActivity() {
        Intent intent = new Intent(SplashActivity.this, WXEntryActivity.class);
        // A tapped push's extras (custom) go on to the main screen, which hands them to the page.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }
}
