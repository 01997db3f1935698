/*
 * Reports and clears Glide's image cache. getCacheSize walks the photo cache folder recursively to
 * total its bytes and formats the total as a B, KB, MB or GB string. clearCache empties the memory
 * cache on the calling thread and the disk cache on a background task.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class GlideCacheUtils {
    /**
     * 获得缓存的大小
     */
    public static String getCacheSize(Context context) {
        try {
            // Returns an empty string if measuring or formatting throws.
            return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 清除缓存：在清除缓存时，磁盘缓存必须在后台线程中进行
     */
    public static void clearCache(Context context) {
        // This method must be called on the main thread. 在主线程 上调用此方法
        Glide.get(context).clearMemory();
        AsyncTask.execute(() -> // This method must be called on a background thread. 必须调用此方法在后台线程上
                Glide.get(context).clearDiskCache());
    }


    /**
     * 递归计算文件大小
     */
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or an unreadable folder, which then
            // counts as 0 bytes; subfolders are added by recursion.
            if (file.listFiles()!=null) {
                File[] fileList = file.listFiles();
                for (File f : fileList) {
                    if (f.isDirectory()) {
                        size = size + getFolderSize(f);
                    } else {
                        size = size + f.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 将字节数格式化为 B / KB / MB / GB
     */
    private static String getFormatSize(long size) {
        // Divides by 1024 at each step and rounds to two decimals, half up: 500 gives 500B, 1536
        // gives 1.50KB, and 3145728 gives 3.00MB. Anything of 1024 GB or more is still shown in
        // GB.
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB";
    }

}
