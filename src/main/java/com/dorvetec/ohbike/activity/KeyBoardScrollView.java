/*
 * Remembers the y of the latest touch and, on each layout, scrolls so that a touch at or below the
 * bottom of the visible window area ends up 100 px above it; for example touchY 1500 and a visible
 * bottom of 1200 give scrollTo(0, 400).
 */
package com.dorvetec.ohbike.activity;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * @description: 键盘弹出 ScrollView  在触摸位置距离键盘顶部100的位置
 */
public class KeyBoardScrollView extends ScrollView  {

    public KeyBoardScrollView(Context context){
        this(context,null);
    }

    public KeyBoardScrollView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public KeyBoardScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float touchY; // y轴坐标

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stored before dispatch, so every touch event, moves included, updates it.
        touchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Rect rect = new Rect();
        // 获取可视区域
        getWindowVisibleDisplayFrame(rect);
        // 判断触摸点是否位于键盘顶部之下
        if(touchY >= rect.bottom){
            // 滚动到指定位置 100为偏移量
            this.scrollTo(0,(int)(touchY - rect.bottom + 100));
        }
    }
}
