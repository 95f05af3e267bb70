/*
 * Robolectric tests for the article list on the qiwen_tv_guid2 page of MainTabActivity. Each test
 * fills AppTest's answers map with bodies keyed by request path and query, then starts the
 * activity, taps views or drags the list, runs idle() so pending work finishes, and checks the
 * rows, toasts and started intents. The answer for a page must be put before the tap or pull that
 * requests it.
 */
package com.obdarex.lifejokeapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obdarex.lifejokeapp.AppTest;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.activity.MainTabActivity;
import com.obdarex.lifejokeapp.activity.QiwenDetailsActivity;
import com.obdarex.lifejokeapp.db.OtherDao;
import com.obdarex.lifejokeapp.model.LifeHealthModel;
import com.obdarex.lifejokeapp.view.XListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class LifeSelectFragmentTest extends AppTest {

	/**
	 * Keys add the exact query to pin one page; the offline test puts the bare path instead.
	 */
	private static final String WXHOT = "/txapi/weixin/wxhot";

	/**
	 * The lookup starts from the page view because the picture tab's list also uses R.id.listView.
	 */
	private static XListView list(MainTabActivity activity) {
		return (XListView) activity.findViewById(R.id.qiwen_tv_guid2).findViewById(R.id.listView);
	}

	@Test
	public void firstLoadShowsTenAndLoadMoreAppendsTheNextPages() {
		answers.put(WXHOT + "?num=10&page=1", articles(1, 10));
		// Page 2 is left without an answer on purpose, so the first load-more fails.
		answers.put(WXHOT + "?num=10&page=3", articles(21, 25));
		MainTabActivity activity = startMain();
		XListView list = list(activity);
		assertEquals(numbered("Article ", 1, 10), rows(list, R.id.title));
		assertEquals("YOUR_BAIDU_API_KEY", apikeys.get(0));

		// A failed load-more is told, and the next one asks for the same page again.
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		footer.performClick();
		idle();
		assertEquals(activity.getString(R.string.nodatashow), ShadowToast.getTextOfLatestToast());
		// Resetting here lets the null check below show that a load that works raises no toast.
		ShadowToast.reset();
		answers.put(WXHOT + "?num=10&page=2", articles(11, 20));
		footer.performClick();
		idle();
		assertEquals(numbered("Article ", 1, 20), rows(list, R.id.title));
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		// A last page of fewer than 10 is appended and told.
		footer.performClick();
		idle();
		assertEquals(numbered("Article ", 1, 25), rows(list, R.id.title));
		assertEquals(activity.getString(R.string.nodatashow), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlyAPullFurtherThanTheHeaderReloadsPageOne() {
		answers.put(WXHOT + "?num=10&page=1", articles(1, 10));
		XListView list = list(startMain());
		// Page 1 now answers 31 to 40, so a reload shows up in the rows.
		answers.put(WXHOT + "?num=10&page=1", articles(31, 40));
		// 80 pixels stays within the header, so no reload happens; 300 passes it.
		pull(list, 80);
		assertEquals(numbered("Article ", 1, 10), rows(list, R.id.title));
		pull(list, 300);
		assertEquals(numbered("Article ", 31, 40), rows(list, R.id.title));
	}

	/** Drags a finger down the list by that many pixels, in small steps, and lifts it. */
	private static void pull(View list, int distance) {
		// All events share one timestamp, because only their positions matter to the list.
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// With distance 80 this sends 8 moves, from y 110 to 180; below 10 there are no moves at
		// all.
		for (int y = 10; y <= distance; y += 10) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100 + y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
		// Lets any reload started by the lift finish before the caller checks the rows.
		idle();
	}

	@Test
	public void offlineAndEmptyAnswersShowTheirViewsAndATapRetries() {
		// With no network, the netexception view shows and no request is sent.
		setNetwork(false);
		MainTabActivity activity = startMain();
		View page = activity.findViewById(R.id.qiwen_tv_guid2);
		assertEquals(View.VISIBLE, page.findViewById(R.id.netexception).getVisibility());
		assertTrue(requests.isEmpty());

		setNetwork(true);
		// An empty newslist brings up the nodata view in place of the list.
		answers.put(WXHOT, "{\"newslist\":[]}");
		page.findViewById(R.id.netexception).performClick();
		idle();
		assertEquals(View.GONE, page.findViewById(R.id.netexception).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.nodata).getVisibility());

		answers.put(WXHOT, articles(1, 10));
		// A tap on nodata retries the load, as the tap on netexception did.
		page.findViewById(R.id.nodata).performClick();
		idle();
		assertEquals(View.GONE, page.findViewById(R.id.nodata).getVisibility());
		assertEquals(numbered("Article ", 1, 10), rows(list(activity), R.id.title));
	}

	@Test
	public void tappingARowStoresItUnsavedAndOpensItsPage() {
		answers.put(WXHOT + "?num=10&page=1", articles(1, 10));
		MainTabActivity activity = startMain();
		XListView list = list(activity);
		// Position 3 is the third row: the header takes position 0.
		list.getAdapter().getView(3, null, list).performClick();
		Intent intent = nextStarted();
		assertEquals(QiwenDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Article 3", intent.getStringExtra("title"));
		assertEquals("http://example.com/3", intent.getStringExtra("url"));
		// The flag extra must be true, while the stored copy gets flag "0".
		assertTrue(intent.getBooleanExtra("flag", false));
		assertEquals("Article 3", ((LifeHealthModel) intent.getSerializableExtra("model")).getTitle());
		LifeHealthModel stored = new OtherDao(activity).getMySelectOther("http://example.com/3");
		assertEquals("0", stored.getFlag());
		assertEquals("About 3", stored.getDescription());
	}
}
