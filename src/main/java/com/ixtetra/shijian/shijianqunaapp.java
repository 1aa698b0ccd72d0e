/*
 * Application object that runs one location client for the whole app and forwards accepted fixes
 * to a web page as a JavaScript call. onCreate configures the client through InitLocation and
 * registers shijianqunaLocationListener. StartGpspos and StopGpspos start and stop the client and
 * reset the fix counter m_CountRun. The listener throttles fixes using m_runTime and m_CountRun,
 * builds a setmobilePos call string, and posts it to m_handler under key POS. m_handler and
 * m_welcomehandler must be assigned from outside, or their messages are skipped.
 */
package com.ixtetra.shijian;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Date;

public class shijianqunaapp extends Application {
	public PowerManager mPowerManager;  
	public PowerManager.WakeLock mWakeLock;
	public LocationClient mLocationClient;	
    public Handler m_handler = null;
    public Handler m_welcomehandler = null;
    public shijianqunaLocationListener mMyLocationListener = new shijianqunaLocationListener();
	public final static String PLAYPOS = "POS";
	public final static int MESSAGE_POS = 2;		
	
	@Override  
    public void onCreate() {  
        super.onCreate();  
        /*
         ***收集位置
         */   
        mLocationClient = new LocationClient(getApplicationContext());	//声明LocationClient类
        mLocationClient.registerLocationListener( mMyLocationListener );	//注册监听函数
        InitLocation();//初始化定位参数
        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, this.getClass().getName());
    }
	
	public void StartGpspos()
	{
		// A restart after earlier fixes stops the client first, so the first two fixes after the
		// restart again pass the throttle.
		if( m_CountRun > 0 ){
			m_CountRun = 0;
			this.StopGpspos();
		}	    
	    mLocationClient.start();
	}
	
	public void StopGpspos()
	{
		if( mLocationClient.isStarted() )
			mLocationClient.stop();
		m_CountRun = 0;
	}
	
	private long m_runTime = 0;
	private long m_CountRun = 0;
	/**
	 * 收集位置信息
	 */
    private void InitLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        // With a 2000 ms scan span, fixes arrive about every 2 s, and the listener's throttle
        // drops most of them.
        option.setScanSpan(2000);//设置发起定位请求的间隔时间为2000ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);
        m_runTime = new Date().getTime();
        // Backdating by 296000 ms puts m_runTime 4000 ms short of the 300000 ms window in
        // onReceiveLocation, so a fix arriving 4 s or more after setup passes the time check.
        m_runTime = m_runTime - 296000;
    }
    public void setmobilePos(double Lat, double Lon, String province,String city,String country,String street)
    {
		String strPlay = "javascript:setmobilePos(" + Lat + "," + Lon + ",'" + escapeJs(province) + "','"+ escapeJs(city) + "','"+ escapeJs(country) + "','"+ escapeJs(street) + "')";
		sendpos(strPlay);
    }

    /** 转义JavaScript单引号字符串中的特殊字符 */
    private static String escapeJs(String s)
    {
    	if( s == null )
    		return null;
    	// Backslashes are doubled first so the ones added for quotes and newlines are not doubled
    	// again. A null field returns null, which then appears as the text null inside the quoted
    	// argument.
    	return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public class shijianqunaLocationListener implements BDLocationListener {
    	  
      @Override
      public void onReceiveLocation(BDLocation location) {
          Date curDate = new Date();
          long diff = curDate.getTime() - m_runTime;
          // The first two fixes after a start always pass. After that, a fix passes only when more
          // than 300000 ms (5 minutes) have passed since the last accepted one, which at one fix
          // every 2 s is about one fix in 150.
          if( diff > 1000 * 60 * 5 || m_CountRun < 2 )
          {
              m_runTime = curDate.getTime();
              m_CountRun++;
              try
              {
           	  String province = location.getProvince();
		   	  String city = location.getCity();
		   	  String street = location.getStreet();
		   	  String district = location.getDistrict(); 	   	 	
                  String address = location.getAddrStr();
                  String useaddr = street;
                  if( address != null && street != null )
                  {
                      int streetIndex = address.indexOf(street);
	   	           // useaddr keeps the address from the street name onward. For example, a street
	   	           // found at index 6 drops the first 6 characters; a street not found stays as it is.
	   	           if( streetIndex >= 0 )
	   	               useaddr = address.substring(streetIndex);
                  }
	   	       setmobilePos(location.getLatitude(), location.getLongitude(),province,city,district,useaddr);
              } catch (Exception ex) 
              {
		       ex.printStackTrace();
		       // Setting m_runTime to 0 makes the next fix pass the time check, so a failed push
		       // is retried.
		       m_runTime = 0;
	       }	      
          }
      }
    }      
    
    void closeWelcome()
    {
    	if( m_welcomehandler != null )
    	{
    		// Posts message code 1 after 1000 ms; nothing is sent while no welcome handler is set.
    		m_welcomehandler.sendEmptyMessageDelayed( 1,1000);
    	}
    }
    void sendpos(String strplay)
    {	
		if( m_handler != null )
		{
	    		// The message carries what MESSAGE_POS and holds the script string under the key
	    		// PLAYPOS.
	    		Message msg = m_handler.obtainMessage(MESSAGE_POS);
	    		Bundle b = new Bundle();
		  	b.putString(PLAYPOS, strplay);
		  	msg.setData(b);
		    m_handler.sendMessage(msg);	  
		}
    }	    
}
