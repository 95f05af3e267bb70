/*
 * ListView whose touch handling drives two gestures. While the first row is visible, a downward
 * drag grows the header. While the last row is visible, an upward drag is counted in mPulledUp. On
 * release the header either settles at its natural height and calls onRefresh or collapses, and a
 * large enough pull-up calls onLoadMore. mPullRefreshing and mPullLoading stay set until the owner
 * calls stopRefresh or stopLoadMore, which blocks repeated requests. A listener has to be set
 * before the user can pull or tap the footer.
 */
package com.obdarex.lifejokeapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.R;

/**
 * A ListView with pull-down refresh and load more. The header is the list's header view, so list
 * positions start at 1. Pulling down from the top further than the header's height and releasing
 * calls onRefresh(); tapping the footer, or pulling up at the list's end, calls onLoadMore().
 */
public class XListView extends ListView {

	/** The header follows the finger at this fraction, so a pull feels heavier than a scroll. */
	private static final float PULL_RATIO = 1.8f;
	/** Pixels pulled up at the list's end that load more on release. */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means there is no previous y yet. It is reset on every release, so the next gesture
	 * starts fresh.
	 */
	private float mLastY = -1;
	/**
	 * Upward distance, in pixels, gathered during the current gesture. It never goes below 0.
	 */
	private float mPulledUp;
	private IXListViewListener mListViewListener;

	private View mHeaderContent;
	/**
	 * The release threshold for refreshing, and the height the header settles to while a refresh
	 * runs.
	 */
	private int mHeaderViewHeight;
	private TextView mHeaderHintView;
	private TextView mHeaderTimeView;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing;

	private View mFooterContent;
	private TextView mFooterHintView;
	private boolean mEnablePullLoad = true;
	private boolean mPullLoading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		// Read from the layout params rather than measured, so the layout has to give this view a
		// fixed height.
		mHeaderViewHeight = header.findViewById(R.id.xlistview_header_text).getLayoutParams().height;
		mHeaderHintView = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTimeView = (TextView) header.findViewById(R.id.xlistview_header_time);
		// Neither header nor footer is a selectable item, so item clicks only come from rows.
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterHintView = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer comes last, and both header and footer count in getCount, so the last
		// position is the footer.
		addFooterView(footer, null, false);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Only the content is hidden, so the footer row stays in the list and positions do not
		// shift when loading is switched off.
		mFooterContent.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			// The header collapses only while a refresh is running. A call without one leaves the
			// header untouched.
			setHeaderHeight(0);
			mHeaderHintView.setText(R.string.xlistview_header_hint_normal);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterHintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTimeView.setText(time);
	}

	private int getHeaderHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		lp.height = height;
		mHeaderContent.setLayoutParams(lp);
	}

	private void startLoadMore() {
		// Both the footer tap and a pull-up release end here, and the loading flag blocks a second
		// call until stopLoadMore.
		if (mEnablePullLoad && !mPullLoading) {
			mPullLoading = true;
			mFooterHintView.setText(R.string.xlistview_header_hint_loading);
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A row that takes the down event leaves this list only the moves.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The delta is measured from the previous event, not from the down point. For example,
			// y 100 then 118 gives 18, and the header grows by 18 / 1.8 = 10 px.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Once the header has height it keeps following upward moves too, so dragging back up
			// shrinks it, and Math.max keeps it from going below 0.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(Math.max(0, (int) (getHeaderHeight() + deltaY / PULL_RATIO)));
				// The hint switches to ready once the header passes its natural height, the same
				// test the release uses.
				mHeaderHintView.setText(getHeaderHeight() > mHeaderViewHeight
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
			} else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
					&& (mPulledUp > 0 || deltaY < 0)) {
				// An upward move has a negative delta, so subtracting it adds to the pull. For
				// example, moves of -30 and -25 give 55, which is past the threshold of 50.
				mPulledUp = Math.max(0, mPulledUp - deltaY);
				mFooterHintView.setText(mPulledUp > PULL_LOAD_MORE_DELTA
						? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			// Every action other than down and move counts as a release.
			mLastY = -1;
			// For example, with a natural height of 60, a release at 75 starts a refresh and the
			// header snaps back to 60, while a release at 45 collapses it to 0.
			if (getHeaderHeight() > mHeaderViewHeight) {
				mPullRefreshing = true;
				setHeaderHeight(mHeaderViewHeight);
				mHeaderHintView.setText(R.string.xlistview_header_hint_loading);
				mListViewListener.onRefresh();
			} else if (!mPullRefreshing) {
				setHeaderHeight(0);
			}
			if (mPulledUp > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			} else if (!mPullLoading) {
				mFooterHintView.setText(R.string.xlistview_footer_hint_normal);
			}
			// Reset, so the next gesture counts from zero.
			mPulledUp = 0;
			break;
		}
		// The superclass still receives every event, so the list scrolls as usual alongside the
		// pull.
		return super.onTouchEvent(ev);
	}

	/**
	 * Told when the list is pulled down to refresh or asked to load more.
	 */
	public interface IXListViewListener {
		/**
		 * Called from the touch release. The owner has to call stopRefresh afterwards, or the
		 * header stays open and further pulls are ignored.
		 */
		void onRefresh();

		/**
		 * Called from a footer tap or a pull-up release. The owner has to call stopLoadMore
		 * afterwards, or no further load starts.
		 */
		void onLoadMore();
	}
}
