package com.velrivik.convert;

/***
 *  YUV&RGB接口类
 *
 */

public class JniYUVUtils {

	/**
	 * Package-private; obtained via ConvertManager.getJniYUVUtils(). A width×height frame in the
	 * 4:2:0 formats takes width*height*3/2 bytes, e.g. 640×480 gives 460800; rgb565 takes 2 bytes
	 * per pixel.
	 */
	JniYUVUtils() {

	}

	/***
	 * nv12转换yuv420p
	 *
	 * @param src
	 * @param dst
	 * @param width
	 * @param height
	 */
	public native void nv12Toyuv420p(byte[] src, byte[] dst, int width,
									 int height);

	/***
	 * nv21转换yuv420p
	 *
	 * @param src
	 * @param dst
	 * @param width
	 * @param height
	 */
	public native void nv21Toyuv420p(byte[] src, byte[] dst, int width,
									 int height);

	/***
	 * yuv420p转换nv12
	 *
	 * @param src
	 * @param dst
	 * @param width
	 * @param height
	 */
	public native void yuv420pTonv12(byte[] src, byte[] dst, int width,
									 int height);

	/***
	 * yuv420p转换nv21
	 *
	 * @param src
	 * @param dst
	 * @param width
	 * @param height
	 */
	public native void yuv420pTonv21(byte[] src, byte[] dst, int width,
									 int height);

	/***
	 * yuv420p旋转
	 *
	 * @param src
	 * @param dst
	 * @param width 源数据的宽度
	 * @param height 源数据的高度
	 * @param angle 角度 0 顺时针 90
	 */
	public native void yuv420pRotate(byte[] src, byte[] dst, int width,
									 int height, int angle);

	/***
	 * 将yuv420p转换成rgb565图像数据
	 *
	 * @param src
	 *            存放yuv的二进制帧数据
	 * @param dst
	 *            存放dst二进制帧数据
	 * @param width
	 *            图片的帧宽度
	 * @param height
	 *            图片的帧高度
	 */
	public native void yuv420pTorgb565(byte[] src, byte[] dst, int width,
									   int height);

	/***
	 * 旋转nv12转换成yuv420p格式的图像数据
	 *
	 * @param src
	 *            存放nv12的二进制帧数据
	 * @param dst
	 *            存放yuv420p二进制帧数据
	 * @param width
	 *            图片的帧宽度
	 * @param height
	 *            图片的帧高度
	 * @param angle
	 *            角度
	 */
	public native void nv12Toi420rotate(byte[] src, byte[] dst, int width,
										int height, int angle);

}
