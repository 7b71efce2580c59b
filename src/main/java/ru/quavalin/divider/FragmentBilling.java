/*
 * Shows a screen with a buy button that asks InAppBilling to purchase the "no_ads" product. On
 * success it stores a true flag in the private "billing" preferences; otherwise it shows the
 * notBought toast. getIsPurchased reads that same flag, defaulting to false, so other code can
 * check the purchase without this fragment existing.
 */
package ru.quavalin.divider;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;

//экран покупки InApp: после покупки реклама отключается
public class FragmentBilling extends Fragment implements OnClickListener {

	private static final String PREFS = "billing";
	private static final String KEY_PURCHASED = "isPurchased";
	private static final String PRODUCT_ID = "no_ads";//покупка отключения рекламы

	//куплено ли отключение рекламы, хранится в настройках приложения
	public static boolean getIsPurchased(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PURCHASED, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_billing, container, false);
		view.findViewById(R.id.btnBuy).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Only a true result writes the flag, so a failed purchase leaves any earlier stored value
		// untouched.
		if (InAppBilling.purchase(getActivity(), PRODUCT_ID)) {//куплено- запоминаем, реклама уйдет со следующего запуска
			getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PURCHASED, true).apply();
		} else {
			Toast.makeText(getActivity(), R.string.notBought, Toast.LENGTH_LONG).show();
		}
	}
}
