/*
 * Hosts four tab fragments in the fg_content container and switches between them from four tab
 * handlers. Each fragment is created the first time its tab is chosen and is afterwards hidden or
 * shown rather than replaced, so its state survives tab switches. setSelection restyles all four
 * RadioButtons on each switch. The activity registers itself with the ActivityManager singleton
 * and passes itself to the CrashCaughtException singleton. A second back press within 2 seconds
 * exits the process.
 */
package com.obdarex.lifejokeapp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.control.ActivityManager;
import com.obdarex.lifejokeapp.control.CrashCaughtException;
import com.obdarex.lifejokeapp.control.ToastUtil;
import com.obdarex.lifejokeapp.fragment.MainCameraPicFragment;
import com.obdarex.lifejokeapp.fragment.MainJokeQiwenFragment;
import com.obdarex.lifejokeapp.fragment.MainMyCenterFragment;
import com.obdarex.lifejokeapp.fragment.MainPicJokeFragment;

public class MainTabActivity extends FragmentActivity{

	/**
	 * Each fragment field stays null until its tab is first selected, which is why hideFragments
	 * checks for null.
	 */
	private MainPicJokeFragment mFnewFragment;
	private MainCameraPicFragment mCameraFragment;
	private MainJokeQiwenFragment mJokeFragment;
	private MainMyCenterFragment mMyFragment;
	
	private RadioButton mjoke,mnews,mcamera,mMe;
	
	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 means the first press
	 * always shows the toast.
	 */
	private long exitTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.life_joke_maintab);
		CrashCaughtException.getInstance().setContext(this);
		ActivityManager.getInstance().addActivity(this);
		initView();
		setSelection(0);
	}
	
	private void initView()
	{
		mjoke = (RadioButton) findViewById(R.id.rb_comprehensive);
		mnews = (RadioButton) findViewById(R.id.rb_move);
		mcamera = (RadioButton) findViewById(R.id.rb_found);
		mMe = (RadioButton) findViewById(R.id.rb_me);
	}
	
	/**
	 * Resets all tab styling, hides every existing fragment, then highlights the chosen tab and
	 * adds or shows its fragment, all in one transaction committed at the end. A position outside
	 * 0 to 3 commits a transaction that only hides fragments, leaving no tab highlighted.
	 */
	@SuppressLint({ "CommitTransaction", "NewApi" }) 
	private void setSelection(int position)
	{
		resetImg();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		hideFragments(ft);
		switch(position)
		{
		case 0:
			mjoke.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_move_pressed_icon, 0, 0);
			mjoke.setTextColor(mjoke.getResources().getColor(R.color.mediumseagreen));
			
			// add on first use already makes the fragment visible; later selections only need
			// show, because hideFragments hid it.
			if(null == mJokeFragment)
			{
				mJokeFragment = new MainJokeQiwenFragment();
				ft.add(R.id.fg_content, mJokeFragment);
			}else
			{
				ft.show(mJokeFragment);
			}
			break;
		case 1:
			mnews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_comprehensive_pressed_icon,0, 0);
			mnews.setTextColor(mnews.getResources().getColor(R.color.mediumseagreen));
			
			if(null == mFnewFragment)
			{
				mFnewFragment = new MainPicJokeFragment();
				ft.add(R.id.fg_content,mFnewFragment);
			}else
			{
				ft.show(mFnewFragment);
			}
			break;
		case 2:
			mcamera.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_found_pressed_icon,0, 0);
			mcamera.setTextColor(mcamera.getResources().getColor(R.color.mediumseagreen));
			
			if(null == mCameraFragment)
			{
				mCameraFragment = new MainCameraPicFragment();
				ft.add(R.id.fg_content,mCameraFragment);
			}
			ft.show(mCameraFragment);
			break;
		case 3:
			mMe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_me_pressed_icon,0, 0);
			mMe.setTextColor(mMe.getResources().getColor(R.color.mediumseagreen));
			
			if(null == mMyFragment)
			{
				mMyFragment = new MainMyCenterFragment();
				ft.add(R.id.fg_content,mMyFragment);
			}else
			{
				ft.show(mMyFragment);
			}break;
		default:break;
		}
		ft.commit();
	}
	
	/**
	 * Gives every tab its unselected icon and black text, so only the tab styled afterwards in
	 * setSelection appears selected.
	 */
	@SuppressLint("NewApi") 
	private void resetImg()
	{
		mjoke.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_move_icon,0, 0);
		mjoke.setTextColor(mjoke.getResources().getColor(R.color.black));
		
		mnews.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_comprehensive_icon, 0, 0);
		mnews.setTextColor(mnews.getResources().getColor(R.color.black));
		
		mcamera.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_found_icon, 0, 0);
		mcamera.setTextColor(mcamera.getResources().getColor(R.color.black));
		
		mMe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_me_icon, 0, 0);
		mMe.setTextColor(mMe.getResources().getColor(R.color.black));
	}

	private void hideFragments(FragmentTransaction ft)
	{
		if(null != mJokeFragment)
		{
			ft.hide(mJokeFragment);
		}
		if(null != mFnewFragment)
		{
			ft.hide(mFnewFragment);
		}
		if(null != mCameraFragment)
		{
			ft.hide(mCameraFragment);
		}
		if(null != mMyFragment)
		{
			ft.hide(mMyFragment);
		}
	}
	
	/**
	 * Tab handlers map to setSelection indices: joke 0, news 1, camera 2, my center 3.
	 */
	public void onJoke(View view) 
	{
		setSelection(0);
    }  

    public void onNews(View view) 
    {
    	setSelection(1);
    }  
    
    public void onCamera(View view) 
    {
    	setSelection(2);
    }

    public void onMyClicked(View view) 
    {
    	setSelection(3);
    }
    /**
     * Returns true for back so the default finish never runs. Example: with exitTime 0, a press at
     * 10000 ms shows the toast and stores 10000; a press at 11500 (1500 ≤ 2000) exits, while one
     * at 12500 (2500 > 2000) shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK  
                && event.getAction() == KeyEvent.ACTION_DOWN) {  
            if (System.currentTimeMillis() - exitTime > 2000) {  
                ToastUtil.show(this, R.string.exit);  
                exitTime = System.currentTimeMillis();  
            } else {
            	// Asks the ActivityManager singleton to exit, then ends the process with
            	// System.exit.
            	ActivityManager.getInstance().exit();
    		    System.exit(0); 
            }  
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }  

}
