// Заглушка Yandex Mobile Ads SDK (рекламный сервис не воссоздаётся, сети нет): вставка "загружается" сразу,
// показ и уничтожение пишутся в лог с тегом YandexAds.
package com.yandex.mobile.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String mBlockId;
	private InterstitialEventListener mListener;

	public InterstitialAd(Context context) {
	}

	public void setBlockId(String blockId) {
		mBlockId = blockId;
	}

	public void setInterstitialEventListener(InterstitialEventListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest adRequest) {
		mListener.onInterstitialLoaded();
	}

	public void show() {
		Log.d("YandexAds", "interstitial shown " + mBlockId);
	}

	public void destroy() {
		Log.d("YandexAds", "interstitial destroyed " + mBlockId);
	}
}
