// Заглушка Yandex Mobile Ads SDK: тип, который несёт исключение ll.
package com.yandex.mobile.ads.impl;

public class kx {
}
