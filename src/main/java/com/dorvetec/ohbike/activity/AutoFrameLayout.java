/*
 * Lays out children as a normal FrameLayout, then sizes each SharingOSWebView child to the screen
 * height from ScreenUtil and reports the change to an optional listener. The height is written
 * only when it differs, so the layout request that setLayoutParams causes ends once every such
 * child already matches.
 */
package com.dorvetec.ohbike.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.util.ScreenUtil;

import app.geometry.OnValueChangedListener;

import com.dorvetec.ohbike.ohbikewebview.SharingOSWebView;

/**
 * Forces every SharingOSWebView child to the screen height reported by ScreenUtil.
 */
public class AutoFrameLayout extends FrameLayout {


    public AutoFrameLayout(Context context) {
        super(context);
        this.context=context;
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    public OnValueChangedListener layoutListener;
    public Context context;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        int countChild = this.getChildCount();

        for (int i = 0; i < countChild; i++) {
            View childview = this.getChildAt(i);
            if (childview instanceof SharingOSWebView) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childview.getLayoutParams();
                if (ScreenUtil.getScreenHeight(context) != lp.height) {

                    lp.height = ScreenUtil.getScreenHeight(context);
                    childview.setLayoutParams(lp);
                    setLayoutParams(lp);
                    this.invalidate();
                    // Called once for each child whose height was changed in this pass, with this
                    // layout's bottom edge and the changed flag.
                    if (layoutListener != null) {
                        layoutListener.onChanged(bottom, changed);
                    }
                }
            }
        }
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setonLayoutKeyChange(OnValueChangedListener listener) {
        this.layoutListener = listener;
    }
}
