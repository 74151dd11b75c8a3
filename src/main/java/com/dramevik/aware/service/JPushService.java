/*
 * Extends the JPush library's JCommonService without adding or overriding anything.
 */
package com.dramevik.aware.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
