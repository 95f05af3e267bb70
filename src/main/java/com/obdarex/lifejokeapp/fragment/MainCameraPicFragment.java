/*
 * Book tab. When its view is created it checks the network and, if online, runs BookListTask. The
 * task shows a progress view, fetches the list in the background through HttpManagerUtil, and then
 * either fills the list or shows the no-data view. When offline only the network-error view is
 * shown, and tapping it or the no-data view repeats the same check. An item tap stores the book in
 * BookDao if needed, then opens BookHealthActivity with the model.
 */
package com.obdarex.lifejokeapp.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.activity.BookHealthActivity;
import com.obdarex.lifejokeapp.adapter.BookContentAdapter;
import com.obdarex.lifejokeapp.control.HttpManagerUtil;
import com.obdarex.lifejokeapp.control.NetworkDetector;
import com.obdarex.lifejokeapp.db.BookDao;
import com.obdarex.lifejokeapp.model.BookModel;

import java.util.List;

/**
 * Tab 2: the list of books. Tapping a book stores it unsaved (flag "0") when it is not stored yet,
 * so the book page can toggle it and keep its position, then opens it.
 */
public class MainCameraPicFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView listView;
	private LinearLayout showprogressLayout, netexceptionLayout, nodataLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.life_joke_camera_picture, container, false);
		listView = (ListView) fragmentView.findViewById(R.id.listView);
		showprogressLayout = (LinearLayout) fragmentView.findViewById(R.id.showprogress);
		netexceptionLayout = (LinearLayout) fragmentView.findViewById(R.id.netexception);
		nodataLayout = (LinearLayout) fragmentView.findViewById(R.id.nodata);
		listView.setOnItemClickListener(this);
		netexceptionLayout.setOnClickListener(this);
		nodataLayout.setOnClickListener(this);
		// Runs every time the view is created, so coming back to the tab after its view was
		// destroyed fetches the list again.
		checknetworkAndshowData();
		return fragmentView;
	}

	private void checknetworkAndshowData() {
		if (NetworkDetector.detect(getActivity())) {
			// parameters: request url, api key
			new BookListTask().execute("http://apis.baidu.com/tngou/book/list", "YOUR_API_KEY");
		} else {
			// Offline, no request is sent and the list keeps whatever adapter it had before.
			netexceptionLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Both retry views run the check again.
		checknetworkAndshowData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition takes the ListView position directly, so the right item is found even
		// if header views are added.
		BookModel book = (BookModel) parent.getItemAtPosition(position);
		BookDao bookDao = new BookDao(getActivity());
		// The book id is the stored row's unique key. A book that is already stored keeps its flag
		// and saved position.
		if (!bookDao.isSaveBook(book.getId())) {
			book.setFlag("0");
			bookDao.saveBookSelect(book);
		}
		Intent intent = new Intent(getActivity(), BookHealthActivity.class);
		// The whole model, flag included, travels as a Serializable extra.
		intent.putExtra("model", book);
		startActivity(intent);
	}

	private class BookListTask extends AsyncTask<String, Object, List<BookModel>> {

		@Override
		protected void onPreExecute() {
			// Both error views are cleared first, so a retry from either one starts from the same
			// clean state.
			nodataLayout.setVisibility(View.GONE);
			netexceptionLayout.setVisibility(View.GONE);
			showprogressLayout.setVisibility(View.VISIBLE);
		}

		@Override
		protected List<BookModel> doInBackground(String... params) {
			// params[0] is the url and params[1] the api key, in the order that execute passes
			// them.
			return HttpManagerUtil.requestBookList(params[0], params[1]);
		}

		@Override
		protected void onPostExecute(List<BookModel> listItems) {
			showprogressLayout.setVisibility(View.GONE);
			// Null and empty results both show the no-data view.
			if (listItems == null || listItems.size() == 0) {
				nodataLayout.setVisibility(View.VISIBLE);
			} else {
				// Each successful load sets a new adapter, replacing any earlier list.
				listView.setAdapter(new BookContentAdapter(getActivity(), listItems));
			}
		}
	}
}
