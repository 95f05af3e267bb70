/*
 * Shows one book's details, loads its chapter list over the network and lets the user toggle a
 * stored saved flag for it. The book arrives as a serialized BookModel under the "model" extra,
 * and its id keys the request and every BookDao lookup. onCreate runs its setup in a fixed order,
 * then starts a GetBookContentTask. When the task finishes it fills the list and scrolls to the
 * position stored for the book. onDestroy writes the first visible row back, so the next visit
 * opens at the same place.
 */
package com.obdarex.lifejokeapp.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.adapter.BookContentAdapter;
import com.obdarex.lifejokeapp.control.HttpManagerUtil;
import com.obdarex.lifejokeapp.control.NetworkDetector;
import com.obdarex.lifejokeapp.control.ToastUtil;
import com.obdarex.lifejokeapp.db.BookDao;
import com.obdarex.lifejokeapp.model.BookModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class BookHealthActivity extends BaseActivity implements View.OnClickListener {

	private Intent intent;
	private Bundle bundle;
	private LinearLayout netexceptionLayout;
	private LinearLayout nodataLayout;
	private LinearLayout showprogressLayout;
	private Button btn_title_backBtn;
	private ImageView btn_saveBtn;
	private TextView titlsnameView;
	private TextView booknameView;
	private TextView authorView;
	private TextView timeView;
	private TextView summaryView;
	private ImageView picView;
	private ListView listView;
	private BookContentAdapter adapter;
	private BookModel model;
	private BookDao bookDao;
	private String id;
	private String flag;
	private boolean network = false;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_joke_book_health_details);
		// The options must exist before initView starts the cover load, and initIntent must run
		// before initView, which reads model's fields.
		initImageLoad();
		initIntent();
		initView();
		restoreSaveBook();
		execute();
	}

	/**
	 * Creates bookDao, so restoreSaveBook and every later DAO call must run after this method.
	 */
	private void initView() {
		bookDao = new BookDao(this);
		btn_title_backBtn = (Button) findViewById(R.id.btn_title_back);
		titlsnameView = (TextView) findViewById(R.id.titlsname);
		booknameView = (TextView) findViewById(R.id.bookname);
		authorView = (TextView) findViewById(R.id.author);
		timeView = (TextView) findViewById(R.id.time);
		summaryView = (TextView) findViewById(R.id.summary);
		picView = (ImageView) findViewById(R.id.picview);
		listView = (ListView) findViewById(R.id.listView);
		netexceptionLayout = (LinearLayout) findViewById(R.id.netexception);
		nodataLayout = (LinearLayout) findViewById(R.id.nodata);
		showprogressLayout = (LinearLayout) findViewById(R.id.showprogress);
		btn_saveBtn = (ImageView) findViewById(R.id.btn_save);
		btn_title_backBtn.setOnClickListener(this);
		netexceptionLayout.setOnClickListener(this);
		nodataLayout.setOnClickListener(this);
		btn_saveBtn.setOnClickListener(this);
		titlsnameView.setText(model.getName());
		booknameView.setText(model.getName());
		authorView.setText(model.getAuthor());
		timeView.setText(model.getTime());
		summaryView.setText(model.getSummary());

		// The cover loads asynchronously using the options built in initImageLoad: an empty URI
		// shows ic_empty and a failed load shows ic_error. Only completion is handled here, by
		// setting the bitmap on the view.
		ImageLoader.getInstance().displayImage(model.getImg(), picView,
				options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						picView.setImageBitmap(loadedImage);
					}
				});
	}

	/**
	 * With no stored row for this id the button keeps its layout background; otherwise flag "1"
	 * shows the pressed icon and any other value the plain one.
	 */
	private void restoreSaveBook() {
		BookModel book = bookDao.getMySelectBook(model.getId());
		if (book != null) {
			flag = book.getFlag();
			if (!TextUtils.isEmpty(flag) && "1".equals(flag)) {
				btn_saveBtn
						.setBackgroundResource(R.drawable.life_joke_book_save_pressed);
			} else {
				btn_saveBtn
						.setBackgroundResource(R.drawable.life_joke_book_save);
			}
		}
	}

	/**
	 * Parses the stored position as a list index and scrolls so that row sits at the current first
	 * child's top offset. Right after setAdapter no child may be laid out yet, so the offset falls
	 * back to 0; a stored "12" then puts row 12 at the top of the list.
	 */
	private void restorePosition() {
		BookModel book = bookDao.getMySelectBook(model.getId());
		if (book != null) {
			String position = book.getPosition();
			if (!TextUtils.isEmpty(position)) {
				int p = Integer.parseInt(position);
				View v = listView.getChildAt(0);
				int top = (v == null) ? 0 : v.getTop();
				listView.setSelectionFromTop(p, top);
			}
		}
	}

	/**
	 * RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4. Images are scaled to the exact view
	 * size, cached on disk and faded in over 300 ms.
	 */
	private void initImageLoad() {
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading()
				.cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	/**
	 * Without extras, model and id stay null.
	 */
	private void initIntent() {
		intent = getIntent();
		if (intent != null) {
			bundle = intent.getExtras();
			if (bundle != null) {
				model = (BookModel) bundle.getSerializable("model");
				id = model.getId();
			}
		}
	}

	/**
	 * Checks connectivity on every call, including the retries started by tapping the error
	 * layouts. With no network it shows a toast and the tappable network-error layout.
	 */
	private void execute() {
		network = NetworkDetector.detect(this);
		if (network) {
			GetBookContentTask task = new GetBookContentTask();
			// parameters: request url, book id, api key
			task.execute("http://apis.baidu.com/tngou/book/show", id, "YOUR_API_KEY");
		} else {
			ToastUtil.show(this, R.string.netexception);
			netexceptionLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * restorePosition runs only after the adapter is set, because selecting a row needs the list
	 * to hold rows.
	 */
	private void setAdapter(List<BookModel> listItems) {
		adapter = new BookContentAdapter(this, listItems);
		listView.setAdapter(adapter);
		restorePosition();
	}

	/**
	 * Writes the position only when the list has rows, so a failed or empty load never overwrites
	 * the stored position. A first visible index of 7 is stored as the string "7" under this
	 * book's id.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null && adapter.getBookList() != null
				&& adapter.getBookList().size() != 0) {
			int index = listView.getFirstVisiblePosition();
			model.setPosition(index + "");
			ContentValues cv = new ContentValues();
			cv.put("position", model.getPosition());
			bookDao.updateMessage(model.getId(), cv);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Re-reads the row on every tap, so the toggle follows the stored flag. Flag "1" writes "0",
	 * and anything else writes "1". The image URL is written alongside. On success the icon shows
	 * the new state; on failure it keeps the old one. With no stored row nothing is written and
	 * the save fails.
	 */
	private void saveBook() {
		BookModel book = bookDao.getMySelectBook(model.getId());
		if (book == null) {
			ToastUtil.show(this, R.string.savefail);
			return;
		}
		flag = book.getFlag();
		if ("1".equals(flag)) {
			book.setFlag("0");
			ContentValues cv = new ContentValues();
			cv.put("flag", book.getFlag());
			cv.put("img", model.getImg());
			if (bookDao.updateMessage(book.getId(), cv)) {
				ToastUtil.show(this, R.string.cancelsavesuccess);
				btn_saveBtn
						.setBackgroundResource(R.drawable.life_joke_book_save);
			} else {
				ToastUtil.show(this, R.string.cancelsavefail);
				btn_saveBtn
						.setBackgroundResource(R.drawable.life_joke_book_save_pressed);
			}
		} else {
			book.setFlag("1");
			ContentValues cv = new ContentValues();
			cv.put("flag", book.getFlag());
			cv.put("img", model.getImg());
			if (bookDao.updateMessage(book.getId(), cv)) {
				ToastUtil.show(this, R.string.savesuccess);
				btn_saveBtn
						.setBackgroundResource(R.drawable.life_joke_book_save_pressed);
			} else {
				btn_saveBtn
						.setBackgroundResource(R.drawable.life_joke_book_save);
				ToastUtil.show(this, R.string.savefail);
			}
		}
	}

	/**
	 * The network-error and no-data layouts both retry the load through execute.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_title_back:
			finish();
			break;
		case R.id.btn_save:
			saveBook();
			break;
		case R.id.netexception:
			execute();
			break;
		case R.id.nodata:
			execute();
			break;
		default:
			break;
		}
	}

	/**
	 * Takes three string parameters in the order request URL, book id, key; the request runs off
	 * the main thread and yields a list or null.
	 */
	private class GetBookContentTask extends
			AsyncTask<String, Object, List<BookModel>> {
		@Override
		protected List<BookModel> doInBackground(String... params) {
			return HttpManagerUtil.requestBookContent(params[0], params[1],
					params[2]);
		}

		@Override
		protected void onPostExecute(List<BookModel> listItems) {
			// The spinner is hidden before branching, so it disappears whether the load succeeded
			// or not.
			showprogressLayout.setVisibility(View.GONE);
			if (listItems == null || listItems.size() == 0) {
				nodataLayout.setVisibility(View.VISIBLE);
			} else {
				setAdapter(listItems);
			}
		}

		/**
		 * Hides both error layouts, so a retry clears whichever failure view was showing.
		 */
		@Override
		protected void onPreExecute() {
			showprogressLayout.setVisibility(View.VISIBLE);
			netexceptionLayout.setVisibility(View.GONE);
			nodataLayout.setVisibility(View.GONE);
		}
	}

}
