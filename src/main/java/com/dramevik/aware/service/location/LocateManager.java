/*
 * Finds the device position and logs its distance to the position stored in the signed-in user's
 * profile. When fine location permission is granted, the constructor reads the profile coordinates
 * and asks LocationManager for the last fix from the best enabled provider. With no provider or no
 * cached fix it falls back to WifiCellManager, which resolves the position from Wi-Fi and cell
 * data. Whichever path succeeds, countDistance writes the coordinates to static fields in
 * Constants, which getLastKnownLocation reads when no GPS fix is held.
 */
package com.dramevik.aware.service.location;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.wildfirechat.model.ProtoMessage;
import cn.wildfirechat.model.ProtoMessageContent;

import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.GsonBuilder;
import com.dramevik.aware.MainActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.Constants;

import java.util.Date;

public class LocateManager {

    private static final String TAG = "LocateManager";
    private Context mContext;
    private LocationManager mLocationManager;
    private UserInfo mUserInfo;
    private WifiCellManager mWifiCellManager;
    private Location mLocation;
    private String mType;
    public double mLatitude;
    public double mLongitude;
    /**
     * Reference point for getDistance, taken from the user profile; a missing profile coordinate
     * becomes 0.
     */
    private double latitude;
    private double longitude;

    public LocateManager(Context context, String type) {
        mType = type;
        // Without the permission nothing is initialised, so mContext, mLocationManager and
        // mWifiCellManager stay null and no location is requested.
        if (PermissionsUtil.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mUserInfo = RareBackend.getInstance().getUserInfo();
            this.latitude = mUserInfo.latitude == null ? 0 : mUserInfo.latitude;
            this.longitude = mUserInfo.longitude == null ? 0 : mUserInfo.longitude;
            mContext = context;
            mWifiCellManager = new WifiCellManager(context);
            getGPSLocation();
        }
    }

    private void getGPSLocation() {

        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        //通过GPS获取经纬度
        // 使用Criteria类，设置定位精确度为高精确度，选择耗电量小的电源
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        //获取位置提供器，GPS或是NetWork
        String provider = mLocationManager.getBestProvider(criteria, true);

        Log.e(TAG, "provider" + provider);
        if (provider == null) {
            //没有找到相应的位置提供器
            startWifiCellPosition();
            return;
        }
        // Registers for updates with a 1 ms minimum interval and a 1 m minimum distance; the
        // distance below is computed from the cached fix read next, not from these updates.
        mLocationManager.requestLocationUpdates(provider, 1, 1, locationListener);
        mLocation = mLocationManager.getLastKnownLocation(provider);
        // A null last-known fix means the provider has no cached position yet, so the Wi-Fi and
        // cell route is tried instead.
        if (mLocation == null) {
            startWifiCellPosition();
            return;
        }
        mLatitude = mLocation.getLatitude();
        mLongitude = mLocation.getLongitude();
        countDistance(mLongitude, mLatitude);
    }

    //WIFI+基站定位
    private void startWifiCellPosition() {
        mWifiCellManager.startPosition();
        // Setting the listener after startPosition is still in time, because WifiCellManager sends
        // its HTTP request one second later and delivers the reply asynchronously. The API returns
        // coordinates as strings, which are parsed to doubles here.
        mWifiCellManager.setLocationChanged((locationEntity) -> countDistance(Double.parseDouble(locationEntity.longitude), Double.parseDouble(locationEntity.latitude)));
    }

    public LocationEntity getLastKnownLocation() {

        LocationEntity locationEntity = new LocationEntity();
        // Prefers the GPS fix held since construction; otherwise it returns whatever countDistance
        // last stored in Constants, which may come from the Wi-Fi and cell route of any
        // LocateManager instance.
        if (mLocation != null) {
            locationEntity.latitude = String.valueOf(mLocation.getLatitude());
            locationEntity.longitude = String.valueOf(mLocation.getLongitude());
        } else {
            locationEntity.latitude = String.valueOf(Constants.mLatitude);
            locationEntity.longitude = String.valueOf(Constants.mLongitude);
        }

        return locationEntity;
    }

    //保存经纬度并输出与用户位置的距离
    private void countDistance(double longitude, double latitude) {
        // This is static shared state: every instance overwrites the same pair, and the last
        // writer wins.
        Constants.mLongitude = longitude;
        Constants.mLatitude = latitude;
        Log.e(TAG, "getDistance" + getDistance(longitude, latitude));
    }

    /**
     * Haversine great-circle distance in metres between the given point and the profile point,
     * using the WGS84 equatorial radius. Example: with the same longitude and a 1 degree latitude
     * difference, a = 0.0174533 rad and b = 0, so distance = 2·asin(sin(a/2)) = a, and a × 6378137
     * ≈ 111319.4908 m.
     */
    private double getDistance(double longitude, double latitude) {

        final double EARTH_RADIUS = 6378137.0;
        double radLat1 = (rad(latitude));
        double radLat2 = (rad(this.latitude));
        double a = radLat1 - radLat2;
        double b = rad(longitude) - rad(this.longitude);
        double distance;
        distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        distance = distance * EARTH_RADIUS;
        // Rounds to four decimal places: 1234.567891 becomes round(12345678.91) / 10000.0 =
        // 1234.5679.
        distance = Math.round(distance * 10000) / 10000.0;

        return distance;
    }


    /**
     * Posts notification id 0, so each call replaces the previous one, and tapping it opens
     * MainActivity once because the pending intent is one-shot. On Android O and later the channel
     * is created first, because a notification on a missing channel is not shown.
     */
    private void sendNotification(String title, String content, Bitmap bitmap) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        String channelId = mContext.getString(R.string.notification_channel);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle(title)
                        .setLargeIcon(bitmap)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    mContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendMessage(UserInfo userInfo, String message) {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.type = "text";
        messageEntity.messageType = message;
        // sendTime is in seconds, while the proto timestamp set below is in milliseconds.
        messageEntity.sendTime = System.currentTimeMillis() / 1000;

        //构建消息
        ProtoMessage protoMessage = new ProtoMessage();
        protoMessage.setFrom(RareBackend.getInstance().getUserInfo().imUserId);
        protoMessage.setTarget(userInfo.imUserId + "");
        ProtoMessageContent protoMessageContent = new ProtoMessageContent();
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(messageEntity);
        protoMessageContent.setSearchableContent(json);
        protoMessageContent.setType(1);
        protoMessageContent.setContent("0");
        Date date = new Date();
        protoMessage.setTimestamp(date.getTime());
        protoMessage.setContent(protoMessageContent);
    }

    private android.location.LocationListener locationListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removing the listener on its first callback turns the continuous request into a
            // single update.
            mLocationManager.removeUpdates(this);
            LocationEntity entity = new LocationEntity();
            entity.longitude = String.valueOf(location.getLongitude());
            entity.latitude = String.valueOf(location.getLatitude());
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * Converts degrees to radians; for example, 180 becomes π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
