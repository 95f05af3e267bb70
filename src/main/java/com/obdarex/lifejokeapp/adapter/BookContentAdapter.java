/*
 * Adapter used both for the book list and for a book's content entries. It binds each BookModel
 * into a recycled row. It keeps the list it was given, so callers can read the models back through
 * getBookList.
 */
package com.obdarex.lifejokeapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.model.BookModel;

import java.util.List;

/**
 * One row per book, or per content entry of a book: its name, author and summary.
 */
public class BookContentAdapter extends ArrayAdapter<BookModel> {

	private List<BookModel> list;

	public BookContentAdapter(Context context, List<BookModel> list) {
		// Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
		// default view is never used.
		super(context, 0, list);
		this.list = list;
	}

	public List<BookModel> getBookList() {
		return list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is no recycled view. All three text fields are set on
		// every call, so a reused row never shows the previous item's text.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.life_joke_book_content_item, parent, false);
		}
		BookModel model = getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(model.getName());
		((TextView) convertView.findViewById(R.id.names)).setText(model.getAuthor());
		((TextView) convertView.findViewById(R.id.description)).setText(model.getSummary());
		return convertView;
	}
}
