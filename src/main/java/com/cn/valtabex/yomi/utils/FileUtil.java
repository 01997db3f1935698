/*
 * Static file helpers for Base64 conversion of files and images, picking a free copy name,
 * classifying a path as folder, image or other, and reading a whole file into bytes. The methods
 * stand alone except mRename, which relies on the static renameNum counter across calls, so
 * callers reset that counter with setRenameNum.
 */
package com.cn.valtabex.yomi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class FileUtil {

    /**
     * Sizes the buffer from available() and fills it with a single read, encoding only the bytes
     * actually read. Returns null if the file is missing or the read fails.
     */
    public static  String fileToBase64(File file) {
        String base64 = null;
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            byte[] buffer = new byte[input.available()];
            int length = input.read(buffer);
            base64 = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }
    /**
     * Next copy number that mRename tries. It is not reset between calls, so a new rename starts
     * where the last one stopped unless setRenameNum is called.
     */
    public static int renameNum=1;

    public static void setRenameNum(int renameNum) {
        FileUtil.renameNum = renameNum;
    }

    /***
     *递归文件重命名
     */
    public static String mRename(String path) {
        // Returns the path unchanged when nothing exists there. Otherwise it tries name(n).ext in
        // the same folder, raising renameNum until a free name is found: with a.txt and a(1).txt
        // present and renameNum = 1, it returns a(2).txt. The name must contain a dot, or
        // substring(0, -1) throws.
        File file = new File(path);
        if (file.exists()) {
            String fileName = file.getName();
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
            String baseName = fileName.substring(0, fileName.lastIndexOf("."));
            Log.e("substring", "substring:" + baseName);
            Log.e("substring2", "substring2:" + suffix);
            File renamedFile = new File(file.getParent() + "/" + baseName + "(" + renameNum + ")." + suffix);
            if (renamedFile.exists()) {
                renameNum++;
                return mRename(path);
            } else {
                return renamedFile.toString();
            }
        }
        return path;
    }

    /**
     * Returns 1 for a directory, 2 for a name whose extension is in strSuffix, and 3 otherwise,
     * including names with no dot. A path that does not exist is judged by its name alone.
     */
    public static int getFileType(String mExternalPath) {
        File file = new File(mExternalPath);
        if (file.isDirectory()) {
            return 0x00000001;
        } else if (!file.getName().contains(".")) {
            return 0x00000003;
        } else {
            String suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            // The list mixes ASCII and full-width commas, so both are split on. Both sides are
            // lowercased, so photo.JPG matches jpg and the WMF entry still matches.
            if (Arrays.asList(strSuffix.toLowerCase().split("[,，]")).contains(suffix.toLowerCase())) {
                return 0x00000002;
            } else {
                return 0x00000003;
            }
        }
    }

    public static String strSuffix = "jpg，jpeg,png，tif，gif，pcx，tga，exif，fpx，svg，psd，cdr，pcd，dxf，ufo，eps，ai，raw，WMF，webp，avif";

    /**
     * Returns null when the text is not valid Base64 (the exception is caught) or when
     * BitmapFactory cannot decode the bytes.
     */
    public static Bitmap stringToBitmap(String iconBase64) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(iconBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("doFinish", "Exception:" + e.toString());
        }
        return bitmap;
    }


    /**
     * A null argument is ignored, and close failures are only printed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

        /**
         * 大文件读取
         */
        public static byte[] readFile(File file) {
            // Copies the file in 1024-byte chunks until read returns -1, so it does not depend on
            // available(). Returns null for anything that is not a regular file, or on an IO
            // error.
            byte[] result = null;
            if (file.isFile()) {
                int len;
                try (FileInputStream fis = new FileInputStream(file)) {
                    byte[] data = new byte[1024];
                    ByteArrayOutputStream bous = new ByteArrayOutputStream();
                    while ((len = (fis.read(data))) != -1) {
                        bous.write(data, 0, len);
                    }
                    result = bous.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("文件不存在！");
            }
            return result;
        }
}
