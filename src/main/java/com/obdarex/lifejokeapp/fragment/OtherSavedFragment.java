/*
 * Shows saved items read from a local database in a plain list. Each time the fragment resumes, a
 * background task reads the rows through otherDao while the progress layout is visible. It then
 * either binds a new LifeSelectAdapter with the rows' picture URLs or shows the no-data layout.
 * Tapping the no-data layout runs the same read again. initView, called from onCreateView, must
 * run before the first onResume, because the task uses the dao and layouts it sets.
 */
package com.obdarex.lifejokeapp.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.adapter.LifeSelectAdapter;
import com.obdarex.lifejokeapp.db.OtherDao;
import com.obdarex.lifejokeapp.model.LifeHealthModel;

import java.util.List;

/**
*忘忧录子类别里的收藏 OtherSavedFragment
*@ListView lv_common 列表展示内容
*@LinearLayout showprogressLayout 显示加载动画
*@LinearLayout nodataLayout 显示无数据
*@LifeSelectAdapter adapter 列表展示的自定义Adapter
*@OtherDao otherDao 其他收藏数据库操作对象
 */
public class OtherSavedFragment extends Fragment implements View.OnClickListener{
	private ListView lv_common;
	private LinearLayout showprogressLayout,nodataLayout;
	private LifeSelectAdapter adapter;
	/**
	 * Built in initView with the activity as context and read on the task's background thread in
	 * doInBackground.
	 */
	private OtherDao otherDao;
	public final String TAG="----lyyo----";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.life_joke_booksaved, container, false);
		initView(fragmentView);//初始化组件
		return fragmentView;
	}
	/*
	 * 初始化UI控件
	 */
	private void initView(View view){
		// Created before the layouts are looked up, so it exists by the time onResume starts the
		// first load.
		otherDao = new OtherDao(getActivity());
		lv_common = (ListView) view.findViewById(R.id.listView);
		showprogressLayout = (LinearLayout) view.findViewById(R.id.showprogress);
		nodataLayout = (LinearLayout) view.findViewById(R.id.nodata);
		
		nodataLayout.setOnClickListener(this);	
	}
	/*
	 * 从数据库读取收藏后显示数据
	 */
	private void checknetworkAndshowData(){
		NewsLoadTask task = new NewsLoadTask();
		// Passes "1" as the only parameter, which doInBackground hands unchanged to
		// getMyOtherList.
		task.execute(new String[]{"1"});
	}
	/*
	 * 获取图片路径集合
	 */
	private String[] getImageUrl(List<LifeHealthModel> listItems){
		//获取ListView的图片路径
		String[] images = new String[listItems.size()];
		// Keeps list order, so index i of the returned array belongs to row i of the adapter.
		for(int i=0;i<listItems.size();i++){
			images[i] = listItems.get(i).getPicUrl();
		}
		return images;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here rather than once in onCreateView reads the database again each time the
		// fragment resumes, and a new adapter replaces the old one.
		checknetworkAndshowData();
	}

	/*
	 * （生成器）创建Fragment实例
	 */
	public static OtherSavedFragment newInstance(){
		OtherSavedFragment fragment = new OtherSavedFragment();
		return fragment;
	}
	/*
	 * 控件点击监听
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.netexception:
			checknetworkAndshowData();
			break;
		case R.id.nodata:
			checknetworkAndshowData();
			break;
		}	
	}
	//加载收藏数据的异步任务
	private class NewsLoadTask extends AsyncTask<String, Object, List<LifeHealthModel>>{

		@Override
		protected void onPreExecute() {
			nodataLayout.setVisibility(View.GONE);
			showprogressLayout.setVisibility(View.VISIBLE);
		}
		@Override
		protected List<LifeHealthModel> doInBackground(String... params) {
			// Runs off the main thread; the returned list reaches onPostExecute on the main
			// thread.
			return otherDao.getMyOtherList(params[0]);
		}
		@Override
		protected void onPostExecute(List<LifeHealthModel> listItems) {			
			showprogressLayout.setVisibility(View.GONE);
			// A null result and an empty list are handled the same way and both lead to the
			// no-data layout.
			if(listItems != null && listItems.size() != 0){			
				showprogressLayout.setVisibility(View.GONE);
				adapter = new LifeSelectAdapter(getActivity(),listItems);
				//设置ListView的图片路径
				adapter.setImagesUrl(getImageUrl(listItems));
				lv_common.setAdapter(adapter);
			}else {
				nodataLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
