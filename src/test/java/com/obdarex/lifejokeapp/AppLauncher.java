/*
 * Drives the app inside a JUnit method under Robolectric, with background tasks run inline. It
 * sets up MainTabActivity, then for each step in the "steps" system property it acts on the top
 * page, advances the main looper and prints the shown screen as text. A stack of activity
 * controllers tracks the open pages. After each step, settle pushes a controller for a page the
 * app started, or pops a finished one and resumes the page below. print walks the view tree and
 * describes lists, tabs, texts, web pages, the save icon and the picture pager. A shutdown hook
 * reports if the JVM ends before every step has run.
 */
package com.obdarex.lifejokeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdarex.lifejokeapp.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app here, under Robolectric: launches MainTabActivity, does the steps of -Dsteps
 * (separated by ';') and prints what the screen shows after each. Steps: "tab N" (0 to 3),
 * "row N" (tap row N of the list shown; 1 is its first), "scroll N" (row N first), "more",
 * "refresh", "save", "swipe", "back".
 * Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	/**
	 * Radio button ids in tab order. "tab N" indexes this array directly, so N outside 0..3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] TABS = { R.id.rb_comprehensive, R.id.rb_move, R.id.rb_found, R.id.rb_me };
	/**
	 * Controllers of the open pages, with the shown one on top. After the first push, only settle
	 * pushes and pops.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	/**
	 * The toast already printed, compared by identity so that one toast is not printed again after
	 * every later step.
	 */
	private Object lastToast;
	/**
	 * Set only after the last step; the shutdown hook reads it from its own thread, hence
	 * volatile.
	 */
	private volatile boolean done;

	@Test
	public void run() {
		// Runs AsyncTask work on the calling thread as it is executed, so a load finishes within
		// the step that started it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// If the JVM shuts down before the loop sets done, the output ends with this note instead
		// of stopping mid-screen.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			if (!done) {
				System.out.println("\n(the app exited)");
			}
		}));
		screens.push(Robolectric.buildActivity(MainTabActivity.class).setup());
		// Start-up gets three seconds of main-looper time; each later step gets one.
		settle(3);
		print("start");
		// An unset property gives one empty string, which the isEmpty check skips. Steps are
		// trimmed and split on runs of spaces, so "tab 2;  row 1" works.
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.trim().isEmpty()) {
				step(step.trim().split(" +"));
				settle(1);
				print(step.trim());
			}
		}
		done = true;
	}

	/**
	 * screens never empties, because settle pops only while more than one controller remains.
	 */
	private Activity top() {
		return screens.peek().get();
	}

	private void step(String[] words) {
		Activity activity = top();
		// First shown ListView in depth-first order, or null; the row, scroll, more and refresh
		// steps need one to exist.
		ListView list = find(activity.getWindow().getDecorView(), ListView.class);
		switch (words[0]) {
		case "tab":
			activity.findViewById(TABS[Integer.parseInt(words[1])]).performClick();
			break;
		case "row":
			// Steps count rows from 1 and skip headers: with one header view, "row 1" is adapter
			// position 1.
			int position = Integer.parseInt(words[1]) - 1 + list.getHeaderViewsCount();
			View row = scrollTo(list, position);
			// A row with its own click listener handles the click; otherwise the click goes to the
			// list's item click listener with the position and its id.
			if (!row.performClick()) {
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
			break;
		case "scroll":
			// Jumps straight to the row, without the stepwise scrolling of scrollTo.
			list.setSelection(Integer.parseInt(words[1]) - 1 + list.getHeaderViewsCount());
			break;
		case "more":
			// Taps the view at the last adapter position, footers counted.
			scrollTo(list, list.getCount() - 1).performClick();
			break;
		case "refresh":
			// Brings position 0 into view, then sends a down at y=100, moves in 100 px steps to
			// y=600, and an up at 600: a 500 px drag downward.
			scrollTo(list, 0);
			long now = SystemClock.uptimeMillis();
			for (int y = 0; y <= 500; y += 100) {
				int action = y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
				// Every event carries the same down and event time; the list receives them
				// directly, without going through the window.
				list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100 + y, 0));
			}
			list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 600, 0));
			break;
		case "save":
			activity.findViewById(R.id.btn_save).performClick();
			break;
		case "swipe":
			ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
			// Moves one page forward without a drag gesture.
			pager.setCurrentItem(pager.getCurrentItem() + 1);
			break;
		case "back":
			// Down followed by up, like a real key press, so handlers acting on either event see
			// it.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + words[0]);
		}
	}

	/**
	 * Scrolls until position lies between the first and last visible positions, then returns that
	 * row's child view. After 200 tries it gives up, and getChildAt returns null if the row is
	 * still out of view.
	 */
	private View scrollTo(ListView list, int position) {
		// Bounded steps of half a list: rows that change height as their images arrive can't stop it short.
		for (int i = 0; i < 200
				&& (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()); i++) {
			// Half the list's height toward the target each time; an 800 px list moves 400 px per
			// try.
			list.scrollListBy(position > list.getLastVisiblePosition() ? list.getHeight() / 2 : -list.getHeight() / 2);
			// Lets layout and posted work run, so the visible positions are current before the
			// next check.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Runs the main thread for that many seconds; then follows an opened or finished page. */
	private void settle(int seconds) {
		// For example, settle(3) runs 3100 ms of main-looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 100));
		// Takes one started intent per call, so a step that starts two pages follows only the
		// first.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (started != null) {
			// The covered page is paused and stopped, as when another page opens over it.
			screens.peek().pause().stop();
			try {
				// Needs an explicit intent: the class comes from the intent's component name.
				Class<? extends Activity> page = Class.forName(started.getComponent().getClassName())
						.asSubclass(Activity.class);
				screens.push(Robolectric.buildActivity(page, started).setup());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		} else if (top().isFinishing() && screens.size() > 1) {
			screens.pop().pause().stop().destroy();
			// The page below is restarted and resumed, as when returning to it.
			screens.peek().restart().resume();
		}
		// A further 100 ms lets the new or resumed page lay out before print reads it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private void print(String step) {
		// Gives a header such as "> row 2    [BookHealthActivity]".
		StringBuilder out = new StringBuilder("\n> " + step + "    [" + top().getClass().getSimpleName() + "]\n");
		if (ShadowToast.getLatestToast() != lastToast) {
			lastToast = ShadowToast.getLatestToast();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		dump(top().getWindow().getDecorView(), out);
		System.out.print(out);
	}

	/**
	 * Describes shown views depth-first and skips hidden subtrees whole. Branch order matters:
	 * RadioButton is a TextView, so the tab branch has to come before the plain text branch.
	 */
	private void dump(View view, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof ListView) {
			// The no-data and no-network views of a list page cover its list.
			View page = (View) view.getParent();
			// Expects the list's parent to hold both of these views; findViewById would otherwise
			// return null here.
			if (page.findViewById(R.id.nodata).isShown() || page.findViewById(R.id.netexception).isShown()) {
				return;
			}
			ListView list = (ListView) view;
			ListAdapter adapter = list.getAdapter();
			out.append("list, first row shown: ")
					.append(Math.max(1, list.getFirstVisiblePosition() - list.getHeaderViewsCount() + 1)).append('\n');
			// Builds a fresh view for every data row of the adapter, shown or not. The loop starts
			// after the headers and stops before the footers.
			for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
				StringBuilder row = new StringBuilder();
				dumpTexts(adapter.getView(i, null, list), row);
				out.append("  ").append(i - list.getHeaderViewsCount() + 1).append('.').append(row).append('\n');
			}
		} else if (view instanceof RadioButton) {
			RadioButton tab = (RadioButton) view;
			// The highlighted tab is recognised only by its text colour being mediumseagreen.
			boolean on = tab.getCurrentTextColor() == tab.getResources().getColor(R.color.mediumseagreen);
			out.append(on ? "tab [" + tab.getText() + "] highlighted\n" : "tab  " + tab.getText() + "\n");
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			// Texts reach here only when non-empty.
			out.append(((TextView) view).getText()).append('\n');
		} else if (view instanceof WebView) {
			out.append("web page: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
		} else if (view.getId() == R.id.btn_save) {
			// The resource id that the button's background drawable was created from tells saved
			// from unsaved.
			int icon = shadowOf(view.getBackground()).getCreatedFromResId();
			out.append(icon == R.drawable.life_joke_book_save_pressed ? "save icon: saved\n" : "save icon: not saved\n");
		} else if (view instanceof ViewPager) {
			// Gives the picture number counted from 1, for example "picture 2 of 5".
			out.append("picture ").append(((ViewPager) view).getCurrentItem() + 1).append(" of ")
					.append(((ViewPager) view).getAdapter().getCount()).append('\n');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				dump(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/**
	 * Joins every non-empty TextView in the row, depth-first, with " | " and a leading space,
	 * giving for example " Book 1 | Author 1".
	 */
	private static void dumpTexts(View view, StringBuilder out) {
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			out.append(out.length() == 0 ? " " : " | ").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				dumpTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/**
	 * Returns the first shown view of that type depth-first, or null. A matching view that is not
	 * shown is passed over, and its children are still searched.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
