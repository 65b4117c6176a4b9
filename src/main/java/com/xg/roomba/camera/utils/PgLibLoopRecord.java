/*
 * Feeds externally supplied video frames into a pgLibLiveMultiCapture instance and records them as
 * a "Loop" recording. Start initializes the capture with an external video-in source and registers
 * the device callback. Until recording is running, DataInputProc only saves the frame size and
 * posts m_RunnableDisp to the handler, which registers a video mode for that size, starts video
 * and the record, and enables data input. After that, frames go straight to
 * pgDevVideoIn.CaptureProcExt with the device ID handed out by the Open callback. The m_dispAtomic
 * lock guards the enable flag, frame size and mode table shared by the frame thread and the
 * handler thread, and Stop tears these down in reverse order.
 */
package com.xg.roomba.camera.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.briletor.android.livemulti.pgLibLiveMultiCapture;
import com.briletor.plugin.android.pgDevVideoIn;

import java.util.concurrent.atomic.AtomicInteger;

public class PgLibLoopRecord
{
	/**
	 * Width and height of one numbered video mode; a 0 x 0 entry marks a free slot.
	 */
	class VideoMode
	{
		public VideoMode(int iWidth, int iHeight)
		{
			this.iWidth = iWidth;
			this.iHeight = iHeight;
		}

		public int iWidth = 0;
		public int iHeight = 0;
	}
	/**
	 * Runs on the thread that called Start, because the Handler is created there; the m_bStarted
	 * check inside the lock drops a post that lands after Stop.
	 */
	private Runnable m_RunnableDisp = new Runnable()
	{
		public void run()
		{
			try
			{
				synchronized(m_dispAtomic)
				{
					if (m_bStarted)
					{
						VideoFuncInit(m_iVideoWidth, m_iVideoHeight);
					}
				}
			}
			catch(Exception ex)
			{
				Log.i("PgLibLoopRecord", "m_RunnableDisp.run: ex=" + ex.toString());
			}
		}
	};
	// Live instance event
	private pgLibLiveMultiCapture.OnEventListener m_OnEvent = new pgLibLiveMultiCapture.OnEventListener()
	{
		public void event(String sAct, String sData, String sParam)
		{
			if (sAct.equals("VideoStatus"))
			{
				Log.i("PgLibLoopRecord", "OnEvent: Act=" + sAct + ", Data=" + sData);
			}
			else if (sAct.equals("RecordStopVideo"))
			{
				// A stopped recording is passed to the listener: a missing or non-numeric error
				// field yields 0, and the path is read from the same key=value string.
				int	iErr = _ParseInt(_GetContent(sData, "error"), 0);
				String sMediaPath = _GetContent(sData, "path");
				_OnError(iErr, sMediaPath);
			}
		}
	};
	// Video in callback
	public pgDevVideoIn.OnCallback m_oVideoInCB = new pgDevVideoIn.OnCallback()
	{
		public int Open(int iDevNO, int iChannel, int iWidth, int iHeight, int iColorNum, int iFrameRate, int iParam)
		{
			Log.i("PgLibLoopRecord", "pgDevVideoIn.OnCallback.Open: iDevNO=" + iDevNO + ", iWidth=" + iWidth + ", iHeight=" + iHeight);
			// Accepts one device at a time: a second Open while an ID is held is refused with -1
			// until Close resets the ID.
			if (m_iVideoInDevID > 0)
			{
				Log.i("PgLibLoopRecord", "pgDevVideoIn.OnCallback.Open: Has opened, return failed");
				return -1;
			}
			// Adding 1 keeps the ID above 0 even for device number 0, so the > 0 test above sees
			// it as open; for example, iDevNO 0 yields ID 1.
			m_iVideoInDevID = iDevNO + 1;
			return m_iVideoInDevID;
		}
		public void Close(int iDevID)
		{
			Log.i("PgLibLoopRecord", "pgDevVideoIn.OnCallback.Close: iDevID=" + iDevID);
			m_iVideoInDevID = -1;
		}
		public void Ctrl(int iDevID, int iCmd, int iValue)
		{
		}
	};
	/**
	 * Slots below 12 hold fixed preset sizes, slots 24 to 31 take sizes added at run time, and 32
	 * is the table length; slots 12 to 23 stay 0 x 0.
	 */
	private static final int	_VIDEO_MODE_USED = 12;
	private static final int	_VIDEO_MODE_START = 24;
	private static final int	_VIDEO_MODE_BUTT = 32;
	private VideoMode[]	m_listMode = new VideoMode[_VIDEO_MODE_BUTT];
	public interface OnEventCallback {
		void error(int iError, String sMediaPath);
	}
	// class value
	private int	m_iVideoInDevID = -1;
	private boolean	m_bStarted = false;
	private boolean	m_bDataInEnable = false;
	private pgLibLiveMultiCapture m_LiveCap = new pgLibLiveMultiCapture();
	/**
	 * Used as the lock object that serializes frame input, the posted start and Stop.
	 */
	private final AtomicInteger	m_dispAtomic = new AtomicInteger();
	private Handler	m_handlerDisp = null;
	private int	m_iVideoWidth = 0, m_iVideoHeight = 0;
	private int	m_iUseWidth = 0, m_iUseHeight = 0;
	private OnEventCallback	m_eventCallback = null;
	private int	m_iMediaRate = 66, m_iMediaBitRate = 600;
	private String	m_sMediaPath = "";
	private int mFrameCount;
	public void SetNodeEventCallback(OnEventCallback eCB)
	{
		m_eventCallback = eCB;
	}
	public void setFrameInputCallback(OnFrameInputCallback onFrameInputCallback) {
		this.mFrameInputCallback = onFrameInputCallback;
	}
	// Start loop recording
	// <sMediaPath> : media files path
	public boolean Start(int iVideoRate, int iVideoBitrate, String sMediaPath, Context context)
	{
		try
		{
			// A repeated Start returns true without reinitializing, so the new rate, bitrate and
			// path are not taken.
			if (m_bStarted)
			{
				return true;
			}
			mFrameCount = 0;
			// Binds to the calling thread's Looper, so m_RunnableDisp runs on that thread; without
			// a Looper the constructor throws and Start returns false.
			m_handlerDisp = new Handler();
			m_LiveCap.SetEventListener(m_OnEvent);
			// Initialize live capture device, "VideoInExternal" is external video source
			int	iErr = m_LiveCap.Initialize("pgLibLoopRecord_cap", "", "127.0.0.1:7780", "", 2, "(VideoInExternal){1}(Debug){1}", context);
			// Any positive return code counts as failure.
			if (iErr > 0)
			{
				Log.i("PgLibLoopRecord", "Start: Live.Initialize failed! iErr=" + iErr);
				return false;
			}
			pgDevVideoIn.SetCallback(m_oVideoInCB);
			VideoModeInit();

			m_iMediaRate = iVideoRate;
			m_iMediaBitRate = iVideoBitrate;
			m_sMediaPath = sMediaPath;
			// Resets the session state, so a restart after Stop begins with input disabled and no
			// device or mode in use.
			m_bDataInEnable = false;
			m_iVideoInDevID = -1;
			m_iUseWidth = 0;
			m_iUseHeight = 0;
			m_bStarted = true;
			Log.i("PgLibLoopRecord", "Start: success. sMediaPath=" + m_sMediaPath);
			return true;
		}
		catch(Exception ex)
		{
			Log.i("PgLibLoopRecord", "Start: Live.Initialize failed! ex=" + ex.toString());
			m_bStarted = false;
			return false;
		}
	}
	
	// Stop media
	public void Stop()
	{
		if (m_bStarted)
		{
			// Cleared before taking the lock, so new frames and pending posts stop trying to start
			// the recording while teardown runs.
			m_bStarted = false;

			try
			{
				synchronized(m_dispAtomic)
				{
					m_iVideoInDevID = -1;
					// If recording never started, VideoFuncClean still issues the stop calls, and
					// its mode delete with 0 x 0 does nothing.
					VideoFuncClean();
				}
			}
			catch(Exception ex)
			{
				Log.i("PgLibLoopRecord", "DataInputProc: ex=" + ex.toString());
			}

			m_LiveCap.Clean();
			pgDevVideoIn.SetCallback(null);
			VideoModeClean();
			m_handlerDisp = null;
		}
		Log.i("PgLibLoopRecord", "Stop: finish");
	}

	// The input data callback support video with external input
	// <iOffset> : data offset, <iSize> : data size, <iByteOrder> : multi-data byte order, <iFormat> : data format
	public void DataInputProc(int iWidth, int iHeight, byte[] data, int iOffset, int iSize, int iByteOrder, int iFormat)
	{
		if (!m_bStarted)
		{
			Log.i("PgLibLoopRecord", "DataInputProc: Not start. iWidth=" + iWidth + ", iHeight=" + iHeight + ", iDataSize=" + iSize);
			return;
		}

		synchronized(m_dispAtomic)
		{
			// Once enabled, each frame goes to the device ID from the Open callback and nothing is
			// posted.
			if (m_bDataInEnable)
			{
				pgDevVideoIn.CaptureProcExt(m_iVideoInDevID, data, iOffset, iSize, iByteOrder, iFormat);

				Log.i("PgLibLoopRecord", "DataInputProc: Input capture data. iWidth=" + iWidth + ", iHeight=" + iHeight + ", iDataSize=" + iSize);
				return;
			}
		}

		try
		{
			synchronized(m_dispAtomic)
			{
				// Until recording is enabled, every frame overwrites the pending size and posts
				// another start; VideoFuncInit returns early after the first success, so extra
				// posts do nothing. The handler is null after Stop, which skips the post.
				if (m_handlerDisp != null)
				{
					m_iVideoWidth = iWidth;
					m_iVideoHeight = iHeight;
					if (!m_handlerDisp.post(m_RunnableDisp))
					{
						Log.i("PgLibLoopRecord", "DataInputProc: Post to run failed");
					}
				}
			}
			Log.i("PgLibLoopRecord", "DataInputProc: Pos start record handle");
		}
		catch(Exception ex)
		{
			Log.i("PgLibLoopRecord", "DataInputProc: ex=" + ex.toString());
		}
	}
	/**
	 * Called under m_dispAtomic from m_RunnableDisp. It steps through mode, video start and record
	 * start, and undoes the earlier steps when a later one fails, so input stays disabled and the
	 * next frame retries.
	 */
	private boolean VideoFuncInit(int iWidth, int iHeight)
	{
		if (m_bDataInEnable)
		{
			Log.i("PgLibLoopRecord", "VideoFuncInit: Has enabled");
			return true;
		}

		int	iMode = VideoModeAdd(iWidth, iHeight);
		if (iMode < 0)
		{
			Log.i("PgLibLoopRecord", "VideoFuncInit: Add video mode failed.");
			return false;
		}

		// set video argument
		String sVideoArg = "(Code){3}(Mode){" + iMode + "}(Rate){" + m_iMediaRate + "}(BitRate){" + m_iMediaBitRate + "}";
		int	iErr = m_LiveCap.VideoStart(0, sVideoArg, null);
		if (iErr > 0)
		{
			VideoModeDelete(iWidth, iHeight);
			_OnError(iErr, "live video start");
			Log.i("PgLibLoopRecord", "VideoFuncInit: Live video start failed. iErr=" + iErr);
			return false;
		}

		iErr = m_LiveCap.RecordStart("Loop", m_sMediaPath, 0, -1);
		if (iErr > 0)
		{
			// Video is stopped before the mode is released, reversing the start order.
			m_LiveCap.VideoStop(0);
			VideoModeDelete(iWidth, iHeight);
			_OnError(iErr, "live record start");
			Log.i("PgLibLoopRecord", "VideoFuncInit: Live record start failed. iErr=" + iErr);
			return false;
		}

		// The size in use is kept so VideoFuncClean can release the same mode later.
		m_iUseWidth = iWidth;
		m_iUseHeight = iHeight;
		m_bDataInEnable = true;
		Log.i("PgLibLoopRecord", "VideoFuncInit: success");

		return true;
	}
	private void VideoFuncClean()
	{
		// Stops in reverse of VideoFuncInit: record, then video, then the mode.
		m_LiveCap.RecordStop("Loop");
		m_LiveCap.VideoStop(0);
		VideoModeDelete(m_iUseWidth, m_iUseHeight);

		m_bDataInEnable = false;
		m_iUseWidth = 0;
		m_iUseHeight = 0;

		Log.i("PgLibLoopRecord", "VideoFuncClean: finish");
	}
	private boolean VideoModeInit()
	{
		m_listMode[ 0] = new VideoMode(  80,  60);
		m_listMode[ 1] = new VideoMode( 160, 120);
		m_listMode[ 2] = new VideoMode( 320, 240);
		m_listMode[ 3] = new VideoMode( 640, 480);
		m_listMode[ 4] = new VideoMode( 800, 600);
		m_listMode[ 5] = new VideoMode(1024, 768);
		m_listMode[ 6] = new VideoMode( 176, 144);
		m_listMode[ 7] = new VideoMode( 352, 288);
		m_listMode[ 8] = new VideoMode( 704, 576);
		m_listMode[ 9] = new VideoMode( 854, 480);
		m_listMode[10] = new VideoMode(1280, 720);
		m_listMode[11] = new VideoMode(1920, 1080);
		// Slots from 12 up are reset to 0 x 0 so they read as free.
		for (int iMode = _VIDEO_MODE_USED; iMode < _VIDEO_MODE_BUTT; iMode++)
		{
			m_listMode[iMode] = new VideoMode(0, 0);
		}
		Log.i("PgLibLoopRecord", "VideoModeInit: finish");
		return true;
	}
	private void VideoModeClean()
	{
		for (int iMode = 0; iMode < _VIDEO_MODE_BUTT; iMode++)
		{
			m_listMode[iMode].iWidth = 0;
			m_listMode[iMode].iHeight = 0;
		}
	}

	/**
	 * Returns the existing mode for a known size, presets included, without calling VideoModeSize;
	 * otherwise claims the first free slot from 24 and registers the size with the capture.
	 * Example: 640 x 480 returns 3, while 1000 x 500 on an empty table takes slot 24.
	 */
	private int VideoModeAdd(int iWidth, int iHeight)
	{
		int	iMode = VideoModeGetBySize(iWidth, iHeight);
		if (iMode >= 0)
		{
			Log.i("PgLibLoopRecord", "VideoModeAdd: exist. iMode=" + iMode);
			return iMode;
		}
		for (iMode = _VIDEO_MODE_START; iMode < _VIDEO_MODE_BUTT; iMode++)
		{
			if (!VideoModeCheck(iMode))
			{
				break;
			}
		}
		if (iMode >= _VIDEO_MODE_BUTT)
		{
			Log.i("PgLibLoopRecord", "VideoModeAdd: No idle mode space.");
			return -1;
		}
		
		int iErr = m_LiveCap.VideoModeSize(iMode, iWidth, iHeight);
		if (iErr > 0)
		{
			// Return code 6 is treated as the size already being registered, so the slot is still
			// claimed.
			if (iErr != 6)
			{
				_OnError(iErr, "live video mode size");
				Log.i("PgLibLoopRecord", "VideoModeAdd: Live video mode size failed. iErr=" + iErr);
				return -1;
			}
			Log.i("PgLibLoopRecord", "VideoModeAdd: Live video mode size has set. iMode=" + iMode);
		}
		m_listMode[iMode].iWidth = iWidth;
		m_listMode[iMode].iHeight = iHeight;
		Log.i("PgLibLoopRecord", "VideoModeAdd: success. iMode=" + iMode);
		return iMode;
	}
	private void VideoModeDelete(int iWidth, int iHeight)
	{
		// The 0 x 0 guard keeps an unset size from matching the free slots; only slots from 24 are
		// cleared, so preset modes survive.
		if ((iWidth != 0) || (iHeight != 0))
		{
			for (int iMode = _VIDEO_MODE_START; iMode < _VIDEO_MODE_BUTT; iMode++)
			{
				if ((m_listMode[iMode].iWidth == iWidth) && (m_listMode[iMode].iHeight == iHeight))
				{
					m_listMode[iMode].iWidth = 0;
					m_listMode[iMode].iHeight = 0;
					Log.i("PgLibLoopRecord", "VideoModeDelete: success. iMode=" + iMode);
				}
			}
		}
	}
	/**
	 * Returns the lowest matching slot, so a preset size is found before a runtime slot; returns
	 * -1 when nothing matches.
	 */
	private int VideoModeGetBySize(int iWidth, int iHeight)
	{
		for (int iMode = 0; iMode < _VIDEO_MODE_BUTT; iMode++)
		{
			if ((m_listMode[iMode].iWidth == iWidth) && (m_listMode[iMode].iHeight == iHeight))
			{
				return iMode;
			}
		}
		return -1;
	}

	/**
	 * True when the slot holds a size; the loop in VideoModeAdd stops at the first false, which is
	 * the first free slot.
	 */
	private boolean VideoModeCheck(int iMode)
	{
		if ((iMode >= _VIDEO_MODE_BUTT) || (m_listMode[iMode].iWidth == 0 && m_listMode[iMode].iHeight == 0))
		{
			return false;
		}
		return true;
	}

	/**
	 * Exceptions thrown by the listener are logged instead of propagating into the capture event
	 * or start code.
	 */
	private void _OnError(int iErr, String sMediaPath)
	{
		try
		{
			if (m_eventCallback != null)
			{
				m_eventCallback.error(iErr, sMediaPath);
			}
		}
		catch(Exception ex)
		{
			Log.i("PgLibLoopRecord", "_OnError: ex=" + ex.toString());
		}
	}

	/**
	 * Returns the value of the first pair whose name matches exactly, else an empty string; the
	 * split limit of 2 keeps any '=' inside the value, so "error=0&path=a=b" with "path" yields
	 * "a=b".
	 */
	private String _GetContent(String sData, String sName)
	{
		// data format:	sName1=sValue1&sName2=sValue2&sName3=sValue3
		String[] mData = sData.split("&");
		for (int iPos = 0; iPos < mData.length; iPos++)
		{
			String[] mLine = mData[iPos].split("=", 2);
			if (mLine[0].equals(sName))
			{
				return mLine[1];
			}
		}
		return "";
	}
	/**
	 * Yields iDefault for an empty or non-numeric string; for example, "x1" with default 0 gives
	 * 0.
	 */
	private int _ParseInt(String sValue, int iDefault)
	{
		int	iRet = iDefault;
		try
		{
			if (sValue.equals(""))
			{
				return iRet;
			}
			iRet = Integer.parseInt(sValue);
		}
		catch(Exception ex)
		{
		}
		return iRet;
	}

	public interface OnFrameInputCallback{
		void onFrameInput(int frameCount);
	}
	private OnFrameInputCallback mFrameInputCallback;
}
