/*
 * Shows a paged list of picture jokes fetched over HTTP in an XListView with pull-to-refresh and
 * load-more. The first load, both gestures and taps on the retry layouts all go through
 * checknetworkAndshowData. That method either starts a ReadHttpGet task with page size, page
 * number and a timestamp, or shows the network-error layout. The fields operation_type, page and
 * num are shared between the gesture handlers and the task, and operation_type (0 first load, 1
 * load more, 2 refresh) tells onPostExecute whether to replace or append. Tapping a row opens
 * ImageViewActivity with every loaded image URL and title.
 */
package com.obdarex.lifejokeapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.activity.ImageViewActivity;
import com.obdarex.lifejokeapp.adapter.PicJokeOneAdapter;
import com.obdarex.lifejokeapp.control.HttpManagerUtil;
import com.obdarex.lifejokeapp.control.NetworkDetector;
import com.obdarex.lifejokeapp.control.ToastUtil;
import com.obdarex.lifejokeapp.model.PicJokeModel;
import com.obdarex.lifejokeapp.view.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 
 * @ClassName PicJokeOneFragment(笑图-搞笑图片)
 * @Description 关于笑图解析  笑图-搞笑图片
 *
 */
public class PicJokeOneFragment extends Fragment implements XListView.IXListViewListener,View.OnClickListener {
	private XListView xlistView;
	private LinearLayout showprogressLayout,netexceptionLayout,nodataLayout;
	private PicJokeOneAdapter adapter;
	/**
	 * All rows loaded so far: replaced on the first load and on refresh, extended on load-more,
	 * and read again on each item click.
	 */
	private List<PicJokeModel> newsInfors;
	private int num=10,page=1;//分页功能
	private View parentView;
	private boolean network = false;
	/**
	 * Stays -1 only until initView sets it to 0.
	 */
	private int operation_type=-1;//分页加载
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.news_center_frg, container, false);
		initView();//初始化组件
		addListener();
		// The first request uses page 1, size 10 and operation_type 0, which initView has just
		// set.
		checknetworkAndshowData();
		return parentView;
	}
	
	/*
	 * 初始化UI控件
	 */
	private void initView(){
		xlistView = (XListView) parentView.findViewById(R.id.listView);
		showprogressLayout = (LinearLayout) parentView.findViewById(R.id.showprogress);
		netexceptionLayout = (LinearLayout) parentView.findViewById(R.id.netexception);
		nodataLayout = (LinearLayout) parentView.findViewById(R.id.nodata);
		// Must be set before onCreateView calls checknetworkAndshowData, or onPostExecute would
		// not treat the first result as a replacement.
		operation_type = 0;
		xlistView.setPullRefreshEnable(true);//设置刷新可见
		xlistView.setPullLoadEnable(true);//设置加载更多可见
		xlistView.setXListViewListener(this);//设置刷新事件接口
		netexceptionLayout.setOnClickListener(this);
		nodataLayout.setOnClickListener(this);	
		Log.v("---lyyo---", page+"");
		Log.v("---lyyo---", num+"");
	}
	
	/*
	 * ListView的点击事件的实现
	 */
	private void addListener(){
		xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//打开图片浏览页，传入点击项和所有图片
				//在fragment里面启动activity
				Intent mIntent = new Intent(getActivity(),ImageViewActivity.class);
				Bundle bundle = new Bundle(); 
				// Subtracts one from the list position, so a tap at position 1 opens index 0 of
				// the arrays below.
				bundle.putInt("position", position-1);//设置图片点击项
				// Both arrays are built from newsInfors at click time, so they cover every page
				// appended so far.
				bundle.putStringArray("imageUrls", getImageUrl(newsInfors));
				bundle.putStringArray("imageTitles", getImageTitle(newsInfors));
				mIntent.putExtras(bundle);
				getActivity().startActivity(mIntent);				
			}
		});
	}

	/*
	 * 获取当前adapter中所有Item的图片url
	 */
	private String[] getImageUrl(List<PicJokeModel> listItems){
		//获取ListView的图片路径
		String[] images = new String[listItems.size()];
		for(int i=0;i<listItems.size();i++){
			// Takes each row's getImg in list order, so array index and row index match.
			images[i] = listItems.get(i).getImg();
		}
		return images;
	}
	/*
	 * 获取当前adapter中所有Item的图片的title
	 */
	private String[] getImageTitle(List<PicJokeModel> listItems){
		//获取ListView的图片Title
		String[] images = new String[listItems.size()];
		for(int i=0;i<listItems.size();i++){
			images[i] = listItems.get(i).getTitle();
		}
		return images;
	}
	/*
	 * 下拉刷新
	 * @see com.obdarex.lifejokeapp.view.XListView.IXListViewListener#onRefresh()
	 */
	@Override
	public void onRefresh() {
		// Refresh goes back to page 1 with size 10, and mode 2 makes the result replace the whole
		// list.
		num=10;
		page=1;
		operation_type=2;
		checknetworkAndshowData();
		// Called right after the task starts, not when it finishes, so the pull header and footer
		// close while the progress layout shows the running request.
		onLoad();		
	}
	/*
	 * 上拉加载更多
	 * @see com.obdarex.lifejokeapp.view.XListView.IXListViewListener#onLoadMore()
	 */
	@Override
	public void onLoadMore() {
		// As in LifeSelectFragment, num stays at 10 and only the page advances, e.g. page 1
		// becomes 2.
		num=10;
		page++;
		operation_type=1;
		checknetworkAndshowData();
		onLoad();	
	}
	
	private void checknetworkAndshowData(){
		network = NetworkDetector.detect(getActivity());
		if(network){			
			// The timestamp is taken when the request starts and travels as the sixth argument.
			String ctime = formatter.format(new Date());
			ReadHttpGet task = new ReadHttpGet();
			// doInBackground forwards the strings by position: URL, page size, page number, two
			// credential strings, timestamp; here size comes before page.
			task.execute(new String[]{"http://route.showapi.com/341-2",num+"",page+"","YOUR_SHOWAPI_APP_ID","YOUR_SHOWAPI_SECRET",ctime});
		}else{
			// No task runs in this case, and a tap on this layout calls the method again.
			netexceptionLayout.setVisibility(View.VISIBLE);
		}
	}
	// 分页功能：停止刷新
	private void onLoad() {
		xlistView.stopRefresh();//停止刷新
		xlistView.stopLoadMore();//停止更多加载
		// getActivity is null once the fragment is detached; the guard then only skips setting the
		// time text.
		if(getActivity()!=null)
		xlistView.setRefreshTime(getActivity().getResources().getString(R.string.ganggangstr));//设置刷新时间文字
	}
	/*
	 * （生成器）创建Fragment实例
	 */
	public static PicJokeOneFragment newInstance(){
		PicJokeOneFragment fragment = new PicJokeOneFragment();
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
	//加载笑图数据的异步任务
	class ReadHttpGet extends AsyncTask<String, Object, List<PicJokeModel>>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			nodataLayout.setVisibility(View.GONE);
			showprogressLayout.setVisibility(View.VISIBLE);
			netexceptionLayout.setVisibility(View.GONE);
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected List<PicJokeModel> doInBackground(String... args) {
			// Runs off the main thread and forwards all six strings in the same order.
			return HttpManagerUtil.requestPicJokeContent(args[0],args[1],args[2],args[3],args[4],args[5]);
		}

		@Override
		protected void onPostExecute(List<PicJokeModel> newsList) {
			showprogressLayout.setVisibility(View.GONE);
			if(newsList != null && newsList.size() != 0){
				//判断是刷新最新/加载更多，保存下来/覆盖
				if(operation_type == 0 || operation_type == 2){
						newsInfors = newsList;
				}else if(operation_type == 1 && newsInfors!=null){
					// Appends at the end; for example, 10 rows plus a page of 10 gives 20.
					newsInfors.addAll(newsInfors.size(), newsList);		
					// A page shorter than the 10 requested still gets appended, but it also shows
					// the nodatashow toast.
					if(newsList.size()<10)
						ToastUtil.show(getActivity(), R.string.nodatashow);//弹出Toast提示			
				}
				// A new adapter is built on each success instead of updating the old one.
				if(getActivity()!=null&&newsInfors!=null&&newsInfors.size()!=0){
					adapter = new PicJokeOneAdapter(getActivity(),newsInfors);
					// The following setSelection moves to the first new row: after appending, 20 -
					// 10 = 10; after a refresh, 10 - 10 = 0, the top.
					xlistView.setAdapter(adapter);
					//设置选中的Item位置					
					xlistView.setSelection(newsInfors.size() - newsList.size());
					}
			}else if(operation_type == 1|| operation_type ==2){
				// A failed refresh or load-more keeps the current list and only shows a toast. A
				// failed load-more steps the page back, so the next one asks for it again. Only the
				// first load shows the no-data view.
				if(operation_type == 1)
					page--;
				ToastUtil.show(getActivity(), R.string.nodatashow);//弹出Toast提示
			}else{	
				// Only a failed first load ends here, and tapping the no-data layout retries
				// through onClick.
				nodataLayout.setVisibility(View.VISIBLE);
			}		
		}
		
	}

		
}
