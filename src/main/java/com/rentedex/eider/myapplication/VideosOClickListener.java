/*
 * Forwards each click on its view to VideosOActivity's toggleControls, keeping the activity
 * reference so the call reaches that instance.
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class VideosOClickListener implements View.OnClickListener {
		final VideosOActivity activity;

		VideosOClickListener(VideosOActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View view) {
			activity.toggleControls();
		}


	}
