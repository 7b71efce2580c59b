// Заглушка Google Play In-app Billing (платёжный сервис не воссоздаётся): отвечает "не оплачено".
// paid ставят только тесты.
package com.android.vending.billing;

import android.app.Activity;

public class InAppBilling {
	public static boolean paid;

	public static boolean purchase(Activity activity, String productId) {
		return paid;
	}
}
