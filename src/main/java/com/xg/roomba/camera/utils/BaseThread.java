/*
 * Runs prepare once, then calls runLogic repeatedly until the thread is interrupted, then finish.
 * pause(true) makes the loop block on a shared lock before its next runLogic, and pause(false)
 * wakes it.
 */
package com.xg.roomba.camera.utils;

public abstract class BaseThread extends Thread {
    private volatile boolean isPause = false;
    private Object lock = new Object();

    public void pause(boolean isPause) {
        this.isPause = isPause;
        if (!isPause) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public void run() {
        // When prepare returns false, neither runLogic nor finish runs.
        if (!prepare()) {
            return;
        }

        while (!isInterrupted()) {
            synchronized (lock) {
                if (isPause) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restoring the interrupt flag ends the loop, but runLogic still runs once
                        // more before finish.
                        interrupt();
                    }
                }
            }
            runLogic();
        }
        finish();

    }

    /**
     * 场景初始化，最好在run方法循环外执行 并且返回是否继续执行 true: 继续执行 false：退出执行
     */
    protected abstract boolean prepare();

    /**
     * 执行操作
     */
    protected abstract void runLogic();

    /**
     * 结束
     */
    protected abstract void finish();

}
