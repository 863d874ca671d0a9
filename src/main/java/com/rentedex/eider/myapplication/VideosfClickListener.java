/*
 * Forwards each click on its view to VideosfActivity's toggleControls, holding the activity so the
 * call reaches that instance.
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class VideosfClickListener implements View.OnClickListener {
		final VideosfActivity activity;

		VideosfClickListener(VideosfActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View view) {
			activity.toggleControls();
		}


	}
