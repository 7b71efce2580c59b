// Заглушка Yandex Mobile Ads SDK: события вставки.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
	void onInterstitialLoaded();

	class SimpleInterstitialEventListener implements InterstitialEventListener {
		public void onInterstitialLoaded() {
		}
	}
}
