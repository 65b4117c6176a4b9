/*
 * File helpers for creating, naming, deleting, sizing and copying files on device storage. Image
 * file names come from the current time in milliseconds plus .jpg. They go under a fixed folder on
 * external storage when it is mounted, and otherwise into the app cache directory. Most I/O
 * failures are caught, printed and reported as false or 0 rather than thrown, and both
 * stream-using methods release their streams through closeStream.
 */
package com.velrivik.lib.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static String ImagefilePath = "straybirdslock";

    /**
     * 如果没有文件则创建
     *
     * @param filePath
     * @return
     */
    public static boolean createFileIfNotExist(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                return file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // False covers both a failed creation and an already existing file, so false does not mean
        // the file is missing.
        return false;
    }

    /**
     * 如果目录不存在则创建
     */
    public static boolean createDirIfNotExist(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        // As with files, false is returned both when the directory already exists and when mkdirs
        // fails.
        return false;
    }

    /**
     * 创建新的图片文件
     *
     * @param context
     * @return
     */
    public static File createFile(Context context) {
        File file;
        // When mounted, the path comes from generateFilePath; otherwise the cache directory gets a
        // name of the form <millis>.jpg.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(FileUtil.generateFilePath());
        } else {
            File rootFile = context.getCacheDir();
            String fileName = String.valueOf(System.currentTimeMillis());
            file = new File(rootFile, fileName + ".jpg");
        }
        if (!file.exists()) {
            try {
                // A creation failure is only printed; the File is returned either way.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 创建新的图片文件
     *
     * @param context
     * @return
     */
    public static File createFile(Context context, String key) {
        // Builds a path only, with no file created: it goes directly in the external storage root
        // rather than the subfolder, and key is not used.
        File file;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String fileName = String.valueOf(System.currentTimeMillis());
            file = new File(Environment.getExternalStorageDirectory() + File.separator + fileName + ".jpg");
        } else {
            File rootFile = context.getCacheDir();
            String fileName = String.valueOf(System.currentTimeMillis());
            file = new File(rootFile, fileName + ".jpg");
        }
        return file;
    }

    /**
     * 生成存储地址
     *
     * @return
     */
    public static String generateFilePath() {
        // Creates the subfolder on demand and returns <external root>/<ImagefilePath>/<millis>.jpg
        // without creating the file.
        String fileName = "/" + System.currentTimeMillis() + ".jpg";
        String saveDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ImagefilePath;
        FileUtil.createDirIfNotExist(saveDirPath);
        String filepath = saveDirPath + fileName;
        return filepath;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件地址
     * @return
     */
    public static boolean deleteFile(String filePath) {
        // False when the path does not exist or the delete fails.
        boolean result = false;
        File file = new File(filePath);
        if (file.exists()) {
            result = file.delete();
        }
        return result;
    }

    /**
     * 删除文件
     *
     * @param file 文件
     * @return boolean
     */
    public static boolean deleteFile(File file) {
        boolean result = false;
        if (file != null && file.exists()) {
            result = file.delete();
        }
        return result;
    }

    /**
     * 获取文件的大小
     */
    public static long getFileSize(File file) {
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // available() is taken as the size and divided by 1024 with integer division; for
                // example, 1,500 bytes reports 1, and anything under 1,024 bytes reports 0.
                return fis.available() / 1024;// KB
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeStream(fis);
            }
        }
        // A missing file and a read error both yield 0.
        return 0;
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(String fromPath, String toPath) {
        boolean copySuccess = false;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            File fromFile = new File(fromPath);
            if (fromFile.exists()) {
                File toFile = new File(toPath);
                // The target is created if needed; FileOutputStream then truncates any existing
                // content before writing.
                if (!toFile.exists()) {
                    toFile.createNewFile();
                }
                in = new FileInputStream(fromPath);
                out = new FileOutputStream(toPath);
                // Copies in 10 KB chunks, writing only the len bytes each read returned; for
                // example, a 25 KB file is written as 10, 10, then 5 KB.
                byte[] bytes = new byte[1024 * 10];
                int len;
                while ((len = in.read(bytes)) != -1) {
                    out.write(bytes, 0, len);
                }
                // Set only after the loop finishes; a missing source or any exception leaves it
                // false.
                copySuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even after an exception, and null ones are skipped.
            closeStream(in, out);
        }
        return copySuccess;
    }

    /**
     * 关闭流
     */
    public static void closeStream(Closeable... closeables) {
        // Each closeable is closed on its own, so one failing close still lets the rest close.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
