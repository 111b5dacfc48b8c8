/*
 * Activity base that builds its screen in code. onCreate installs a full-size RelativeLayout as
 * the content view, and setContent inflates a layout into it, optionally under a 53dp title bar
 * holding a caller-supplied view. After adding the views it calls onBeforeContent, onLayoutReady
 * and onAfterContent in that order as subclass hooks. setContent needs onCreate to have run, since
 * it adds to rootLayout.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talsaro.pkballmerchant.util.ScreenUtils;

public class TitleBarActivity extends FragmentActivity {

    protected RelativeLayout rootLayout;

    protected LinearLayout titleLayout;

    private void initRootLayout() {
        rootLayout = new RelativeLayout(this);
        setContentView(rootLayout, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 查找当前页面View
     */
    public <T extends View> T findView(int id) {
        // Searches the whole window, so ids inside the title bar are found as well as those in the
        // content.
        return (T) getWindow().getDecorView().findViewById(id);
    }

    /*
     * 设置tab内容页
     * @titleView 标题前一行
     * @contentId 内容view
     * */
    public void setContent(View titleView, int contentId) {
        // Inflated without a parent, so the layout root's own params give way to the match-parent
        // params below.
        View contentView = View.inflate(this, contentId, null);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
        if (titleView != null) {
            titleLayout = new LinearLayout(this);

            // The id lets the content view's BELOW rule refer to the title bar.
            titleLayout.setId(1);

            RelativeLayout.LayoutParams titleLayoutParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(53));
            titleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rootLayout.addView(titleLayout, titleLayoutParam);

            initTitleView(titleView);

            layoutParam.addRule(RelativeLayout.BELOW, titleLayout.getId());
        }
        // Without a title view the content fills the whole root layout.
        rootLayout.addView(contentView, layoutParam);
        onBeforeContent();
        onLayoutReady();
        onAfterContent();
    }

    public void initTitleView(View titleView) {

        // Clears the previous title view so a second call swaps it.
        titleLayout.removeAllViews();
        // A view can have only one parent, so it is detached from any earlier one before being
        // added here.
        if (titleView.getParent() != null) {
            ((ViewGroup) titleView.getParent()).removeView(titleView);
        }
        titleLayout.addView(titleView, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void onLayoutReady() {
    }

    protected void onBeforeContent() {
    }

    protected void onAfterContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootLayout();
    }
}
