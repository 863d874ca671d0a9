/*
 * Leaves the player for ResponderActivity, passing the activity's video and category ids. It then
 * finishes the player, so going back does not return to it.
 */
package com.rentedex.eider.myapplication;

import android.content.Intent;
import android.view.View;

class VideosfNextClickListener implements View.OnClickListener {
		final VideosfActivity activity;

	VideosfNextClickListener(VideosfActivity activity) {
			this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ResponderActivity.class);
		intent.putExtra("id", activity.videoId);
		intent.putExtra("idcate", activity.categoryId);
		activity.startActivity(intent);
		activity.finish();
	}
}
