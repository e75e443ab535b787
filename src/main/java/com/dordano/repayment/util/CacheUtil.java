/*
 * Clears the default disk cache, fetching the shared DiskCache instance on the first call and
 * reusing it afterwards.
 */
package com.dordano.repayment.util;

import com.dordano.repayment.api.AppGlobals;

public class CacheUtil {

    private static DiskCache cache;

    public static void clearCache() {
        if (cache == null) {
            cache = DiskCache.getInstance(AppGlobals.context);
        }
        cache.clear();
    }
}
