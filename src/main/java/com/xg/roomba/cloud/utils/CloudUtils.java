/*
 * Small helpers for the cloud layer. They check whether a string is a number or an 11-digit mobile
 * number, compute a file's MD5 as hex, close streams quietly, and unpack a device-list JSON
 * response into TBDevice objects plus a status code.
 */
package com.xg.roomba.cloud.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xg.roomba.cloud.entity.TBDevice;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudUtils {


    /**
     * 判断一个字符串是否是浮点类型
     */
    public static boolean isDouble(String str) {
        if (null == str || "".equals(str)) {
            return false;
        }
        // Accepts an optional sign followed by digits with an optional fraction, or a bare
        // fraction. "+3.14", "-1." and ".5" match, while "." and "1e5" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    public static boolean isMobile(String mobile) {
        // True only for exactly eleven ASCII digits, with no sign, spaces or country prefix.
        if (Pattern.matches("^\\d{11}$", mobile)) {
            return true;
        }
        return false;
    }

    public static String getFileMd5(File file) {
        MessageDigest messageDigest = null;
        FileInputStream fileInputStream = null;
        String fileMd5Value = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            if (file != null && file.exists()) {
                fileInputStream = new FileInputStream(file);
                // The file is read in 10 MB chunks (10 * 1024 * 1024 bytes), so large files never
                // have to fit in memory at once.
                byte[] bytes = new byte[10 * 1024 * 1024];
                int length;
                while ((length = fileInputStream.read(bytes)) > 0) {
                    messageDigest.update(bytes, 0, length);
                }
                BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
                fileMd5Value = bigInteger.toString(16);
                // BigInteger drops leading zeros, so a digest whose first byte is 0x0a prints as
                // 31 hex digits; padding restores the 32 characters.
                while (fileMd5Value.length() < 32) {
                    fileMd5Value = "0" + fileMd5Value;
                }
            }
            // Returns "" when the file is null or missing. Errors also fall through to "". The
            // finally block closes the stream in every case.
            return fileMd5Value;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            closeStream(fileInputStream);
        }
        return fileMd5Value;
    }

    public static void closeStream(Closeable...closeables){
        for (Closeable closeable : closeables) {
            if (closeable != null){
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the response's "status" field, or -1 when that field is absent. It returns 25 when
     * data is not valid JSON. Parsed devices are appended to deviceList, so existing entries are
     * kept.
     */
    public static int formatDevices(String data, List<TBDevice> deviceList) {
        int statu = -1;
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(data);

            int status = jsonObject.optInt("status", -1);
            statu = status;
            String tempData = jsonObject.optString("data");
            Type type = new TypeToken<List<TBDevice>>() {
            }.getType();
            // Gson parsing is skipped when "data" is empty or the literal text "null".
            if (!TextUtils.isEmpty(tempData) && !"null".equals(tempData)) {
                if (deviceList != null)
                    deviceList.addAll(gson.fromJson(tempData, type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            statu = 25;
        }

        return statu;
    }
}
