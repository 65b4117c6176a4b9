package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the WaveLineView widget library (a recording wave animation; no registry serves
 * it): the members the record screen calls. Draws one sine line whose height follows the last
 * volume (0 to 100) and moves while the animation runs.
 */
public class WaveLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;
    private boolean running;
    private boolean paused;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#1677FF"));
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public void startAnim() {
        running = true;
        postInvalidateOnAnimation();
    }

    public void stopAnim() {
        running = false;
        volume = 0;
        invalidate();
    }

    public void onResume() {
        paused = false;
        if (running) {
            postInvalidateOnAnimation();
        }
    }

    public void onPause() {
        paused = true;
    }

    public void release() {
        running = false;
        paused = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float amplitude = h / 2f * Math.max(volume, 5) / 100f;
        path.reset();
        for (int x = 0; x <= w; x += 4) {
            float y = h / 2f + amplitude * (float) Math.sin(x * 2 * Math.PI / Math.max(w, 1) * 2 + phase);
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
        if (running && !paused) {
            phase += 0.2f;
            postInvalidateOnAnimation();
        }
    }
}
