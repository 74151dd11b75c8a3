/*
 * Fixed integer ids, 0 through 14, one for each bindable property name used by data binding, with
 * _all as 0. Binding classes refer to properties such as handler by these numbers.
 */
package com.dramevik.aware;

public class BR {
    static public final int _all = 0;
    static public final int club = 1;
    static public final int content = 2;
    static public final int data = 3;
    static public final int date = 4;
    static public final int handle = 5;
    static public final int handler = 6;
    static public final int image = 7;
    static public final int info = 8;
    static public final int text = 9;
    static public final int type = 10;
    static public final int url = 11;
    static public final int userId = 12;
    static public final int userInfo = 13;
    static public final int userName = 14;
}
