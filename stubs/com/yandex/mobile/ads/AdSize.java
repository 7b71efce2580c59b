// Заглушка Yandex Mobile Ads SDK: размер баннера.
package com.yandex.mobile.ads;

public final class AdSize {
	public static final AdSize BANNER_320x50 = new AdSize();
}
