/*
 * Covers the article page. The first test opens an article from tab 0 and saves it. It then checks
 * that tab 3 lists it, that opening it from there shows it as saved, and that unsaving it leaves
 * tab 3 showing its no-data view. Controllers stand in for the system: open pauses and stops the
 * main page under the new one, and back restarts and resumes it. The second test checks the
 * progress view, back walking web history before finishing, the download links, and that the save
 * button is hidden without a flag.
 */
package com.obdarex.lifejokeapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.AppTest;
import com.obdarex.lifejokeapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class QiwenDetailsActivityTest extends AppTest {

	@Test
	public void aSavedArticleIsListedInTab3UntilItIsUnsaved() {
		// Path-only key, so the list request is answered whatever its query.
		answers.put("/txapi/weixin/wxhot", articles(1, 10));
		ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
		idle();
		ListView articles = (ListView) main.get().findViewById(R.id.qiwen_tv_guid2).findViewById(R.id.listView);
		// Position 2 of the list's adapter is the article numbered 2. The row view's own click is
		// used, not the list's item click.
		articles.getAdapter().getView(2, null, articles).performClick();
		QiwenDetailsActivity page = open(main);
		assertEquals("Article 2", ((TextView) page.findViewById(R.id.titlsname)).getText().toString());
		assertEquals("http://example.com/2", shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertSave(page, R.string.savesuccess, R.drawable.life_joke_book_save_pressed);
		back(main, page);

		main.get().findViewById(R.id.rb_me).performClick();
		idle();
		// Tab 3's page is found by R.id.content.
		View tab3 = main.get().findViewById(R.id.content);
		ListView saved = (ListView) tab3.findViewById(R.id.listView);
		assertEquals(Arrays.asList("Article 2"), rows(saved, R.id.title));

		// In the saved list, position 0 is the saved article itself.
		saved.getAdapter().getView(0, null, saved).performClick();
		page = open(main);
		// Opened from the saved list, the page starts with the pressed icon.
		assertEquals(R.drawable.life_joke_book_save_pressed, shadowOf(page.findViewById(R.id.btn_save).getBackground()).getCreatedFromResId());
		assertSave(page, R.string.cancelsavesuccess, R.drawable.life_joke_book_save);
		back(main, page);
		// After resuming, tab 3 shows its no-data view, since nothing is saved any more.
		assertEquals(View.VISIBLE, tab3.findViewById(R.id.nodata).getVisibility());
	}

	@Test
	public void progressHidesWhenLoadedBackWalksTheWebHistoryAndWithoutFlagThereIsNoSave() {
		// No flag extra is given, which leaves the save button gone.
		Intent intent = new Intent().putExtra("title", "T").putExtra("url", "http://example.com/1");
		QiwenDetailsActivity page = Robolectric.buildActivity(QiwenDetailsActivity.class, intent).setup().get();
		assertEquals(View.GONE, page.findViewById(R.id.btn_save).getVisibility());
		WebView web = (WebView) page.findViewById(R.id.webView1);
		// The progress view is the WebView's first child: shown at 50 and gone at 100.
		View progress = web.getChildAt(0);
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, progress.getVisibility());
		// A link followed inside the page.
		shadowOf(web).pushEntryToHistory("http://example.com/1");
		shadowOf(web).pushEntryToHistory("http://example.com/2");
		// With a page behind it in history, back goes back once instead of finishing.
		pressBack(page);
		assertFalse(page.isFinishing());
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		pressBack(page);
		assertTrue(page.isFinishing());
		// A download link, plain or secure, opens in the app that views it.
		for (String link : new String[] { "http://example.com/a.apk", "https://example.com/b.apk" }) {
			// The arguments are url, user agent, content disposition, mime type and length; each
			// link must start a VIEW intent with that link as data.
			shadowOf(web).getDownloadListener().onDownloadStart(link, "", "", "", 1);
			Intent view = nextStarted();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(link, view.getDataString());
		}
	}

	/** Starts the page that the main screen opened, over it. */
	private static QiwenDetailsActivity open(ActivityController<MainTabActivity> main) {
		Intent intent = nextStarted();
		main.pause().stop();
		return Robolectric.buildActivity(QiwenDetailsActivity.class, intent).setup().get();
	}

	/**
	 * The page must finish on back; main is then restarted, resumed and idled so that it reloads.
	 */
	private static void back(ActivityController<MainTabActivity> main, QiwenDetailsActivity page) {
		pressBack(page);
		assertTrue(page.isFinishing());
		main.restart().resume();
		idle();
	}

	/**
	 * Sends a down and then an up for the back key.
	 */
	private static void pressBack(QiwenDetailsActivity page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * One click, then the toast text and the background resource must both match.
	 */
	private static void assertSave(QiwenDetailsActivity page, int toast, int icon) {
		View save = page.findViewById(R.id.btn_save);
		save.performClick();
		assertEquals(page.getString(toast), ShadowToast.getTextOfLatestToast());
		assertEquals(icon, shadowOf(save.getBackground()).getCreatedFromResId());
	}
}
