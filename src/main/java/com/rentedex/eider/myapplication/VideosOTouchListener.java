/*
 * On each touch, asks VideosOActivity to hide its controls after 3000 ms. It returns false so the
 * touch still reaches the view's other handlers.
 */
package com.rentedex.eider.myapplication;

import android.view.MotionEvent;
import android.view.View;

class VideosOTouchListener implements View.OnTouchListener {
		final VideosOActivity activity;

		VideosOTouchListener(VideosOActivity activity) {
			this.activity = activity;
		}
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			activity.scheduleHideControls(3000);
			return false;
		}
	}
