/*
 * Validates the trimmed event name, then either updates the event being edited or inserts a new
 * one through the activity's eventDao. A successful save returns RESULT_OK with key_type, plus
 * key_model when editing, and finishes the activity. A bad name or a failed insert shows a toast
 * and keeps the form open.
 */
package com.calledex.clock.distanceday;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.adups.distancedays.converter.EventConverter;
import com.adups.distancedays.db.entity.EventEntity;
import com.adups.distancedays.utils.DateUtils;
import com.adups.distancedays.utils.ToastUtils;
import com.lingque.nearmeclock.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 保存事件的监听器
 *
 */
class AddEventSaveListener implements View.OnClickListener{
	/**
	 * The form to save, as a new event or as edits to the current one.
	 */
	final AddEventActivity activity;

	AddEventSaveListener(AddEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.getContext(), "save_event_click");
		// Trimming turns an all-space name into an empty one. The length limit counts the trimmed
		// characters, so 15 passes and 16 is rejected.
		String name = activity.etEventName.getText()
				.toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.show(activity, "事件名称不能为空");
		} else if (name.length() > 15) {
			ToastUtils.show(activity, "事件名称不能超过15个字");
		} else {
			// Type 2 edits and any other value inserts. With a null eventModel, the edit click
			// does nothing at all: no toast and no finish.
			if (activity.type == 2) {
				//编辑
				if(activity.eventModel!=null) {
					activity.eventModel.setEventTitle(name);
					activity.eventModel.setTargetTime(activity.calendar.getTimeInMillis());
					activity.eventModel.setLunarCalendar(activity.lunarSwitch.isChecked());
					activity.eventModel.setTop(activity.topSwitch.isChecked());
					activity.eventModel.setRepeatType(activity.repeatType);
					EventEntity eventEntity= EventConverter.toEntity(activity.eventModel);
					// Runs only with the top switch on, and before the write, so clearTopEvents
					// acts before this event is stored.
					if(activity.topSwitch.isChecked()){
						activity.clearTopEvents();
					}
					//保存到数据库
					activity.eventDao.update(eventEntity);
					//返回
					Intent intent = new Intent();
					intent.putExtra("key_type",activity.type);
					intent.putExtra("key_model",activity.eventModel);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			} else {
				//添加
				EventEntity entity = new EventEntity();
				entity.setEventTitle(name);
				// Creation time is set only on insert; editing keeps whatever the model already
				// holds.
				entity.setCreateTime(DateUtils.getCurrentTime());
				entity.setTargetTime(activity.calendar.getTimeInMillis());
				entity.setIsLunarCalendar(activity.lunarSwitch.isChecked());
				entity.setIsTop(activity.topSwitch.isChecked());
				entity.setRepeatType(activity.repeatType);
				if(activity.topSwitch.isChecked()){
					activity.clearTopEvents();
				}
				//保存到数据库
				if (activity.eventDao.insert(entity) > 0) {
					Intent intent = new Intent();
					intent.putExtra("key_type", activity.type);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					// A non-positive insert result leaves the form open for another try.
					ToastUtils.show(activity.context, R.string.toast_add_event_failure);
				}
			}


		}
	}
}
