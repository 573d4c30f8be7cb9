/*
 * Shows a full-screen splash, makes sure the phone-state and storage permissions are held, and
 * then opens the game's main activity, whose class name is read from the manifest meta-data. When
 * PermissionUtil reports both permissions as held, enterGame runs at once. Otherwise a dialog
 * offers to exit or to request the permissions with code 1024, and onRequestPermissionsResult then
 * either ends the process or enters the game. enterGame looks up the class through
 * getMainActivityName, starts it and finishes the splash.
 */
package com.dalvotor.gameclient;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.dalvotor.utils.PermissionUtil;
import com.kdbkq.zj.R;

public class SplashActivity extends Activity {

	public static final String LANG_JAVA = "java";
	public static String LANG = LANG_JAVA;
	private static String LOG_TAG = "dalvotor";
	
	public Activity mActivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.e(LOG_TAG, "onCreate");
		super.onCreate(savedInstanceState);
		// 手动设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title feature and fullscreen flags come before setContentView, since window
		// features must be requested before any content is added.
		setContentView(R.layout.activity_main);
		
		mActivity = this;
		
		// 判断是否有权限
		if (PermissionUtil.checkPermission(this, Manifest.permission.READ_PHONE_STATE) && PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{
			// 进入游戏
			enterGame();
		}
		else
		{
			new AlertDialog.Builder(this)
			.setTitle("为什么需要这些权限？")
			.setMessage("我们需要读取您手机信息来创建游戏账号，需要手机内存卡读取权限来存储您的游戏数据，若无法得到授权游戏将无法正常运行。")
			.setNegativeButton("退出", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					mActivity.finish();
					// finish alone would close only this activity; System.exit(0) then ends the
					// whole process.
					System.exit(0);
				}
			})
			.setPositiveButton("授权", new DialogInterface.OnClickListener()
			{
				@Override
				@SuppressLint("NewApi")
				public void onClick(DialogInterface dialog, int which)
				{
					String[] p = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
					// The code 1024 is the one onRequestPermissionsResult checks for.
					requestPermissions(p, 1024);
				}
			})
			.show();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A result with any other request code goes to the else branch and still enters the game.
		if (requestCode == 1024 && !hasAllPermissionsGranted(grantResults))
		{
			// 未获得授权
			try
			{
				mActivity.finish();
				System.exit(0);
			}
			catch (Exception e) {}
		}
		else
		{
			// 进入游戏
			enterGame();
		}
	}
	
	private boolean hasAllPermissionsGranted(int[] grantResults)
	{
		// For example, {GRANTED, DENIED} returns false at the second entry, while an empty array
		// returns true.
		for (int grantResult : grantResults)
		{
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 进入游戏
	 */
	private void enterGame()
	{
		// Called from onCreate, this already runs on the UI thread, so run executes immediately.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The class name is not known until runtime, so the target activity is loaded
					// reflectively.
					Class c = Class.forName(getMainActivityName(SplashActivity.this));
					Intent intent = new Intent();
					intent.setClass(SplashActivity.this, c);
					startActivity(intent);
					finish();
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	//获取META配置项
	public static String getMainActivityName(Context context){
	    PackageManager pm = context.getPackageManager();
	    try {
	        // The target class name comes from the "dalvotor_MainActivity" meta-data entry; an empty
	        // result makes Class.forName fail, and the splash stays open.
	        ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
	        Bundle metaData = appInfo.metaData;
	        return metaData.getString("dalvotor_MainActivity");
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
	    return "";
	}
}
