/*
 * Writes info messages to logcat under the tag "Repayment" while the public enabled switch is
 * true.
 */
package com.dordano.repayment.util;

import android.util.Log;

public class RepaymentLog {

    public static boolean enabled = true;

    public static void info(String info) {
        if (enabled) {
            Log.i("Repayment", info);
        }
    }

}
