/*
 * Static helpers that turn a cleaning robot's raw map and trajectory bytes into bitmaps and lists
 * of PathBean points, and test whether points lie inside areas. The bytes come from assets, from
 * byte arrays or from a comma-separated text file. Grid data can be unpacked by mapConvert, which
 * keeps a 4-byte width/height header that getBitmapByBytesArr reads before handing the cells to
 * createBitmap. Besides the log tag, the class holds no state of its own. It does share the
 * MapDataHolder singleton: createBitmap replaces that holder's list of cleaned cells on every
 * call, and areaValueToRectPathList uses it for world-to-map conversion.
 */
package com.xg.roomba.device.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import com.velrivik.lib.common.utils.GzipUtil;
import com.velrivik.lib.itv.Tools;
import com.xg.roomba.cloud.entity.AreaValueBean;
import com.xg.roomba.device.views.map.F10PathBean;
import com.xg.roomba.device.views.map.PathBean;
import com.xg.roomba.device.views.map.RectPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */

public class Utils {
    /**
     * Log tag taken from DeviceConstants; parseExcel uses it when it logs errors.
     */
    private static final String TAG = DeviceConstants.TAG;

    /**
     * int数据转为4个字节byte类型数组
     */
    public static byte[] intToBytes2(int n) {
        // Big-endian packing, highest byte first: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}. The
        // cast keeps only the low 8 bits of each shift.
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            b[i] = (byte) (n >> (24 - i * 8));
        }
        return b;
    }


    /**
     * Reads the whole "800WH.bin" asset into memory in 1 KB chunks and returns the raw bytes
     * without unpacking them. If opening or reading fails, the exception is printed and null is
     * returned.
     */
    public static byte[] getByteArrayFromAssets800(Context context) {
        byte[] buffer = null;
        AssetManager am = context.getAssets();
        try {
            InputStream in = am.open("800WH.bin");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer1 = new byte[1024];
            int len = -1;
            while ((len = in.read(buffer1)) != -1) {
                bos.write(buffer1, 0, len);
            }
            buffer = bos.toByteArray();//数据
            in.close();
            bos.flush();
            bos.close();
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            return buffer;
        }
    }

    /**
     * Reads the "gz2.bin" asset in 100 KB chunks and then passes the bytes through mapConvert. The
     * caller therefore gets the unpacked, one-byte-per-cell form with its 4-byte header kept.
     */
    public static byte[] getByteArrayFromAssetsGZ(Context context) {
        byte[] buffer = null;
        AssetManager am = context.getAssets();
        try {
            InputStream in = am.open("gz2.bin");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer1 = new byte[100 * 1024];
            int len = -1;
            while ((len = in.read(buffer1)) != -1) {
                bos.write(buffer1, 0, len);
            }
            buffer = bos.toByteArray();//数据
            in.close();
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapConvert(buffer);
    }

    /**
     * Optionally gunzips the input, copies the 4 header bytes unchanged, and then expands each
     * later byte into four 2-bit cell values, most significant pair first. Byte 0xB4 (10 11 01 00)
     * becomes 2, 3, 1, 0, so n input bytes give 4 + (n - 4) * 4 output bytes. The method returns
     * null when the data is null or has no more than 4 bytes after decompression.
     */
    public static byte[] mapConvert(byte[] data0) {
        byte[] data1 = null;
        if (GzipUtil.isGzip(data0)) {
            data0 = GzipUtil.decompressForGzip(data0);
        }
        if (data0 != null && data0.length > 4) {
            data1 = new byte[4 + (data0.length - 4) * 4];
            data1[0] = data0[0];
            data1[1] = data0[1];
            data1[2] = data0[2];
            data1[3] = data0[3];
            int j = 1;
            for (int i = 4; i < data0.length; i++) {
                data1[j * 4 + 3] = (byte) (data0[i] & 0x3);
                data1[j * 4 + 2] = (byte) ((data0[i] & 0xC) >> 2);
                data1[j * 4 + 1] = (byte) ((data0[i] & 0x30) >> 4);
                data1[j * 4 + 0] = (byte) ((data0[i] & 0xC0) >> 6);
                j++;
            }
        }
        return data1;
    }


    /**
     * 获取轨迹
     *
     * @param context
     * @return
     */
    public static List<PathBean> getPathByteArrayFromAssets(Context context) {
        // Reads the "newpath3.bin" asset, gunzips it if needed, and turns each full 4-byte group
        // into one point. Any trailing bytes that do not fill a group are ignored. On failure it
        // returns the points parsed so far, which may be an empty list.
        byte[] buffer = null;
        List<PathBean> pathBeans = new ArrayList<>();
        AssetManager am = context.getAssets();
        try {
            InputStream in = am.open("newpath3.bin");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer1 = new byte[100 * 1024];
            int len = -1;
            while ((len = in.read(buffer1)) != -1) {
                bos.write(buffer1, 0, len);//一次一次读出数据流
            }
            buffer = bos.toByteArray();//数据

            if (GzipUtil.isGzip(buffer)) {
                buffer = GzipUtil.decompressForGzip(buffer);
            }
            for (int i = 0; i < buffer.length; i++) {
                if (i % 4 == 3) {
                    // Rounding s / 100 * 100 and dividing by 100 leaves s / 100. The first
                    // big-endian short of the group is used as y and the second as x.
                    float yy = Math.round(getShort(buffer[i - 3], buffer[i - 2]) / 100.0f * 100f) / 100f;
                    float xx = Math.round(getShort(buffer[i - 1], buffer[i]) / 100.0f * 100f) / 100f;
                    PathBean pathBean = new PathBean();
                    // Shifts the -20..20 range to 0..40 and divides by 0.05, giving 800 pixels. y
                    // is flipped, so x = 2.5 maps to 450 and y = 2.5 maps to (20 - 2.5) / 0.05 =
                    // 350.
                    pathBean.setX((xx + 20) / 0.05f);
                    pathBean.setY((20 - yy) / 0.05f);
                    pathBeans.add(pathBean);
                }
            }
            in.close();
            bos.flush();
            bos.close();
            return pathBeans;
        } catch (Exception e) {
            e.printStackTrace();
            return pathBeans;
        }
    }

    /**
     * 获取轨迹
     *
     * @return
     */
    public static List<PathBean> getPathByteArray(byte[] bytearray) {
        // Same 4-byte grouping and scaling as the asset reader, but here the first short of each
        // group becomes X and the second becomes Y. If decompression yields null, an empty list is
        // returned.
        List<PathBean> pathBeans = new ArrayList<>();
        if (GzipUtil.isGzip(bytearray)) {
            bytearray = GzipUtil.decompressForGzip(bytearray);
        }
        if (bytearray == null) {
            return pathBeans;
        }

        // The last 4 bytes hold one float angle, read by Tools.getFloat. Every point gets this
        // same angle, and these bytes are cut off before the points are parsed.
        float angle = Tools.getFloat(bytearray, bytearray.length - 4);
        byte[] bytes = new byte[bytearray.length - 4];
        System.arraycopy(bytearray, 0, bytes, 0, bytes.length);

        for (int i = 0; i < bytes.length; i++) {
            if (i % 4 == 3) {
                float yy = Math.round(getShort(bytes[i - 3], bytes[i - 2]) / 100.0f * 100f) / 100f;
                float xx = Math.round(getShort(bytes[i - 1], bytes[i]) / 100.0f * 100f) / 100f;
                PathBean pathBean = new PathBean();
                pathBean.setX((yy + 20) / 0.05f);
                pathBean.setY((20 - xx) / 0.05f);
                pathBean.setAngle(angle);
                pathBeans.add(pathBean);
            }
        }
        return pathBeans;
    }

    /**
     * 获取r60Pro轨迹
     *
     * @return
     */
    public static List<PathBean> getPathByteR60(byte[] bytearray, double mOriginX, double minOriginY, double mStretch, int mapHeight) {
        // Decodes little-endian int pairs (x, y) and converts them to map pixels using the given
        // origin, stretch and map height. The number of points equals the number of y values, so
        // an unpaired final x is dropped.
        List<PathBean> pathBeans = new ArrayList<>();
        List<Float> cmdList = new ArrayList<>();
        List<Float> pathListY = new ArrayList<>();
        List<Float> pathListX = new ArrayList<>();
        try {
            InputStream inStream = new ByteArrayInputStream(bytearray);
            byte[] buffer = new byte[1024];
            int length;
            // The chunk size of 1024 is a multiple of 4, so testing i % 4 within each chunk stays
            // aligned with the 4-byte ints across the whole stream.
            while ((length = inStream.read(buffer)) > 0) {
                for (int i = 0; i < length; i++) {
                    if (i % 4 == 0) {
                        cmdList.add(bytesToInt(buffer, i) + 0.0f);
                    }
                }
            }

            // Even positions in the decoded list are x values and odd positions are y values.
            for (int i = 0; i < cmdList.size(); i++) {
                if (i % 2 == 0) {
                    pathListX.add(cmdList.get(i));
                } else {
                    pathListY.add(cmdList.get(i));
                }
            }
            for (int i = 0; i < pathListY.size(); i++) {
                PathBean pathBean = new PathBean();
                // Each value is divided by 1000, has the origin subtracted and is divided by the
                // stretch. y is also flipped against mapHeight. For example, x = 1500 with origin
                // 0.5 and stretch 0.05 gives (1.5 - 0.5) / 0.05 = 20.
                pathBean.setX(((pathListX.get(i) / 1000 - (float) mOriginX) / (float) mStretch));
                pathBean.setY((mapHeight - (pathListY.get(i) / 1000 - (float) minOriginY) / (float) mStretch));
                pathBeans.add(pathBean);
            }
            inStream.close();
            return pathBeans;
        } catch (Exception e) {
            e.printStackTrace();
            return pathBeans;
        }
    }

    /**
     * Reads 8 big-endian bytes starting at index as an IEEE double.
     */
    public static double getDouble(byte[] b, int index) {
        return Double.longBitsToDouble(getLong(b, index));
    }

    /**
     * Big-endian: b[index] ends up in the top byte. Each byte is masked with 0xFFL before shifting
     * so that sign extension cannot set higher bits.
     */
    public static long getLong(byte[] b, int index) {
        long l = b[index + 7] & 0xFFL;
        l |= (b[index + 6] & 0xFFL) << 8;
        l |= (b[index + 5] & 0xFFL) << 16;
        l |= (b[index + 4] & 0xFFL) << 24;
        l |= (b[index + 3] & 0xFFL) << 32;
        l |= (b[index + 2] & 0xFFL) << 40;
        l |= (b[index + 1] & 0xFFL) << 48;
        l |= (b[index + 0] & 0xFFL) << 56;
        return l;
    }

    /**
     * Little-endian: buffer[index] is the low byte. For example, {0x01, 0x02, 0x00, 0x00} gives
     * 0x0201 = 513.
     */
    public static int bytesToInt(byte[] buffer, int index) {
        return buffer[index] & 0xFF | buffer[index + 1] << 8 & 0xFFFF | buffer[index + 2] << 16 & 0xFFFFFF | buffer[index + 3] << 24 & 0xFFFFFFFF;
    }

    /**
     * Little-endian counterpart of getDouble(b, index), read from offset 0. Each mask after an OR
     * clears the sign extension that the next signed byte would otherwise spread into higher bits.
     */
    public static double getDouble(byte[] b) {
        long l;
        l = b[0];
        l &= 0xff;
        l |= ((long) b[1] << 8);
        l &= 0xffff;
        l |= ((long) b[2] << 16);
        l &= 0xffffff;
        l |= ((long) b[3] << 24);
        l &= 0xffffffffl;
        l |= ((long) b[4] << 32);
        l &= 0xffffffffffl;
        l |= ((long) b[5] << 40);
        l &= 0xffffffffffffl;
        l |= ((long) b[6] << 48);
        l &= 0xffffffffffffffl;
        l |= ((long) b[7] << 56);
        return Double.longBitsToDouble(l);
    }

    /**
     * Little-endian float from the first 4 bytes: b[0] is the lowest byte of the IEEE bits.
     */
    public static float getFloat(byte[] b) {
        int accum = 0;
        accum |= (b[0] & 0xff) << 0;
        accum |= (b[1] & 0xff) << 8;
        accum |= (b[2] & 0xff) << 16;
        accum |= (b[3] & 0xff) << 24;
        return Float.intBitsToFloat(accum);
    }

    /**
     * Big-endian and signed: (0xFF, 0x38) gives 0xFF38, which is -200. This is why the path
     * readers can produce negative coordinates.
     */
    public static short getShort(byte b0, byte b1) {
        return (short) (((b0 & 0xff) << 8) | (b1 & 0xff));
    }

    /**
     * Returns a new array with the bytes in reverse order and leaves the input untouched.
     */
    public static byte[] reverse(byte[] b) {
        byte[] bnew = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            bnew[i] = b[b.length - 1 - i];
        }
        return bnew;
    }

    /**
     * byte数组转Bitemap
     */
    public static Bitmap createBitmap(byte[] bytes, int width, int height) {
        // Returns null for missing data, non-positive sizes, or a pixel count too large for an int
        // array.
        if (null == bytes || width <= 0 || height <= 0) {
            return null;
        }
        if ((long) width * height > Integer.MAX_VALUE) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pix = new int[width * height];
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int sn = i * width + j;
                // The source rows are read from the end of the array, so the bitmap is flipped
                // vertically. Output row 0 takes the last width bytes. If a row's start index
                // falls before the array, the whole row is skipped and stays transparent.
                int xyN = bytes.length - (i + 1) * width + j;
                if (xyN < 0 || sn < 0) {
                    break;
                }
                // Only cell values 2, 0 and 1 get a colour; any other value leaves the pixel at 0,
                // which is fully transparent.
                if (bytes[xyN] == 0x02) {
                    pix[sn] = -3068151;
                } else if (bytes[xyN] == 0x00) {
                    pix[sn] = -526345;
                } else if (bytes[xyN] == 0x01) {
                    // 列号放在高16位，行号放在低16位
                    int address = j << 16 | i;
                    list.add(address);
                    pix[sn] = -1513240;
                }
            }
        }
        // Each call replaces the holder's list of cleaned cells with the cells found in this
        // bitmap. The coordinates use the bitmap's flipped row order.
        MapDataHolder.getInstance().setBitmapClean(list);
        bitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * byte数组转Bitemap
     */
    public static Bitmap createR60Bitmap(byte[] bytes, int width, int height) {
        // Unlike createBitmap, this method requires exactly width * height bytes, so every index
        // below stays in range. It records no cleaned cells.
        if (null == bytes || width <= 0 || height <= 0) {
            return null;
        }
        if ((long) width * height > Integer.MAX_VALUE || bytes.length != width * height) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pix = new int[width * height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int sn = i * width + j;
                // The same bottom-up row order as createBitmap. Cell values 0x00, 0x7f and 0xff
                // (signed -1) each get a colour, and any other value stays transparent.
                int xyN = bytes.length - (i + 1) * width + j;
                if (bytes[xyN] == 0x00) {
                    pix[sn] = -6842473;
                } else if (bytes[xyN] == (byte) 0x7f) {
                    pix[sn] = 1315870;
                } else if (bytes[xyN] == (byte) 0xff) {
                    pix[sn] = -13092799;
                }
            }
        }
        bitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return bitmap;
    }


    /**
     * 解析F10设备的数据
     */
    public static Map<String, List> parseF10MapData(byte[] data) {
        // Splits the data into triples of unsigned x, unsigned y and a signed type byte. Every
        // triple goes into the "map" list, and triples with type 1 also go into the "path" list as
        // PathBean points. A partial triple at the end is ignored.
        if (data == null) {
            return null;
        }
        List<F10PathBean> map = new ArrayList<>();
        List<PathBean> path = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            if (i % 3 == 2) {
                if (data[i] == 1) {
                    PathBean f10PathBean = new PathBean();
                    f10PathBean.setX(data[i - 2] & 0xFF);
                    f10PathBean.setY((data[i - 1] & 0xFF));
                    path.add(f10PathBean);
                }
                F10PathBean f10PathBean = new F10PathBean();
                f10PathBean.setX(data[i - 2] & 0xFF);
                f10PathBean.setY((data[i - 1] & 0xFF));
                f10PathBean.setType(data[i]);
                map.add(f10PathBean);
            }
        }
        Map<String, List> posList = new HashMap<>();
        posList.put("map", map);
        posList.put("path", path);
        return posList;
    }

    /**
     * Fills every pixel with the background colour and then colours only the entries whose type is
     * 2. The w and h values are used as given.
     */
    public static Bitmap createF10Bitmap(List<F10PathBean> map, int w, int h) {
        if (map == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] pix = new int[w * h];
        for (int i = 0; i < pix.length; i++) {
            pix[i] = -526345;
        }
        for (int index = 0; index < map.size(); index++) {
            // Coordinates are 1-based, so (1, 1) maps to index 0. Positions outside the pixel
            // array are skipped instead of written.
            int position = (map.get(index).getY() - 1) * w + map.get(index).getX() - 1;
            if (map.get(index).getType() == 2) {
                if (position < 0 || position >= pix.length) {
                    continue;
                }
                pix[position] = -3068151;
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Keeps the low 8 bits as a value from 0 to 255; for example, 300 gives 44.
     */
    private static int getUnsigned(int i) {
        return Integer.valueOf(Integer.valueOf(Byte.valueOf((byte) i).intValue()).intValue() & 0xFF);
    }

    /**
     * Builds "0x" followed by red, green and blue as lowercase hex, with alpha dropped. Opaque red
     * (0xFFFF0000) gives "0xff0000".
     */
    public static String toHexEncoding(int color) {
        StringBuffer sb = new StringBuffer();
        String R, G, B;
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        // Integer.toHexString gives one digit for values below 16, so a zero is added in front to
        // keep two digits per channel.
        R = R.length() == 1 ? ("0" + R) : R;
        G = G.length() == 1 ? ("0" + G) : G;
        B = B.length() == 1 ? ("0" + B) : B;
        sb.append("0x").append(R).append(G).append(B);
        return sb.toString();
    }

    /**
     * 解析Excel文件
     *
     * @param filePath
     * @return
     */
    public static List<PathBean> parseExcel(String filePath) {
        // Reads a plain text file line by line rather than a spreadsheet. Each line gives one
        // point built from up to three comma-terminated floats: x, y and angle.
        List<PathBean> list = new ArrayList<>();
        File file = new File(filePath);
        // When the file is missing, only the parent directories are created. Opening the file then
        // throws FileNotFoundException, which is logged, and an empty list is returned.
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (Scanner scanner = new Scanner(new FileInputStream(file), "UTF-8")) {
            while (scanner.hasNextLine()) {
                String dataStr = scanner.nextLine();
                // Only fields followed by a comma match this pattern, so a last value without a
                // trailing comma is not read. An empty field makes parseFloat throw, and parsing
                // then stops with the points read so far.
                Pattern pattern = Pattern.compile("[^,]*,");
                Matcher matcher = pattern.matcher(dataStr);
                int index = 0;
                float[] positionData = new float[3];
                while (matcher.find()) {
                    String position = matcher.group().replace(",", "").trim();
                    positionData[index] = Float.parseFloat(position);
                    index++;
                }
                PathBean pathBean = new PathBean();
                // x is mirrored and y is shifted, both scaled by 0.05 and offset by 400 and 500.
                // For example, x = 1 and y = 2 give x = 580 and y = 740.
                pathBean.setX((10 - positionData[0]) / 0.05f + 400);
                pathBean.setY((positionData[1] + 10) / 0.05f + 500);
                pathBean.setAngle(positionData[2]);
                list.add(pathBean);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "[Utils.parseExcel]exception:", e);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "[Utils.parseExcel]exception:", e);
        }
        return list;
    }

    /**
     * Takes the 4-byte header as width and height and passes the remaining bytes straight to
     * createBitmap without mapConvert.
     */
    public static Bitmap getBitmapFromAssets(Context context) {
        byte[] bytesArr = Utils.getByteArrayFromAssets800(context);
        int width = Tools.byte2Int21(new byte[]{bytesArr[0], bytesArr[1]}, 0);
        int height = Tools.byte2Int21(new byte[]{bytesArr[2], bytesArr[3]}, 0);

        byte[] bytes = new byte[bytesArr.length - 4];

        System.arraycopy(bytesArr, 4, bytes, 0, bytes.length);

        return Utils.createBitmap(bytes, width, height);
    }

    /**
     * The header layout matches the 4 bytes that mapConvert preserves, so mapConvert's output can
     * be passed in directly.
     */
    public static Bitmap getBitmapByBytesArr(byte[] bytesArr) {
        int width = Tools.byte2Int21(new byte[]{bytesArr[0], bytesArr[1]}, 0);
        int height = Tools.byte2Int21(new byte[]{bytesArr[2], bytesArr[3]}, 0);

        byte[] bytes = new byte[bytesArr.length - 4];
        System.arraycopy(bytesArr, 4, bytes, 0, bytes.length);

        return Utils.createBitmap(bytes, width, height);
    }

    /**
     * Truncates toward zero; the x axis needs no flip.
     */
    public static int getPixelXInRealMap(float x) {
        return (int) x;
    }

    /**
     * Flips y against MAP_HEIGHT_DP and truncates toward zero.
     */
    public static int getPixelYInRealMap(float y) {
        return (int) (DeviceConstants.MAP_HEIGHT_DP - y);
    }

    /**
     * The first element takes bits 16 to 31 of number, which is the column half of the packing
     * used in createBitmap. The second element is the low 16 bits of MAP_HEIGHT_DP minus number.
     */
    public static float[] parseHex(long number) {
        return new float[]{(number >> 16) & 0xFFFF, (DeviceConstants.MAP_HEIGHT_DP - number) & 0xFFFF};
    }

    // 点(x0,y0)到线段(x1,y1)-(x2,y2)的距离
    public static double pointToLine(float x1, float y1, float x2, float y2, float x0,
                                     float y0) {
        // Uses the three side lengths of the triangle formed by the endpoints and the point. When
        // the angle at an endpoint is 90° or more, the nearest point of the segment is that
        // endpoint itself.
        double space = 0;
        double a, b, c;
        a = lineSpace(x1, y1, x2, y2);// 线段的长度
        b = lineSpace(x1, y1, x0, y0);// (x1,y1)到点的距离
        c = lineSpace(x2, y2, x0, y0);// (x2,y2)到点的距离
        if (c <= 0.000001 || b <= 0.000001) {// 点重合
            return 0;
        }
        if (a <= 0.000001) {// 线段退化为一点
            return b;
        }

        if (c * c >= a * a + b * b) {//对于x1,y1是钝角或直角
            space = b;
        } else if (b * b >= a * a + c * c) {//对于x2,y2是钝角或直角
            space = c;
        } else {
            // Example: for the segment (0,0)-(4,0) and the point (2,3), a = 4 and b = c ≈ 3.606,
            // so p ≈ 5.606 and s ≈ 6. The height is 2 * 6 / 4 = 3.
            double p = (a + b + c) / 2;// 半周长
            double s = Math.sqrt(p * (p - a) * (p - b) * (p - c));// 海伦公式求面积
            space = 2 * s / a;// 返回点到线的距离(利用三角形面积公式求高)
        }
        return space;
    }

    // 计算两点之间的距离
    private static double lineSpace(float x1, float y1, float x2, float y2) {
        double lineLength = 0;
        lineLength = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
        return lineLength;
    }

    /**
     * 判断坐标点是否在规则矩形内
     *
     * @param mRectF 矩形
     */
    public static boolean isInRect(float x, float y, float[][] mRectF) {
        // Vertex 0 is read as left-top, vertex 1 supplies the right edge and vertex 2 the bottom,
        // so the rectangle must be axis-aligned and listed in that order.
        float left = mRectF[0][0];
        float right = mRectF[1][0];
        float top = mRectF[0][1];
        float bottom = mRectF[2][1];
        // The left, right and top edges count as inside, but the bottom edge does not.
        return x >= left && x <= right && y < bottom && y >= top;
    }

    /**
     * @Description: 判断坐标点是否在不规则矩形内
     *
     * @param mPoints 矩形顶点位置
     * @return
     */
    public static boolean isIrregularInRect(float x, float y, float[][] mPoints) {
        // Closes the vertices into a polygon and rasterises it into a Region clipped to the
        // polygon's bounds. At least one vertex is required.
        Region mRegion = new Region();
        //Region的范围
        RectF mRectF = new RectF();
        Path mPath = new Path();

        mPath.reset();
        mPath.moveTo(mPoints[0][0], mPoints[0][1]);
        for (int i = 1; i < mPoints.length; i++) {
            mPath.lineTo(mPoints[i][0], mPoints[i][1]);
        }
        mPath.close();

        //计算mPath的范围放入rectF
        mPath.computeBounds(mRectF, true);
        //设置region的path和界
        mRegion.setPath(mPath, new Region((int) mRectF.left, (int) mRectF.top, (int) mRectF.right, (int) mRectF.bottom));
        // The point is truncated to integers before the test, so fractional positions are tested
        // at the whole pixel toward zero.
        return mRegion.contains((int) x, (int) y);
    }

    /**
     * area格式转换
     *
     * @param mapName
     * @param valueBeans
     * @return
     */
    public static List<RectPath> areaValueToRectPathList(String mapName, List<AreaValueBean> valueBeans) {
        // Produces one RectPath per bean, in the same order, with the name, id and active flag
        // copied over.
        List<RectPath> pathList = new ArrayList<>();
        for (int i = 0; i < valueBeans.size(); i++) {
            AreaValueBean bean = valueBeans.get(i);
            RectPath rectPath = new RectPath();
            rectPath.setRegionName(bean.getName());
            rectPath.setRegionId(bean.getId());
            rectPath.setRegionMode(bean.getActive());
            List<List<Integer>> list = bean.getVertexs();
            float[][] rect = new float[list.size()][2];
            for (int j = 0; j < list.size(); j++) {
                // Vertices are stored in world units and converted into this map's pixel
                // coordinates by MapDataHolder for the given mapName.
                rect[j][0] = MapDataHolder.getInstance().worldToMapPointX(mapName, list.get(j).get(0));
                rect[j][1] = MapDataHolder.getInstance().worldToMapPointY(mapName, list.get(j).get(1));
            }
            rectPath.setFourCornerPosition(rect);
            pathList.add(rectPath);
            Log.i("TAG", "onUploadArea: " + rectPath.toString());
        }
        return pathList;
    }

    /**
     * @Description: 判断坐标点是否在不规则矩形内
     *
     * @param x
     * @param y
     * @param mPoints 矩形顶点位置
     * @return
     */
    public static boolean isInIrregularityRect(float x, float y, List<List<Integer>> mPoints) {
        // Same polygon test as isIrregularInRect, but it takes integer vertex lists and uses them
        // without any coordinate conversion. The point and the vertices must therefore be in the
        // same space.
        Region mRegion = new Region();
        //Region的范围
        RectF mRectF = new RectF();
        Path mPath = new Path();

        mPath.reset();
        mPath.moveTo(mPoints.get(0).get(0), mPoints.get(0).get(1));
        for (int i = 1; i < mPoints.size(); i++) {
            mPath.lineTo(mPoints.get(i).get(0), mPoints.get(i).get(1));
        }
        mPath.close();

        //计算mPath的范围放入rectF
        mPath.computeBounds(mRectF, true);
        //设置region的path和界
        mRegion.setPath(mPath, new Region((int) mRectF.left, (int) mRectF.top, (int) mRectF.right, (int) mRectF.bottom));
        return mRegion.contains((int) x, (int) y);
    }

}
