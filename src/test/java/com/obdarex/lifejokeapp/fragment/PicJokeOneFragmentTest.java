/*
 * Robolectric tests for the picture list on tab 1, opened by tapping rb_move, which loads from
 * /341-2. A tapped row starts ImageViewActivity with its index and the title and URL arrays, and
 * the viewer's title follows its pager. A failed load-more leaves the page count unchanged, so the
 * next tap asks for page 2 again.
 */
package com.obdarex.lifejokeapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.AppTest;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.activity.ImageViewActivity;
import com.obdarex.lifejokeapp.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PicJokeOneFragmentTest extends AppTest {

	@Test
	public void aTappedPictureOpensTheViewerThatMovesToTheOthers() {
		ListView list = openPictures(startMain());
		assertEquals(numbered("Picture ", 1, 10), rows(list, R.id.newTv));

		// Position 2 is the second row: the header takes position 0.
		list.performItemClick(null, 2, 2);
		Intent intent = nextStarted();
		assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));
		assertEquals(numbered("Picture ", 1, 10), Arrays.asList(intent.getStringArrayExtra("imageTitles")));
		String[] urls = intent.getStringArrayExtra("imageUrls");
		assertEquals(10, urls.length);
		// The URLs keep row order, so index 9 is picture 10.
		assertEquals("http://example.com/p10.png", urls[9]);

		// The viewer is built from the same intent, so its pager starts at the passed position.
		ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
		TextView title = (TextView) viewer.findViewById(R.id.titlsname);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Picture 2", title.getText().toString());
		// Moving the pager to page 2 shows the third title, which proves the title follows the
		// pager.
		pager.setCurrentItem(2);
		assertEquals("Picture 3", title.getText().toString());
	}

	@Test
	public void aFailedLoadMoreIsAskedForAgainByTheNext() {
		MainTabActivity activity = startMain();
		ListView list = openPictures(activity);
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		// A 500 status makes every answer fail until it is set back to 200.
		status = 500;
		footer.performClick();
		idle();
		assertEquals(activity.getString(R.string.nodatashow), ShadowToast.getTextOfLatestToast());
		status = 200;
		answers.put("/341-2", pictures(11, 20));
		footer.performClick();
		idle();
		assertEquals(numbered("Picture ", 1, 20), rows(list, R.id.newTv));
		// reduce keeps the last /341-2 request, which must ask for page 2 even though the earlier
		// page 2 request failed.
		assertTrue(requests.stream().filter(uri -> uri.getPath().equals("/341-2"))
				.reduce((first, last) -> last).get().getQuery().endsWith("&page=2&maxResult=10"));
	}

	/** Taps tab 1 with pictures 1-10 to load and gives its list. */
	private ListView openPictures(MainTabActivity activity) {
		// The answer goes in before the tab tap, because the tap starts the load.
		answers.put("/341-2", pictures(1, 10));
		activity.findViewById(R.id.rb_move).performClick();
		idle();
		return (ListView) activity.findViewById(R.id.joke_tv_pic).findViewById(R.id.listView);
	}

	/**
	 * The format uses the number twice, so picture n gets the URL pn.png.
	 */
	private static String pictures(int from, int to) {
		return "{\"showapi_res_body\":{\"contentlist\":"
				+ items("{\"title\":\"Picture %1$d\",\"img\":\"http://example.com/p%1$d.png\"}", from, to) + "}}";
	}
}
