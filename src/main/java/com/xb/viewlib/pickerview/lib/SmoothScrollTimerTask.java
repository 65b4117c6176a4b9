/*
 * Moves the wheel's totalScrollY toward a target offset in shrinking steps: each run takes a tenth
 * of what remains (at least one pixel), posts message 1000, and stops by calling cancelFuture and
 * posting message 3000 once one pixel or less remains or a non-looping edge is reached.
 */
package com.xb.viewlib.pickerview.lib;

import java.util.TimerTask;

/**
 * 平滑滚动到指定位置
 * 使用 TimerTask 来处理平滑滚动
 */
final class SmoothScrollTimerTask extends TimerTask {
  int realTotalOffset;
  int realOffset;
  int offset;
  final WheelView loopView;

  SmoothScrollTimerTask(final WheelView loopview, int offset) {
    this.loopView = loopview;
    this.offset = offset;
    // Integer.MAX_VALUE marks that the first run has not yet copied offset into realTotalOffset.
    this.realTotalOffset = Integer.MAX_VALUE;
    this.realOffset = 0;
  }

  @Override
  public final void run() {
    if (realTotalOffset == Integer.MAX_VALUE) {
      realTotalOffset = offset;
    }
    //分段计算
    realOffset = (int) ((float) realTotalOffset * 0.1F);
    //如果每一次realOffset 实际值为0；则让他赋值为一个像素点来移动
    if (realOffset == 0) {
      // The step truncates toward zero: with 57 left it is 5, leaving 52; with 9 or -9 left it is
      // 0, so it becomes one pixel with the remainder's sign.
      if (realTotalOffset < 0) {
        realOffset = -1;
      } else {
        realOffset = 1;
      }
    }
    //剩余偏移量不超过1时结束滚动
    if (Math.abs(realTotalOffset) <= 1) {
      loopView.cancelFuture();
      loopView.handler.sendEmptyMessage(3000);
    } else {
      loopView.totalScrollY = loopView.totalScrollY + realOffset;

      // 非循环模式下，超出边界则回退本次偏移并结束滚动
      if (!loopView.isLoop) {
        float itemHeight = loopView.itemHeight;
        // Bounds are relative to initPosition: with 10 items, initPosition 3 and itemHeight 40,
        // top is -120 and bottom is 240.
        float top = (float) (-loopView.initPosition) * itemHeight;
        float bottom = (float) (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
        if (loopView.totalScrollY <= top || loopView.totalScrollY >= bottom) {
          loopView.totalScrollY = loopView.totalScrollY - realOffset;
          loopView.cancelFuture();
          loopView.handler.sendEmptyMessage(3000);
          return;
        }
      }
      loopView.handler.sendEmptyMessage(1000);
      realTotalOffset = realTotalOffset - realOffset;
    }
  }
}
