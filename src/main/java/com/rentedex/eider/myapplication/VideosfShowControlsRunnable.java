/*
 * Shows the activity's action bar if one exists and makes the controls view visible. The null
 * check handles themes without an action bar.
 */
package com.rentedex.eider.myapplication;

import android.support.v7.app.ActionBar;
import android.view.View;

class VideosfShowControlsRunnable implements Runnable {
		final VideosfActivity activity;

		VideosfShowControlsRunnable(VideosfActivity activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			// Display of UI elements
			ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.show();
			}
			activity.controlsView.setVisibility(View.VISIBLE);
		}
	}
