/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by URL. It is backed by an LruCache
 * that evicts the least recently used entry once it is full.
 */
package com.rentedex.eider.myapplication;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class BitmapLruCache implements ImageLoader.ImageCache {
	private final LruCache<String, Bitmap> cache;
	final VolleySingleton owner;

	BitmapLruCache(VolleySingleton owner) {
		this.owner = owner;
		// LruCache counts each entry as one unless sizeOf is overridden, so this holds at most ten
		// bitmaps whatever their size.
		cache = new LruCache<>(10);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
