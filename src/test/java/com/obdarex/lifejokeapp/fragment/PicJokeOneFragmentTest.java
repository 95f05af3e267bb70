package com.obdarex.lifejokeapp.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.AppTest;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.activity.ImageViewActivity;
import com.obdarex.lifejokeapp.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class PicJokeOneFragmentTest extends AppTest {

	@Test
	public void aTappedPictureOpensTheViewerThatMovesToTheOthers() {
		answers.put("/341-2", "{\"showapi_res_body\":{\"contentlist\":"
				+ items("{\"title\":\"Picture %1$d\",\"img\":\"http://example.com/p%1$d.png\"}", 1, 10) + "}}");
		MainTabActivity activity = startMain();
		activity.findViewById(R.id.rb_move).performClick();
		idle();
		ListView list = (ListView) activity.findViewById(R.id.joke_tv_pic).findViewById(R.id.listView);
		assertEquals(numbered("Picture ", 1, 10), rows(list, R.id.newTv));

		// Position 2 is the second row: the header takes position 0.
		list.performItemClick(null, 2, 2);
		Intent intent = nextStarted();
		assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));
		assertEquals(numbered("Picture ", 1, 10), Arrays.asList(intent.getStringArrayExtra("imageTitles")));
		String[] urls = intent.getStringArrayExtra("imageUrls");
		assertEquals(10, urls.length);
		assertEquals("http://example.com/p10.png", urls[9]);

		ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
		TextView title = (TextView) viewer.findViewById(R.id.titlsname);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Picture 2", title.getText().toString());
		pager.setCurrentItem(2);
		assertEquals("Picture 3", title.getText().toString());
	}
}
