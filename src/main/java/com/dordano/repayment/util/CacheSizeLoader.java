/*
 * Walks a cache store's directory once on a background thread, summing file lengths and counting
 * files. It records each file's last-modified time in the store's usage map, then writes the
 * totals into the store's atomic counters.
 */
package com.dordano.repayment.util;

import java.io.File;

/**
 * 计算CacheStore中的文件列表，更新缓存大小和数量元数据
 *
 */
class CacheSizeLoader implements Runnable {

    final DiskCache.CacheStore store;

    CacheSizeLoader(DiskCache.CacheStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        int size = 0;
        int count = 0;
        // Holds the store's lock, so a clear runs wholly before or after this walk.
        synchronized (store) {
            File[] cachedFiles = store.cacheDir.listFiles();
            if (cachedFiles != null) {
                for (File cachedFile : cachedFiles) {
                    // The usage map is keyed by File, so a file already recorded gets its time
                    // overwritten rather than a second entry.
                    size += store.fileSize(cachedFile);
                    count += 1;
                    store.lastUsageDates.put(cachedFile, cachedFile.lastModified());
                }
                // Totals are set only when listFiles succeeds; a null listing (directory missing
                // or unreadable) leaves both counters unchanged.
                store.cacheSize.set(size);
                store.cacheCount.set(count);
            }
        }
    }
}
