/*
 * Exercises the book flow through tab 2 and the book page against server answers. The first test
 * taps a book from the list and builds the page from the intent the app started. It then checks
 * the title, author and chapters, toggles the saved flag in BookDao with its toast and icon, and
 * checks that a destroyed page stores its list position for a new page to restore. The second test
 * checks that saving a book that has no stored row fails and stores nothing.
 */
package com.obdarex.lifejokeapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.AppTest;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.db.BookDao;
import com.obdarex.lifejokeapp.model.BookModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

public class BookHealthActivityTest extends AppTest {

	@Test
	public void aTappedBookOpensItsPageThatTogglesSavingAndKeepsItsPosition() {
		// Three books with ids "1" to "3".
		answers.put("/tngou/book/list", "{\"list\":" + items("{\"id\":\"%1$d\",\"name\":\"Book %1$d\","
				+ "\"author\":\"Author %1$d\",\"summary\":\"Summary %1$d\"}", 1, 3) + "}");
		// Only book 2's contents are answered.
		answers.put("/tngou/book/show?id=2", "{\"list\":" + items("{\"name\":\"Chapter %1$d\"}", 1, 30) + "}");
		MainTabActivity main = startMain();
		main.findViewById(R.id.rb_found).performClick();
		idle();
		ViewGroup pages = (ViewGroup) main.findViewById(R.id.fg_content);
		// The book page is taken as the last child of fg_content, the one the tab added.
		ListView books = (ListView) pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.listView);
		assertEquals(Arrays.asList("Book 1", "Book 2", "Book 3"), rows(books, R.id.title));
		// Position 1 with id 1 is tapped; the intent and DAO checks that follow are all for book
		// "2".
		books.performItemClick(null, 1, 1);
		Intent intent = nextStarted();
		BookDao bookDao = new BookDao(main);
		// Tapping already stores the book, with flag "0".
		assertEquals("0", bookDao.getMySelectBook("2").getFlag());

		ActivityController<BookHealthActivity> controller = Robolectric.buildActivity(BookHealthActivity.class, intent).setup();
		BookHealthActivity page = controller.get();
		assertEquals("Book 2", ((TextView) page.findViewById(R.id.titlsname)).getText().toString());
		assertEquals("Author 2", ((TextView) page.findViewById(R.id.author)).getText().toString());
		ListView contents = (ListView) page.findViewById(R.id.listView);
		assertEquals(numbered("Chapter ", 1, 30), rows(contents, R.id.title));

		// Each save click flips the flag, 0 to 1 and back to 0, with the matching toast and icon.
		assertSave(page, R.string.savesuccess, R.drawable.life_joke_book_save_pressed);
		assertEquals("1", bookDao.getMySelectBook("2").getFlag());
		assertSave(page, R.string.cancelsavesuccess, R.drawable.life_joke_book_save);
		assertEquals("0", bookDao.getMySelectBook("2").getFlag());

		// Row 12 is put at the top, and a layout pass makes it the first visible row before the
		// page is destroyed.
		contents.setSelection(12);
		layout();
		controller.pause().stop().destroy();
		// Destroying the page stores the position as the string "12".
		assertEquals("12", bookDao.getMySelectBook("2").getPosition());
		// A new page from the same intent restores that position.
		page = Robolectric.buildActivity(BookHealthActivity.class, intent).setup().get();
		layout();
		assertEquals(12, ((ListView) page.findViewById(R.id.listView)).getFirstVisiblePosition());
	}

	@Test
	public void savingABookWithNoStoredRowFailsAndStoresNothing() {
		BookModel book = new BookModel();
		book.setId("7");
		BookHealthActivity page = Robolectric.buildActivity(BookHealthActivity.class,
				new Intent().putExtra("model", book)).setup().get();
		page.findViewById(R.id.btn_save).performClick();
		assertEquals(page.getString(R.string.savefail), ShadowToast.getTextOfLatestToast());
		assertNull(new BookDao(page).getMySelectBook("7"));
	}

	/**
	 * Moves the main looper 100 ms on, so that posted work and layout passes run.
	 */
	private static void layout() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static void assertSave(BookHealthActivity page, int toast, int icon) {
		View save = page.findViewById(R.id.btn_save);
		save.performClick();
		assertEquals(page.getString(toast), ShadowToast.getTextOfLatestToast());
		assertEquals(icon, shadowOf(save.getBackground()).getCreatedFromResId());
	}
}
