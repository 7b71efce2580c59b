/*
 * Drives MainActivity under Robolectric. Each test fills a calculator tab's fields and clicks its
 * button through calc, fakes swipes with raw touch events, and reads ad activity from the
 * "YandexAds" log tag that the ad stubs write to. InAppBilling.paid is static and shared between
 * tests, so unpaid resets it after each one.
 */
package ru.quavalin.divider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

// Свои пустые тени вместо ShadowTabHost, чтобы работал настоящий TabHost.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class})
public class MainActivityTest {
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// Each array holds three input ids, then the calculate button, then the result view, matching
	// the indexes 0–2, 3 and 4 that calc uses.
	static final int[] TAB1 = {R.id.et_1_Volt1, R.id.et_1_Res1, R.id.et_1_Res2, R.id.btnFirst, R.id.tvOtvet1};
	static final int[] TAB2 = {R.id.et_2_Volt1, R.id.et_2_Res1, R.id.et_2_Volt2, R.id.btnSecond, R.id.tvOtvet2};

	// JUnit creates a new instance per test, so every test starts with its own fully set-up
	// activity.
	ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	MainActivity activity = controller.get();

	@After
	public void unpaid() {
		InAppBilling.paid = false;
	}

	// values must hold at least three strings, and the fields are filled before the click so the
	// activity reads the new text.
	String calc(int[] tab, String... values) {
		for (int i = 0; i < 3; i++)
			((EditText) activity.findViewById(tab[i])).setText(values[i]);
		activity.findViewById(tab[3]).performClick();
		return ((TextView) activity.findViewById(tab[4])).getText().toString();
	}

	String adLogs() {
		StringBuilder logs = new StringBuilder();
		// Each message is followed by ';' so a whole sequence can be compared as one string.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YandexAds"))
			logs.append(item.msg).append(';');
		return logs.toString();
	}

	@Test
	public void outputVoltage() {
		// 12 V with 1000 Ω and 2000 Ω gives 12·2000/3000 = 8.0; at 109 a large result prints in
		// scientific form, and at 110 an empty field leaves the output empty and raises the Err
		// toast.
		assertEquals("U2 = 8.0 В", calc(TAB1, "12", "1000", "2000"));
		assertEquals("U2 = 4.0E7 В", calc(TAB1, "60000000", "1000", "2000"));
		assertEquals("", calc(TAB1, "12", "", "2000"));
		assertEquals(activity.getString(R.string.Err), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lowerResistorWithPrefix() {
		// 10 V, R1 4700 Ω and U2 5 V give 4700·5/5 = 4700 Ω, shown as 4.7 kΩ, while 1000 Ω stays
		// unscaled. U2 equal to U1 divides by zero and gives Infinity, and non-numeric input gives
		// an empty result.
		assertEquals("R2 = 4.7 кОм", calc(TAB2, "10", "4700", "5"));
		assertEquals("R2 = 1000.0 Ом", calc(TAB2, "10", "1000", "5"));
		assertEquals("R2 = Infinity ГОм", calc(TAB2, "10", "1000", "10"));
		assertEquals("", calc(TAB2, "abc", "1000", "5"));
		assertEquals(activity.getString(R.string.Err), ShadowToast.getTextOfLatestToast());
	}

	void swipe(float fromX, float toX) {
		// Both events share y = 400 and time 0, so only the x distance decides the swipe
		// direction.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 400, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 400, 0));
	}

	@Test
	public void swipeSwitchesTabsWithWrapAround() {
		TabHost tabs = activity.tabHost;
		assertEquals(2, tabs.getTabWidget().getTabCount());
		// With two tabs, right swipes go from 0 to 1 and wrap back to 0, a left swipe from 0 wraps
		// to 1, and a zero-length swipe changes nothing.
		swipe(100, 200);
		assertEquals(1, tabs.getCurrentTab());
		swipe(100, 200);
		assertEquals(0, tabs.getCurrentTab());
		swipe(200, 100);
		assertEquals(1, tabs.getCurrentTab());
		swipe(150, 150);
		assertEquals(1, tabs.getCurrentTab());
	}

	@Test
	public void adsForUnpaidUser() {
		assertEquals((int) activity.getResources().getDimension(R.dimen.margin_banner),
				activity.findViewById(R.id.myLayout).getPaddingBottom());
		// Exactly one banner load happens during setup.
		assertEquals("banner loaded R-M-XXXXXX-1;", adLogs());
		String shownAt = "";
		// Records each calculation after which new ad log lines appear; the interstitial shows
		// after the 5th, 15th and 29th.
		for (int i = 1; i <= 29; i++) {
			int before = adLogs().length();
			calc(TAB1, "12", "1000", "2000");
			if (adLogs().length() > before)
				shownAt += i + " ";
		}
		assertEquals("5 15 29 ", shownAt);
		controller.destroy();
		assertTrue(adLogs().endsWith("interstitial shown R-M-XXXXXX-2;interstitial destroyed R-M-XXXXXX-2;"));
	}

	@Test
	public void menuOpensBillingAndHomeFinishes() {
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		// Idling the main looper runs the pending fragment transaction so the fragment can be
		// found.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentBilling);
		assertEquals("settings", activity.getFragmentManager().getBackStackEntryAt(0).getName());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void purchaseTurnsAdsOff() {
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btnBuy).performClick();
		assertEquals(activity.getString(R.string.notBought), ShadowToast.getTextOfLatestToast());
		assertFalse(FragmentBilling.getIsPurchased(activity));
		// Flipping the stub makes the second click succeed and store the flag.
		InAppBilling.paid = true;
		activity.findViewById(R.id.btnBuy).performClick();
		assertTrue(FragmentBilling.getIsPurchased(activity));

		// Clearing the logs leaves only the new activity's ad output, which must be empty: no
		// banner, no interstitial after five calculations, and nothing logged on destroy.
		ShadowLog.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		assertEquals(0, activity.findViewById(R.id.myLayout).getPaddingBottom());
		for (int i = 0; i < 5; i++)
			calc(TAB1, "12", "1000", "2000");
		controller.destroy();
		assertEquals("", adLogs());
	}
}
