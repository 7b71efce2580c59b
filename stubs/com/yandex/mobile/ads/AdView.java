// Заглушка Yandex Mobile Ads SDK (рекламный сервис не воссоздаётся, сети нет): баннер "загружается" сразу.
package com.yandex.mobile.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String mBlockId;
	private AdEventListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBlockId(String blockId) {
		mBlockId = blockId;
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdEventListener(AdEventListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest adRequest) {
		Log.d("YandexAds", "banner loaded " + mBlockId);
		mListener.onAdLoaded();
	}
}
