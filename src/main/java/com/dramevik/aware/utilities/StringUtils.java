package com.dramevik.aware.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.dramevik.aware.R;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Picks the largest unit the age is still below. A future timestamp gives a negative window
     * and falls into the first branch.
     */
    public static String getTimestampStringForMs(Context context, long msSinceEpoch) {
        long now = new Date().getTime();
        long window = now - msSinceEpoch;
        String result;

        if (window < DateUtils.MINUTE_IN_MILLIS) {
            int seconds = (int)TimeUnit.MILLISECONDS.toSeconds(window);
            // Clamped to at least 1, so a window of 0 ms or a negative one shows as 1 second.
            seconds = seconds > 1 ? seconds : 1;
            result = context.getResources().getQuantityString(R.plurals.elapsed_time_seconds_ago, seconds, seconds);
        } else if (window < DateUtils.HOUR_IN_MILLIS) {
            int minutes = (int)TimeUnit.MILLISECONDS.toMinutes(window);
            result = context.getResources().getQuantityString(R.plurals.elapsed_time_minutes_ago, minutes, minutes);
        } else if (window < DateUtils.DAY_IN_MILLIS) {
            int hours = (int)TimeUnit.MILLISECONDS.toHours(window);
            result = context.getResources().getQuantityString(R.plurals.elapsed_time_hours_ago, hours, hours);
        } else if (window < DateUtils.WEEK_IN_MILLIS) {
            int days = (int)TimeUnit.MILLISECONDS.toDays(window);
            result = context.getResources().getQuantityString(R.plurals.elapsed_time_days_ago, days, days);
        } else if (window < 2419200000L) {
            int weeks = (int)TimeUnit.MILLISECONDS.toDays(window) / 7;
            result = context.getResources().getQuantityString(R.plurals.elapsed_time_weeks_ago, weeks, weeks);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            result = sdf.format(new Date(msSinceEpoch));
        }
        return result;
    }
    /**
     * Joins with text as the separator, and returns null rather than an empty string for a null or
     * empty list.
     */
    public static String getTextArray(String text,List<String> mlist){
        if (mlist!=null&&!mlist.isEmpty()){
           return TextUtils.join(text,mlist);
        }else{
            return null;
        }
    }
    public static String decodeUnicode(String s) {
        StringBuffer sb = new StringBuffer();
        int i = s.indexOf("\\u");
        sb.append(i < 0 ? s : s.substring(0, i));
        while(i > -1) {
            int j = s.indexOf("\\u", i+2);
            String temp=null;
            if(j==-1){
                temp=s.substring(i+2, s.length());
            }else{
                temp=s.substring(i+2, j);
            }
            int n = 0;
            while (n < 4 && n < temp.length() && Character.digit(temp.charAt(n), 16) >= 0) {
                n++;
            }
            if (n == 0) {
                sb.append("\\u").append(temp);
            } else {
                char c = ((char)Integer.parseInt(temp.substring(0, n), 16));
                sb.append(new Character(c).toString());
                sb.append(temp.substring(n));
            }
            i=j;
        }
        return sb.toString();
    }
    /**
     * Removes every occurrence of the first of the two listed characters found in str and then
     * stops, so a string holding both keeps the second. Null or empty input returns an empty
     * string.
     */
    public static String getDecode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        List<String> stringList = new ArrayList<>();
        stringList.add("\u0095");
        stringList.add("\u0082");
        for (String value : stringList) {
            if (str.contains(value)) {
                str = str.replace(value, "");
                break;
            }
        }
        return str;
    }
    public static boolean isEmpty(String input) {
        return input == null || "".equals(input);
    }
    /**
     * 检查号码是否正确
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if(isEmpty(phoneNumber)){
            return false;
        }
        // The pattern needs one of the listed three-digit prefixes followed by exactly eight
        // digits, which makes 11 in all.
        if (phoneNumber.length() != 11)
            return false;
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(16[5,6])|(17[0-8])|(18[0-9])|(19[1、5、8、9]))\\d{8}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }
    /**
     * Returns the id stored in .wfcClientId under the app's files directory and creates it on the
     * first call. If the file is empty, the id comes from the mars_core_uid preference, else from
     * ANDROID_ID, else from a random UUID; the last two get the current time in ms appended. On an
     * exception the error is logged and the value read so far, possibly null, is returned.
     */
    public static String getClientId(Context context) {
        String clientId = null;
        try (RandomAccessFile f = new RandomAccessFile(context.getFilesDir().getAbsoluteFile() + "/.wfcClientId", "rw");
            FileChannel ch = f.getChannel()) {
            // The exclusive lock makes concurrent callers wait until the id has been read or
            // written.
            FileLock lock = ch.lock();
            clientId = f.readLine();
            if (TextUtils.isEmpty(clientId)) {
                clientId = PreferenceManager.getDefaultSharedPreferences(context).getString("mars_core_uid", "");
                if (TextUtils.isEmpty(clientId)) {
                    try {
                        clientId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(clientId)) {
                        UUID uuid = UUID.randomUUID();
                        clientId = uuid.toString();
                    }
                    clientId += System.currentTimeMillis();
                }
                // The file was empty, so the id is written from its start and is what readLine
                // returns on later calls.
                f.writeBytes(clientId);
            }
            lock.release();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("getClientError", e.getMessage() + "");
        }
        return clientId;
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /*获得版本名称*/
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * The pattern allows zero digits, so an empty string returns true.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    public static String emptyStringIfNull(String str) {
        return str == null ? "" : str;
    }
}
