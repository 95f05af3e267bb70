/*
 * Pins the rules of OtherDao, keyed by url, and BookDao, keyed by id, on the app's database. The
 * rules are the same for both. Saving a list leaves only the list's rows, and a repeated key in it
 * keeps the later item. Lists are read by flag. A single save does not overwrite an existing row.
 * updateMessage reports whether a row matched. Delete removes the row.
 */
package com.obdarex.lifejokeapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.obdarex.lifejokeapp.model.BookModel;
import com.obdarex.lifejokeapp.model.LifeHealthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The rules of the two DAOs over the app's schema. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	/**
	 * A flag of "0" for updateMessage. It is shared by both tests and never changed.
	 */
	private static final ContentValues UNSAVED = new ContentValues();
	static {
		UNSAVED.put("flag", "0");
	}

	@Test
	public void otherDaoKeepsOneRowPerUrl() {
		OtherDao dao = new OtherDao(RuntimeEnvironment.getApplication());
		// Stored on its own first; saving the list below must drop it.
		dao.saveOtherSelect(article("u0", "gone", "1"));
		dao.saveOtherList(Arrays.asList(article("u1", "first", "1"), article("u2", "two", "0"), article("u1", "later", "1")));
		// Only rows with flag "1" are returned; the second "u1" replaced the first.
		List<LifeHealthModel> saved = dao.getMyOtherList("1");
		assertEquals(1, saved.size());
		assertEquals("later", saved.get(0).getTitle());
		assertEquals("two", dao.getMyOtherList("0").get(0).getTitle());
		assertNull(dao.getMySelectOther("u0"));

		// A repeated url is not inserted again.
		dao.saveOtherSelect(article("u2", "again", "0"));
		assertEquals("two", dao.getMySelectOther("u2").getTitle());

		// True only when a row with that url exists.
		assertTrue(dao.updateMessage("u1", UNSAVED));
		assertFalse(dao.updateMessage("unknown", UNSAVED));
		assertEquals("0", dao.getMySelectOther("u1").getFlag());

		// After deletion, neither lookup finds the row.
		dao.deleteOther("u1");
		assertNull(dao.getMySelectOther("u1"));
		assertFalse(dao.isSaveOther("u1"));
	}

	@Test
	public void bookDaoKeepsOneRowPerId() {
		// Same steps as above, with books keyed by id.
		BookDao dao = new BookDao(RuntimeEnvironment.getApplication());
		dao.saveBookSelect(book("0", "gone", "1"));
		dao.saveBookList(Arrays.asList(book("1", "first", "1"), book("2", "two", "0"), book("1", "later", "1")));
		List<BookModel> saved = dao.getMyBookList("1");
		assertEquals(1, saved.size());
		assertEquals("later", saved.get(0).getName());
		assertEquals("two", dao.getMyBookList("0").get(0).getName());
		assertNull(dao.getMySelectBook("0"));

		dao.saveBookSelect(book("2", "again", "0"));
		// "again" does not replace the stored "two".
		assertEquals("two", dao.getMySelectBook("2").getName());

		// True only when a row with that id exists.
		assertTrue(dao.updateMessage("1", UNSAVED));
		assertFalse(dao.updateMessage("unknown", UNSAVED));
		assertEquals("0", dao.getMySelectBook("1").getFlag());

		dao.deleteBook("1");
		assertNull(dao.getMySelectBook("1"));
		assertFalse(dao.isSaveBook("1"));
	}

	/**
	 * Sets only the url, title and flag; the rest stay unset.
	 */
	private static LifeHealthModel article(String url, String title, String flag) {
		LifeHealthModel article = new LifeHealthModel();
		article.setUrl(url);
		article.setTitle(title);
		article.setFlag(flag);
		return article;
	}

	/**
	 * Sets only the id, name and flag; the rest stay unset.
	 */
	private static BookModel book(String id, String name, String flag) {
		BookModel book = new BookModel();
		book.setId(id);
		book.setName(name);
		book.setFlag(flag);
		return book;
	}
}
