/*
 * Checks MainTabActivity's tab switching, back key and exit. Each tab click must leave exactly one
 * page of fg_content visible, with only that tab's button green and carrying its pressed icon. Tab
 * 0's page must be the same view instance when returned to. A first back press must be consumed
 * with the exit toast. ActivityManager.exit must finish both the main page and a details page
 * opened later.
 */
package com.obdarex.lifejokeapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.obdarex.lifejokeapp.AppTest;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.control.ActivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainTabActivityTest extends AppTest {

	private static final int[] TABS = { R.id.rb_comprehensive, R.id.rb_move, R.id.rb_found, R.id.rb_me };
	/**
	 * Index i is the icon expected on TABS[i]. Tab 0 expects tab_move_icon and tab 1 expects
	 * tab_comprehensive_icon.
	 */
	private static final int[] ICONS = { R.drawable.tab_move_icon, R.drawable.tab_comprehensive_icon,
			R.drawable.tab_found_icon, R.drawable.tab_me_icon };
	private static final int[] PRESSED_ICONS = { R.drawable.tab_move_pressed_icon,
			R.drawable.tab_comprehensive_pressed_icon, R.drawable.tab_found_pressed_icon, R.drawable.tab_me_pressed_icon };

	@Test
	public void eachTabShowsItsPageAloneAndHighlightsOnlyItsButton() {
		// The network is off before any page loads, and no answers are set in this test.
		setNetwork(false);
		MainTabActivity activity = startMain();
		View first = assertShown(activity, 0);
		for (int tab : new int[] { 1, 2, 3 }) {
			activity.findViewById(TABS[tab]).performClick();
			idle();
			assertShown(activity, tab);
		}
		activity.findViewById(TABS[0]).performClick();
		idle();
		// Returning to tab 0 must show the same view, not a rebuilt one.
		assertSame(first, assertShown(activity, 0));
	}

	@Test
	public void backOnceToastsExit() {
		MainTabActivity activity = startMain();
		// Moves the clock 3 s ahead before the first back press.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishesEveryRegisteredPage() {
		MainTabActivity main = startMain();
		Intent article = new Intent().putExtra("url", "http://example.com/1");
		QiwenDetailsActivity page = Robolectric.buildActivity(QiwenDetailsActivity.class, article).setup().get();
		// Both pages must finish, although neither was handed to ActivityManager here.
		ActivityManager.getInstance().exit();
		assertTrue(main.isFinishing());
		assertTrue(page.isFinishing());
	}

	/** The chosen tab's page is the only page shown and its button the only one highlighted. */
	private static View assertShown(MainTabActivity activity, int chosen) {
		ViewGroup pages = (ViewGroup) activity.findViewById(R.id.fg_content);
		View shown = null;
		for (int i = 0; i < pages.getChildCount(); i++) {
			// A second visible page fails assertNull, so exactly one page may be shown.
			if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
				assertNull(shown);
				shown = pages.getChildAt(i);
			}
		}
		// Tabs 0, 1 and 3 hold their list in a container of their own; tab 2 is the book list.
		int[] pageIds = { R.id.qiwen_tv_guid2, R.id.joke_tv_pic, R.id.listView, R.id.content };
		assertNotNull(shown.findViewById(pageIds[chosen]));
		int green = activity.getResources().getColor(R.color.mediumseagreen);
		int black = activity.getResources().getColor(R.color.black);
		for (int tab = 0; tab < TABS.length; tab++) {
			RadioButton button = (RadioButton) activity.findViewById(TABS[tab]);
			assertEquals(tab == chosen ? green : black, button.getCurrentTextColor());
			// Index 1 of the relative compound drawables is the top one.
			int icon = shadowOf(button.getCompoundDrawablesRelative()[1]).getCreatedFromResId();
			assertEquals(tab == chosen ? PRESSED_ICONS[tab] : ICONS[tab], icon);
			// Tab 2's marker id listView also occurs inside other pages, so its absence cannot be
			// checked.
			if (tab != 2) {
				assertEquals(tab == chosen, shown.findViewById(pageIds[tab]) != null);
			}
		}
		return shown;
	}
}
