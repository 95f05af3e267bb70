/*
 * Shows a web page whose title and URL come in as Intent extras. When the boolean "flag" extra is
 * true, a LifeHealthModel also arrives, and the user can toggle its saved state in OtherDao, keyed
 * by the model's URL. If flag is false the save button is hidden and the restore and save methods
 * do nothing. Links open inside the WebView, http or https downloads go to an external
 * ACTION_VIEW, and back steps through web history before leaving.
 */
package com.obdarex.lifejokeapp.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.control.ToastUtil;
import com.obdarex.lifejokeapp.db.OtherDao;
import com.obdarex.lifejokeapp.model.LifeHealthModel;
import com.obdarex.lifejokeapp.view.ProgressWebView;

public class QiwenDetailsActivity extends BaseActivity implements View.OnClickListener {
    
    private Intent intent;
    private Bundle bundle;
    private Button btn_title_backBtn;
    private ImageView btn_saveView;
    private TextView titlsnameView;
    private ProgressWebView  webView;
    private String title;
    private String url;
	/**
	 * Set only when flag is true; null otherwise.
	 */
	private LifeHealthModel model;
	private OtherDao otherDao;
	private boolean flag = false;
	/**
	 * Last stored flag value read from OtherDao; "1" means saved.
	 */
	private String status="0";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_joke_qiwen_details);
		// initIntent must precede initView, which reads title and flag. initView must precede
		// loadPage, which uses webView.
		initIntent();
		initView();
		loadPage(url);
		// Runs after initView because it uses otherDao and the save button.
		restoreSaveOther();
	}
	
	/**
	 * Without extras, title and url stay null and flag stays false.
	 */
	private void initIntent()
	{
		intent = getIntent();
		if(intent!=null)
		{
			bundle = intent.getExtras();
			if(bundle!=null)
			{
				title = bundle.getString("title");
				url = bundle.getString("url");
				flag = bundle.getBoolean("flag");
				if(flag){
					model = (LifeHealthModel) bundle.getSerializable("model");
				}
			}
		}
	}
	
	private void initView()
	{
		otherDao = new OtherDao(this);
		btn_title_backBtn = (Button) findViewById(R.id.btn_title_back);
		titlsnameView = (TextView) findViewById(R.id.titlsname);
		btn_saveView = (ImageView) findViewById(R.id.btn_save);
	    titlsnameView.setText(title);
		webView = (ProgressWebView)findViewById(R.id.webView1);
		btn_title_backBtn.setOnClickListener(this);
		btn_saveView.setOnClickListener(this);
		if(flag){
			btn_saveView.setVisibility(View.VISIBLE);
		}else{
			btn_saveView.setVisibility(View.GONE);
		}
	}
	
    /**
     * Looks up the stored row by the model's URL. With no row the button keeps its layout
     * background; otherwise "1" shows the pressed icon and any other value the plain one.
     */
    private void restoreSaveOther() {
    	if(flag){
			LifeHealthModel other = otherDao.getMySelectOther(model.getUrl());
			if (other != null) {
				status = other.getFlag();
				if (!TextUtils.isEmpty(status) && "1".equals(status)) {
					btn_saveView
							.setBackgroundResource(R.drawable.life_joke_book_save_pressed);
				} else {
					btn_saveView
							.setBackgroundResource(R.drawable.life_joke_book_save);
				}
		    }
    	}
    }
	
	@SuppressLint("SetJavaScriptEnabled")
	private void loadPage(String url)
	{
		// JavaScript stays enabled for every page loaded in this view, including links followed
		// inside it.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient()
		{
			// Loading the link in this view and returning true keeps navigation inside the app
			// instead of handing it to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				view.loadUrl(url);
				return true;
			}
		});
		webView.setDownloadListener(new DownloadListener() {  
            
            @Override  
            public void onDownloadStart(String url, String userAgent, String contentDisposition,  
                    String mimetype, long contentLength) {  
                // Only http and https download URLs are handed to ACTION_VIEW; other schemes are
                // ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {  
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));  
                }  
            }  
        }); 
		webView.loadUrl(url);
	}
	
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {    
        // While the WebView has history, back goes one page back; on the first page it falls
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() ) {    
            webView.goBack();   
            return true;    
        }    
        return super.onKeyDown(keyCode, event);    
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
	 * Re-reads the stored row on every tap, so the toggle follows the database: "1" writes "0",
	 * and anything else writes "1". Unlike the book saver, only the flag column is written. If
	 * flag is false or no row exists, nothing is written and no toast appears. On failure the icon
	 * keeps its old state.
	 */
	private void saveOther() {
		if (flag) {
			LifeHealthModel other = otherDao.getMySelectOther(model.getUrl());
			if (other != null) {
				status = other.getFlag();
				if (!TextUtils.isEmpty(status) && "1".equals(status)) {
					other.setFlag("0");
					ContentValues cv = new ContentValues();
					cv.put("flag", other.getFlag());
					// The update is keyed by the stored row's URL, the same key used for the
					// lookup.
					if (otherDao.updateMessage(other.getUrl(), cv)) {
						ToastUtil.show(this,
								R.string.cancelsavesuccess);
						btn_saveView
								.setBackgroundResource(R.drawable.life_joke_book_save);
					} else {
						ToastUtil.show(this, R.string.cancelsavefail);
						btn_saveView
								.setBackgroundResource(R.drawable.life_joke_book_save_pressed);
					}
				} else {
					other.setFlag("1");
					ContentValues cv = new ContentValues();
					cv.put("flag", other.getFlag());
					if (otherDao.updateMessage(other.getUrl(), cv)) {
						ToastUtil.show(this, R.string.savesuccess);
						btn_saveView
								.setBackgroundResource(R.drawable.life_joke_book_save_pressed);
					} else {
						btn_saveView
								.setBackgroundResource(R.drawable.life_joke_book_save);
						ToastUtil.show(this, R.string.savefail);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_title_back:
			finish();
			break;
		case R.id.btn_save:
			saveOther();
			break;
		default:
			break;
		}
	}
    
    
}
