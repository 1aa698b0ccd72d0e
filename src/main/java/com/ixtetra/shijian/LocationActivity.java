/*
 * Full-screen activity that takes one GPS fix and returns it to its caller as an activity result.
 * onCreate shows a waiting message and calls registerGPS, which either sends the user to location
 * settings and finishes cancelled, or registers locationListener and listener with the shared
 * LocationManager lm. GPS status events update the on-screen satellite count, and
 * onLocationChanged returns longitude as posx and latitude as posy with RESULT_OK, then finishes.
 * onDestroy unregisters both listeners through lm, so lm must already have been assigned by
 * registerGPS.
 */
package com.ixtetra.shijian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

public class LocationActivity extends Activity {
    private static final String TAG = "GPS Services";
    public LocationManager lm;
    /**
     * Kept as a field so the anonymous listener can hand the activity to Toast.makeText, since
     * inside the listener this refers to the listener itself.
     */
    private Context context = this;
    private TextView tv_gps;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_location);

        tv_gps = (TextView)findViewById(R.id.textview1);

        tv_gps.setText("正在进行采集，请稍等...");

        registerGPS();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bKeyDown = false;
        // Back press cancels with empty-string extras, while a success puts doubles under the same
        // keys, so callers should check the result code before reading posx and posy.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            Intent intent = new Intent();
            intent.putExtra("posx", "");
            intent.putExtra("posy", "");
            setResult(RESULT_CANCELED, intent);
            finish();
            bKeyDown = true;
        }else{
            bKeyDown = super.onKeyDown(keyCode,  event);
        }

        return bKeyDown;
    }


    /** 注册GPS */
    private void registerGPS()
    {
        // 初始化Location manager
        this.lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // When GPS is off, the activity opens the location settings screen and finishes at once
        // with RESULT_CANCELED. No listener is registered on this path, so the caller must launch
        // the activity again after the user enables GPS.
        if (!this.lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            Toast.makeText(this, "请开启GPS导航...", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);

            Intent result = new Intent();
            result.putExtra("posx", "");
            result.putExtra("posy", "");
            setResult(RESULT_CANCELED, result);
            finish();
        }
        else
        {
            // 选择合适的定位方式
            this.lm.getBestProvider(getCriteria(), true);

            // The cached fix may be null and is not returned to the caller; only a fresh
            // onLocationChanged completes the activity.
            Location location = this.lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // 显示信息
            updateView(location);

            // 绑定监听，有4个参数
            // 参数1，设备：有GPS_PROVIDER和NETWORK_PROVIDER两种
            // 参数2，位置信息更新周期，单位毫秒
            // 参数3，位置变化最小距离：当位置距离变化超过此值时，将更新位置信息
            // 参数4，监听
            // 备注：参数2和3，如果参数3不为0，则以参数3为准；参数3为0，则通过时间来定时更新；两者为0，
            // 则随时刷新
            this.lm.addGpsStatusListener(listener);
            // Updates are requested at most every 1000 ms and after at least 1 m of movement; both
            // listeners are removed again in onDestroy.
            this.lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1.0F,this.locationListener);
        }
    }

    /*** 动态更新位置信息（当前不做任何处理） * */
    private void updateView(Location location)
    {
    }

    /**
     * 位置监听 1、onStatusChanged:状态更新，一般是不可用和暂停服务 2、onProviderEnabled：定位服务开启
     * 3、onProviderDisabled：定位服务关闭 4、onLocationChanged：位置信息更新
     */
    private LocationListener locationListener = new LocationListener()
    {

        // The first delivered fix sets RESULT_OK and finishes, with longitude under posx and
        // latitude under posy, both as doubles.
        @Override
        public void onLocationChanged(Location location)
        {
            updateView(location);
            Log.i(TAG, "时间：" + location.getTime());
            Log.i(TAG, "经度：" + location.getLongitude());
            Log.i(TAG, "纬度：" + location.getLatitude());
            Log.i(TAG, "海拔：" + location.getAltitude());
            tv_gps.setText("采集成功！");
            Toast.makeText(context, "采集成功("+location.getLongitude()+","+location.getLatitude()+")", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.putExtra("posx", location.getLongitude());
            intent.putExtra("posy", location.getLatitude());
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
            // Status changes are only logged; a provider going out of service does not end the
            // activity or set a result.
            switch (status)
            {
                // GPS状态为可见时
                case LocationProvider.AVAILABLE:
                    Log.i(TAG, "当前GPS状态为可见状态");
                    break;

                // GPS状态为服务区外时
                case LocationProvider.OUT_OF_SERVICE:
                    Log.i(TAG, "当前GPS状态为服务区外状态");
                    break;

                // GPS状态为暂停服务时
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.i(TAG, "当前GPS状态为暂停服务状态");
                    break;
            }

        }

        @Override
        public void onProviderEnabled(String provider)
        {
            // On re-enable, the provider's cached location goes to updateView only; no result is
            // set here.
            Location location = lm.getLastKnownLocation(provider);
            updateView(location);
        }

        @Override
        public void onProviderDisabled(String provider)
        {
            updateView(null);
        }
    };
    /** 位置状态监听 */
    GpsStatus.Listener listener = new GpsStatus.Listener()
    {
        public void onGpsStatusChanged(int event)
        {
            switch (event)
            {
                // 第一次定位
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    Log.i(TAG, "第一次定位");
                    break;
                // 卫星状态改变
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    Log.i(TAG, "卫星状态改变");
                    // 获取当前状态
                    GpsStatus gpsStatus = lm.getGpsStatus(null);
                    // 获取卫星颗数的默认最大值
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    // 创建一个迭代器保存所有卫星
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                    // The count stops at getMaxSatellites, so the shown number never exceeds that
                    // limit; for example, 14 listed satellites with a limit of 12 shows 12.
                    int count = 0;
                    while (iters.hasNext() && count < maxSatellites)
                    {
                        iters.next();
                        count++;
                    }
                    System.out.println("搜索到：" + count + "颗卫星");
                    tv_gps.setText("搜索到：" + count + "颗卫星");
                    break;

                // 定位启动
                case GpsStatus.GPS_EVENT_STARTED:
                    Log.i(TAG, "定位启动");
                    break;

                // 定位结束
                case GpsStatus.GPS_EVENT_STOPPED:
                    Log.i(TAG, "定位结束");
                    break;
            }
        }
    };
    /*** 返回查询条件 * */
    private Criteria getCriteria()
    {
        // Asks for fine accuracy at low power, without speed, bearing, altitude or cost.
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    @Override
    protected void onDestroy()
    {
        // removeUpdates depends on lm having been set in registerGPS, which onCreate calls on
        // every creation.
        super.onDestroy();
        // 移除监听器
        this.lm.removeUpdates(this.locationListener);
        this.lm.removeGpsStatusListener(this.listener);
    }
}
