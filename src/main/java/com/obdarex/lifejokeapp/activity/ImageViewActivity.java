/*
 * Full-screen picture viewer. onCreate reads three extras and builds a pager whose adapter
 * inflates one page per url. Each page loads its picture through the shared ImageLoader. A
 * page-change listener keeps the title bar in step with the selected page. The url and title
 * arrays are read with the same index, so they must be equally long, and position must be a valid
 * index into both.
 */
package com.obdarex.lifejokeapp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obdarex.lifejokeapp.R;

/**
 * Shows the pictures of the "imageUrls" extra in a pager, starting at "position", with the current
 * picture's title from "imageTitles" in the title bar.
 */
public class ImageViewActivity extends BaseActivity implements View.OnClickListener {

	private String[] imageUrls;
	private String[] imageTitles;
	private TextView titlsnameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_joke_imageview);
		Bundle bundle = getIntent().getExtras();
		int position = bundle.getInt("position");
		imageUrls = bundle.getStringArray("imageUrls");
		imageTitles = bundle.getStringArray("imageTitles");
		titlsnameView = (TextView) findViewById(R.id.titlsname);
		// Set directly because for position 0 the pager already sits on that page and sends no
		// selection event.
		titlsnameView.setText(imageTitles[position]);
		findViewById(R.id.btn_title_back).setOnClickListener(this);
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new ImagePagerAdapter());
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				titlsnameView.setText(imageTitles[position]);
			}
		});
		// Called after the listener is set, so a jump to a nonzero position also updates the title
		// through onPageSelected.
		pager.setCurrentItem(position);
	}

	@Override
	public void onClick(View v) {
		// Only the back button listens.
		finish();
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The url array alone sets the page count, and imageTitles is read at the same
			// positions.
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity check is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View item = getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
			// The spinner is hidden on both success and failure, so a bad url leaves an empty page
			// rather than a spinner that never stops.
			final View loading = item.findViewById(R.id.loading);
			ImageLoader.getInstance().displayImage(imageUrls[position], (ImageView) item.findViewById(R.id.image),
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							loading.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							loading.setVisibility(View.GONE);
						}
					});
			container.addView(item);
			return item;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The key is the view that instantiateItem added, so it can be removed directly.
			container.removeView((View) object);
		}
	}
}
