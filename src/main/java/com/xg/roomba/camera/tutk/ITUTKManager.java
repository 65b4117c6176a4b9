/*
 * Starts and stops a video stream delivered to a FrameDataCallback, and reports its state.
 */
package com.xg.roomba.camera.tutk;

import com.xg.roomba.camera.entity.TutkEntity;

public interface ITUTKManager {

    void start(TutkEntity entity, FrameDataCallback callback);

    void stop();

    boolean isStart();

    void release();
}
