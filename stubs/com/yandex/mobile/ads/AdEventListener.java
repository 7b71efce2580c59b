// Заглушка Yandex Mobile Ads SDK: события баннера.
package com.yandex.mobile.ads;

public interface AdEventListener {
	void onAdLoaded();

	class SimpleAdEventListener implements AdEventListener {
		public void onAdLoaded() {
		}
	}
}
