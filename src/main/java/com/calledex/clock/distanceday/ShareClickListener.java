/*
 * Opens the share dialog for the event on the detail screen after logging a click event. The
 * dialog background is orange for past dates and blue for upcoming ones.
 */
package com.calledex.clock.distanceday;

import android.view.View;

import com.adups.distancedays.fragment.ShareDialogFragment;
import com.lingque.nearmeclock.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 分享的监听事件
 *
 */
class ShareClickListener implements View.OnClickListener{
	final EventDetailActivity activity;

	ShareClickListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.getContext(), "detail_share_click");
		int resId;
		if (activity.eventModel.isOutOfTargetDate()) {
			//过去日期
			resId = R.mipmap.ic_share_orange_bg;
		} else {
			//未来日期
			resId = R.mipmap.ic_share_blue_bg;
		}
		// Passes the texts currently shown in the title, days and date views, not values read from
		// the model.
		ShareDialogFragment fragment = ShareDialogFragment.newInstance(resId,
				activity.tvTitle.getText().toString(),
				activity.tvDays.getText().toString(),
				activity.tvDate.getText().toString());
		fragment.show(activity.getSupportFragmentManager(), "ShareDialogFragment");
	}
}
