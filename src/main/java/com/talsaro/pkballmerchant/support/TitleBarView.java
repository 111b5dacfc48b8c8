/*
 * Wraps the shared title bar layout around a screen. An activity calls initWithTitle or
 * initWithContentView and uses the returned root view, and a tap on the left area finishes that
 * activity with an animation. Each init call inflates a fresh layout, looks up its parts and binds
 * clicks, so the fields belong to the most recent call.
 */
package com.talsaro.pkballmerchant.support;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.util.UiHelper;

/**
 * 简单包装一点这个自定义headview
 * 主要是为了处理其中的一些细节
 * 例如：隐藏headview左边的按钮等功能
 */
public class TitleBarView implements OnClickListener {
	private View rootView;
	private Activity activity;
	private LinearLayout leftLayout, rightLayout;
	private TextView titleText;
	private RelativeLayout contentLayout;
	private ImageButton leftButton, rightButton;
	
	private void initViews() {
		// Inflated with the application context, not the activity, and with no parent.
		rootView = View.inflate(App.getInstance(), R.layout.layout_title, null);
		titleText = (TextView)rootView.findViewById(R.id.tv_headview_title);
		contentLayout = (RelativeLayout)rootView.findViewById(R.id.rl_hradview_content_layout);
		leftLayout = (LinearLayout)rootView.findViewById(R.id.ll_hradview_left_layout);
		rightLayout = (LinearLayout)rootView.findViewById(R.id.ll_hradview_right_layout);
		leftButton = (ImageButton)rootView.findViewById(R.id.ib_headview_left);
		rightButton = (ImageButton)rootView.findViewById(R.id.ib_headview_right);
		bindClicks(); 
	}

	private void bindClicks() { 
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
	}
	
	private void onBackClicked() {
		UiHelper.finishWithAnimation(activity);
	}
	
	/**
	 * Hides the title text and puts contentView into the middle area instead; leftBtn false hides
	 * the back area.
	 */
	public View initWithContentView(Activity activity, boolean leftBtn, View contentView) {
		this.activity = activity;
		initViews();
		titleText.setVisibility(View.GONE);
		if (!leftBtn) {
			leftLayout.setVisibility(View.GONE);
		}
		contentLayout.addView(contentView);
		return rootView;
	}
	
	public View initWithTitle(Activity activity, boolean leftBtn, String title) {
		this.activity = activity;
		initViews();
		if (!leftBtn) {
			leftLayout.setVisibility(View.GONE);
		}
		titleText.setText(title);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Only the left area's id is matched; the back action needs activity set by an init method
		// first.
		switch(v.getId()) {
		case R.id.ll_hradview_left_layout: onBackClicked(); break;
		}
	}
}
