/*
 * On every touch, asks VideosfActivity to hide its controls after 3000 ms. It returns false so the
 * event is not consumed.
 */
package com.rentedex.eider.myapplication;

import android.view.MotionEvent;
import android.view.View;

class VideosfTouchListener implements View.OnTouchListener {
		final VideosfActivity activity;

		VideosfTouchListener(VideosfActivity activity) {
			this.activity = activity;
		}
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			activity.scheduleHideControls(3000);
			return false;
		}
	}
