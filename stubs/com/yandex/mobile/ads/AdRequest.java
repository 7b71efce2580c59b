// Заглушка Yandex Mobile Ads SDK: запрос рекламы без параметров.
package com.yandex.mobile.ads;

public class AdRequest {
	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
