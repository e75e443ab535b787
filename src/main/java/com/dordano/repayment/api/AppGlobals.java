/*
 * Process-wide static state: a Context, two flags that start false and a status string that starts
 * empty.
 */
package com.dordano.repayment.api;

import android.content.Context;

/**
 * 全局环境.
 *
 */
public class AppGlobals {
    /**
     * 全局Context.
     */
    public static Context context;

    public static boolean initialized = false;

    public static boolean loaded = false;

    public static String payStatus = "";
}
