package com.rentedex.eider.myapplication;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

class BitmapLruCache implements ImageLoader.ImageCache {
	private final android.support.v4.util.LruCache<String, Bitmap> cache;
	final VolleySingleton owner;

	BitmapLruCache(VolleySingleton owner) {
		this.owner = owner;
		cache = new android.support.v4.util.LruCache<>(10);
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
