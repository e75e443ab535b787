/*
 * Keeps one DiskCache per cache directory and process, each wrapping a CacheStore that tracks
 * total bytes, file count and per-file last-use times for that directory. Building a store starts
 * a CacheSizeLoader thread that fills those numbers from disk, so they read 0 until it finishes.
 * clear resets the numbers and deletes the directory's files under the store's lock, which the
 * loader also holds while it walks.
 */
package com.dordano.repayment.util;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {

    /**
     * Keys are the absolute directory path plus "_" and the process id, e.g. "<dir>_1234", so each
     * process gets its own instance.
     */
    private static Map<String, DiskCache> mInstanceMap = new HashMap<>();
    private CacheStore mCache;

    public static DiskCache getInstance(Context ctx) {
        return getInstance(ctx, "ACache");
    }

    public static DiskCache getInstance(Context ctx, String cacheName) {
        File cacheDir = new File(ctx.getCacheDir(), cacheName);
        // The size limit is 50 * 1000 * 1000 = 50,000,000 bytes, computed in int without overflow;
        // the count limit is Integer.MAX_VALUE.
        return getInstance(cacheDir, (long) (50 * 1000 * 1000), Integer.MAX_VALUE);
    }

    public static DiskCache getInstance(File cacheDir, long maxSize, int maxCount) {
        // getAbsoluteFile() is turned into text through File.toString, which gives the same string
        // as getAbsolutePath() below, so lookup and insert use matching keys.
        DiskCache manager = mInstanceMap.get(cacheDir.getAbsoluteFile() + getProcessKey());
        if (manager == null) {
            manager = new DiskCache(cacheDir, maxSize, maxCount);
            mInstanceMap.put(cacheDir.getAbsolutePath() + getProcessKey(), manager);
        }
        return manager;
    }

    private static String getProcessKey() {
        return "_" + android.os.Process.myPid();
    }


    private DiskCache(File cacheDir, long maxSize, int maxCount) {
        // Throws if the directory is missing and cannot be created; an existing directory is
        // reused with its files.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        mCache = new CacheStore(cacheDir, maxSize, maxCount);
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        mCache.clear();
    }

    public class CacheStore {

        private final long sizeLimit;
        private final int countLimit;
        final AtomicLong cacheSize;
        final AtomicInteger cacheCount;
        /**
         * Wrapped for synchronization because the loader thread fills it away from the thread that
         * built the store.
         */
        final Map<File, Long> lastUsageDates = Collections
                .synchronizedMap(new HashMap<File, Long>());
        protected File cacheDir;

        private CacheStore(File cacheDir, long sizeLimit, int countLimit) {
            this.cacheDir = cacheDir;
            this.sizeLimit = sizeLimit;
            this.countLimit = countLimit;
            cacheSize = new AtomicLong();
            cacheCount = new AtomicInteger();
            // Returns at once; the counters start at 0 and are set later by the loader thread.
            calculateCacheSizeAndCacheCount();
        }

        final long fileSize(File file) {
            return file.length();
        }

        /**
         * 计算 cacheSize和cacheCount
         */
        private void calculateCacheSizeAndCacheCount() {
            new Thread(new CacheSizeLoader(this)).start();
        }

        /**
         * 清除缓存
         */
        private synchronized void clear() {
            lastUsageDates.clear();
            cacheSize.set(0);
            cacheCount.set(0);
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

}
