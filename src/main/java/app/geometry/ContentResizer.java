/*
 * Keeps an activity's first content child as tall as the window area left visible, so the soft
 * keyboard does not cover it. Each layout pass of that child runs possiblyResizeChildOfContent,
 * which measures the visible frame through computeUsableHeight and, only when that height has
 * changed, rewrites the child's layout height and requests a new layout.
 */
package app.geometry;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android软键盘弹出后挤压界面组件
 * 防止软键盘遮挡问题
 */
public class ContentResizer {
    /**
     * Visible height seen at the last resize; it starts at 0, so the first layout pass always
     * resizes.
     */
    public int usableHeightPrevious;
    public View contentView;
    public FrameLayout.LayoutParams frameLayoutParams;

    /**
     * 当前方法assistActivity就是被主动调用来辅助解决问题的方法入口。
     */
    public static void assistActivity(Activity activity) {
        new ContentResizer(activity);
    }

    /**
     * 构造函数
     */
    public ContentResizer(Activity activity) {
        // The activity must already have its content view set, because the first child of this
        // frame is the view that gets resized.
        FrameLayout content =  activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // Assigned after the listener is registered; the listener only fires on a later layout
        // pass, when this field is already set.
        frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 当 contentView 的布局变化之后该方法分析和处理键盘是否有弹出。
     * 如果是则获取键盘高度，然后修改 contentView 布局参数，
     */
    public final void possiblyResizeChildOfContent() {
        //得到当前显示区域的大小
        int usableHeightNow = computeUsableHeight();
        // Example: a root view of 2000 px and a visible frame of 1200 px give a difference of 800,
        // which is over 500, so the height becomes 1200; a visible frame of 1900 gives 100, and
        // the height returns to 2000.
        if (usableHeightNow != usableHeightPrevious) {
            //得到窗口可用高度与窗口高度的差值，如果该值大于屏幕高度的1/4，则说明此时键盘已弹出
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            //若heightDifference> usableHeightSansKeyboard / 4，键盘已被弹出，
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                //重新计算键盘弹出后的可用高度，设置布局参数
                //推测键盘高度 = usableHeightSansKeyboard - usableHeightNow
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                //键盘未弹出状态下
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算当前窗口显示区域的大小，可以理解为软键盘弹出时当前界面的可见部分的窗口大小
     */
    public final int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
