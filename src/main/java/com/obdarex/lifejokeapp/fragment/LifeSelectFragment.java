package com.obdarex.lifejokeapp.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.adapter.LifeSelectAdapter;
import com.obdarex.lifejokeapp.control.HttpManagerUtil;
import com.obdarex.lifejokeapp.control.NetworkDetector;
import com.obdarex.lifejokeapp.control.ToastUtil;
import com.obdarex.lifejokeapp.model.LifeHealthModel;
import com.obdarex.lifejokeapp.view.XListView;

import java.util.List;

/**
*忘忧录子类别里的精选 LifeSelectFragment
*@XListView lv_common 列表展示内容 使用了XListView
*@LinearLayout showprogressLayout 显示加载动画
*@LinearLayout netexceptionLayout 显示网络异常
*@LinearLayout nodataLayout 显示服务器数据异常
*@List<LifeHealthModel> newsInfors 加载的所有数据
*@LifeSelectAdapter adapter 列表展示的自定义Adapter
*@boolean network 记录手机的当前网络状态
*@int num 每次加载的数据数
*@int page 分页功能：当前页数默认为1，滑动到底部再加载更多会自增1
*@int operation_type 分页功能：判断是第一次加载，加载更多还是下来刷新
 */
public class LifeSelectFragment extends Fragment implements XListView.IXListViewListener,View.OnClickListener{
	private XListView lv_common;
	private LinearLayout showprogressLayout,netexceptionLayout,nodataLayout;
	private List<LifeHealthModel> newsInfors;
	private LifeSelectAdapter adapter;
	private boolean network = false;
	public final String TAG="----lyyo----";
	private int operation_type = -1;//分页加载	
	private int num=10,page=1;//分页功能
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.life_joke_lifeselect, container, false);
		initView(fragmentView);//初始化组件
		checknetworkAndshowData();//数据展示
		return fragmentView;
	}
	/*
	 * 初始化UI控件
	 */
	private void initView(View view){
		lv_common = (XListView) view.findViewById(R.id.listView);
		showprogressLayout = (LinearLayout) view.findViewById(R.id.showprogress);
		netexceptionLayout = (LinearLayout) view.findViewById(R.id.netexception);
		nodataLayout = (LinearLayout) view.findViewById(R.id.nodata);
		operation_type = 0;
		
		initXListView();//初始化分页加载组件
		netexceptionLayout.setOnClickListener(this);
		nodataLayout.setOnClickListener(this);	
	}
	/*
	 * 初始化XListView相关
	 */
	private void initXListView(){
		lv_common.setPullLoadEnable(true);//设置加载更多可见
		lv_common.setPullRefreshEnable(true);//设置刷新可见
		lv_common.setXListViewListener(this);//设置刷新事件接口
	}
	/*
	 * 检查网络后显示数据
	 */
	private void checknetworkAndshowData(){
		network = NetworkDetector.detect(getActivity());
		if(network){
			NewsLoadTask task = new NewsLoadTask();
			// Parameters are read back by index in doInBackground, so the order is URL, page, num,
			// key. PicJokeOneFragment sends num before page.
			task.execute(new String[]{"http://apis.baidu.com/txapi/weixin/wxhot",page+"",num+"","YOUR_BAIDU_API_KEY"});
		}else{
			// When offline no task starts and only the network-error view is shown; tapping it
			// runs this check again.
			netexceptionLayout.setVisibility(View.VISIBLE);
		}
	}
	/*
	 * 获取图片路径集合
	 */
	private String[] getImageUrl(List<LifeHealthModel> listItems){
		//获取ListView的图片路径
		String[] images = new String[listItems.size()];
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
	}
	// 分页功能：停止刷新
	private void onLoad() {
		lv_common.stopRefresh();//停止刷新
		lv_common.stopLoadMore();//停止更多加载
		// getActivity() is null once the fragment is detached, so the refresh-time text is set
		// only while attached.
		if(getActivity()!=null)
		lv_common.setRefreshTime(getActivity().getResources().getString(R.string.ganggangstr));//设置刷新时间文字
	}
	/*
	 *下拉刷新时的相关操作 
	 */
	@Override
	public void onRefresh() {
		Log.i(TAG, "刷新最新");
		//初始化加载数和加载页数
		num=10;
		page=1;
		operation_type=2;//设置目前的加载方式
		checknetworkAndshowData();
		onLoad();
	}
	/*
	 *上拉加载更多时的相关操作 
	 */
	@Override
	public void onLoadMore() {  
		Log.i(TAG, "加载更多");
		// Load-more advances the page and keeps num at 10, e.g. page 2 asks for items 11-20.
		// Refresh resets both.
		page++;
		operation_type=1;//设置目前的加载方式
		checknetworkAndshowData();
		onLoad();
	}
	/*
	 * （生成器）创建Fragment实例
	 */
	public static LifeSelectFragment newInstance(){
		LifeSelectFragment fragment = new LifeSelectFragment();
		return fragment;
	}
	/*
	 * 控件点击监听
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Both retry views rerun the check with the current page, num and operation_type.
		switch(v.getId()){
		case R.id.netexception:
			checknetworkAndshowData();
			break;
		case R.id.nodata:
			checknetworkAndshowData();
			break;
		}	
	}
	//加载精选数据的异步任务
	private class NewsLoadTask extends AsyncTask<String, Object, List<LifeHealthModel>>{

		@Override
		protected void onPreExecute() {
			// The no-data and error views are hidden first so that only the progress view shows
			// during the request.
			nodataLayout.setVisibility(View.GONE);
			showprogressLayout.setVisibility(View.VISIBLE);
			netexceptionLayout.setVisibility(View.GONE);
		}
		@Override
		protected List<LifeHealthModel> doInBackground(String... params) {
			return HttpManagerUtil.requestWeixin(params[0], params[1], params[2], params[3]);
		}
		@Override
		protected void onPostExecute(List<LifeHealthModel> listItems) {			
			showprogressLayout.setVisibility(View.GONE);
			// Null and empty results are treated the same.
			if(listItems != null && listItems.size() != 0){			
				//判断是刷新最新/加载更多，保存下来/覆盖
				if(operation_type == 0 || operation_type == 2){
					// First load (0) and refresh (2) replace the whole list. Load-more (1) appends
					// to it.
					newsInfors = listItems;
				}else if(operation_type == 1 && newsInfors!=null){
					// Appending needs a list from an earlier load. If there is none, the batch is
					// dropped and nothing below is shown.
					newsInfors.addAll(newsInfors.size(), listItems);					
					// A batch shorter than 10 is taken as the last page.
					if(listItems.size()<10)
						ToastUtil.show(getActivity(), R.string.nodatashow);//弹出Toast提示
				}
				
				if(getActivity()!=null&&newsInfors!=null&&newsInfors.size()!=0){
					// The adapter is rebuilt over the full list every time, so the image URLs are
					// recomputed for all items.
					adapter = new LifeSelectAdapter(getActivity(),newsInfors);
					//设置ListView的图片路径
					adapter.setImagesUrl(getImageUrl(newsInfors));
					lv_common.setAdapter(adapter);
					//设置选中的Item位置					
					lv_common.setSelection(newsInfors.size() - listItems.size());
					}
			}else if(operation_type == 1 || operation_type ==2){
				// A failed refresh or load-more keeps the current list and only shows a toast. A
				// failed load-more steps the page back, so the next one asks for it again. Only the
				// first load switches to the no-data view.
				if(operation_type == 1)
					page--;
				ToastUtil.show(getActivity(), R.string.nodatashow);//弹出Toast提示
			}else{
				nodataLayout.setVisibility(View.VISIBLE);
			}
		}
	}



	


}
