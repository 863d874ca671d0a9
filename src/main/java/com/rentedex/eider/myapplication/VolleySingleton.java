/*
 * Lazily builds one shared Volley request queue and an ImageLoader over it that caches bitmaps in
 * BitmapLruCache. The first getInstance call creates both, and later calls return the same
 * instance and loader.
 */
package com.rentedex.eider.myapplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;

	private static VolleySingleton instance = null;

	private VolleySingleton() {
		// Uses the application context, so the queue is not tied to any activity's lifetime.
		requestQueue = Volley.newRequestQueue(MyAplication.getContext());

		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(this));
	}

	public static VolleySingleton getInstance() {
		if (instance == null) {
			instance = new VolleySingleton();
		}

		return instance;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
