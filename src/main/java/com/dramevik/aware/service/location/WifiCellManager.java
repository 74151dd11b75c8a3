/*
 * Collects the serving cell tower and the first visible Wi-Fi access point and sends them through
 * GMSHttpClient to get a position, which it passes to the listener set with setLocationChanged.
 * The constructor registers a receiver that keeps the latest Wi-Fi scan results in mResults.
 * startPosition triggers a scan and reads the cell list at once. One second later it builds the
 * request from whatever scan results exist by then, so the delay gives the scan a chance to finish
 * first.
 */
package com.dramevik.aware.service.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.Collections;
import java.util.List;

public class WifiCellManager {

    private final GMSHttpClient mGmsHttpClient;
    private List<ScanResult> mResults;
    private LocationListener mLocationListener;
    private final TelephonyManager mTelephonyManager; //电话管理器
    private final Context mContext;
    private final WifiManager mWifiManager; //wifi管理器
    /**
     * Registered in the constructor with the given context; it only writes mResults.
     */
    private final WifiScanReceiver mWifiScanReceiver; //广播接收器

    public WifiCellManager(Context context) {
        this.mContext = context;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mWifiScanReceiver = new WifiScanReceiver();
        mGmsHttpClient = new GMSHttpClient();
        //注册广播接收WIFI
        context.registerReceiver(mWifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    //WIFI+基站定位
    public void startPosition() {
        mWifiManager.startScan();
        startCell();
    }

    //读取基站信息
    private void startCell() {
        //检查定位权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // Without fine location permission nothing is requested, so the listener is never
            // called.
            return;
        }
        List<CellInfo> cellInfoList = mTelephonyManager.getAllCellInfo();
        final WifiCellEntity wifiCellEntity = new WifiCellEntity();
        //无基站列表时只用WIFI
        if (cellInfoList == null) {
            // With no cell list the entity keeps its int defaults of 0, and only the Wi-Fi data
            // carries information.
            cellInfoList = Collections.emptyList();
        }
        // If more than one cell is registered, the last one in the list overwrites the fields
        // written by earlier ones; a CDMA cell sets no fields.
        for (CellInfo cellInfo : cellInfoList) {
            //只取当前注册的基站，邻区不算
            if (!cellInfo.isRegistered()) {
                continue;
            }
            if (cellInfo instanceof CellInfoGsm) {
                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                //获取Gsm 信号强度和信道（基站）
                CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
                CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                wifiCellEntity.mcc = cellIdentityGsm.getMcc();
                wifiCellEntity.mnc = cellIdentityGsm.getMnc();
                wifiCellEntity.ci = cellIdentityGsm.getCid();
                wifiCellEntity.lac = cellIdentityGsm.getLac();
                wifiCellEntity.cellLevel = cellSignalStrengthGsm.getDbm();

            } else if (cellInfo instanceof CellInfoCdma) {
                ((CellInfoCdma) cellInfo).getCellIdentity();
            } else if (cellInfo instanceof CellInfoWcdma) {
                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                //获取Wcdma 信号强度和信道（基站）
                CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
                CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                wifiCellEntity.mcc = cellIdentityWcdma.getMcc();
                wifiCellEntity.mnc = cellIdentityWcdma.getMnc();
                wifiCellEntity.ci = cellIdentityWcdma.getCid();
                wifiCellEntity.lac = cellIdentityWcdma.getLac();
                wifiCellEntity.cellLevel = cellSignalStrengthWcdma.getDbm();


            } else if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;

                //获取Lte 信号强度和信道（基站）
                CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                wifiCellEntity.mcc = cellIdentityLte.getMcc();
                wifiCellEntity.mnc = cellIdentityLte.getMnc();
                wifiCellEntity.ci = cellIdentityLte.getCi();
                // LTE has no LAC, so the tracking area code is sent in its place.
                wifiCellEntity.lac = cellIdentityLte.getTac();
                wifiCellEntity.cellLevel = cellSignalStrengthLte.getDbm();
            }
        }
        //延迟请求
        new Handler().postDelayed(() -> requestLocation(wifiCellEntity), 1000);
    }

    /**
     * Runs on the Looper of the thread that called startPosition, because the Handler was created
     * there without an explicit Looper.
     */
    private void requestLocation(final WifiCellEntity wifiCellEntity) {
        Log.e("LocateManager", "locationmmmm");
        // wifi判空和wifi参数设置：扫描未完成时用上次的扫描结果
        if (mResults == null) {
            // If no scan-results broadcast has arrived yet, the results of the last completed scan
            // are read directly.
            mResults = mWifiManager.getScanResults();
        }
        // Only the first scan result is used; with an empty list, macAddress stays null and
        // wifiLevel stays 0.
        if (mResults.size() > 0) {
            wifiCellEntity.macAddress = mResults.get(0).BSSID;
            wifiCellEntity.wifiLevel = mResults.get(0).level;
        }
        // GMSHttpClient ignores this call if an earlier request is still in flight.
        mGmsHttpClient.requestLocation(wifiCellEntity, (locationEntity) -> {
            Log.e("LocateManager", "locationdddd");
            if (mLocationListener != null) {
                // The listener is read when the reply arrives, so a listener set after
                // startPosition but before the reply still receives it.
                mLocationListener.onLocationChanged(locationEntity);
            }
        });
    }

    //广播，接收WIFI扫描结果
    private class WifiScanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                mResults = mWifiManager.getScanResults();
                Log.e("LocateManager", "locationpppp");
            }
        }
    }

    public void setLocationChanged(LocationListener locationListener) {
        this.mLocationListener = locationListener;
    }
}
