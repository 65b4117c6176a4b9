package com.xg.roomba.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host under Robolectric: launches the manifest's launcher activity in the manifest's
 * Application, keeps the main looper turning, and does what Android's activity manager does for
 * the app: starts the activities the app asks for, finishes, results and back stack. Each screen
 * that comes up can be printed (activity and visible texts) and drawn into a PNG.
 */
public final class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
    private final Map<Activity, Activity> callers = new IdentityHashMap<>();
    private boolean print;
    private File pictures;
    private String lastScreen = "";
    private int screens;

    /** Prints each screen that comes up and, when pictures is given, saves a PNG of it there. */
    public AppHost printing(File pictures) {
        this.print = true;
        this.pictures = pictures;
        if (pictures != null) pictures.mkdirs();
        return this;
    }

    /** The manifest's launcher activity, as Android's launcher finds it. */
    public Intent launcherIntent() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
        return launch;
    }

    /** Launches the manifest's launcher activity and lets the app run until it settles. */
    public Activity start() {
        launch(launcherIntent());
        return settle();
    }

    /** Launches an activity of the app from an intent, above the current ones. */
    public Activity launch(Intent intent) {
        Class<? extends Activity> cls = activityClass(intent.getComponent());
        Activity top = top();
        if (top != null) controllerOf(top).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        return top();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(ComponentName component) {
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity " + component.getClassName() + " is not built yet", e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) list.add(c.get());
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity top = top();
        if (!cls.isInstance(top)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, found "
                    + (top == null ? "no activity" : top.getClass().getName()) + " " + texts());
        }
        return (T) top;
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack) if (c.get() == a) return c;
        throw new IllegalStateException(a + " is not on the stack");
    }

    /** Presses the back key on the top activity and settles. */
    public Activity back() {
        pressBack();
        return settle();
    }

    /** Presses the back key on the top activity (down, then up) and goes on at once. */
    public void pressBack() {
        Activity top = top();
        if (top == null) return;
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A configuration change (the phone turned): the top activity is destroyed and made again. */
    public Activity recreate() {
        controllerOf(top()).recreate();
        return settle();
    }

    /** Turns the main looper (clock steps of 100 ms, with time for background threads) until nothing changes for 3 s. */
    public Activity settle() {
        return run(Duration.ofSeconds(3), Duration.ofSeconds(60));
    }

    /** Lets the app run for the given time on its clock, following what it starts and finishes. */
    public Activity runFor(Duration time) {
        return run(time, time);
    }

    private Activity run(Duration quiet, Duration max) {
        long quietMs = 0;
        for (long t = 0; t < max.toMillis() && quietMs < quiet.toMillis(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = follow();
            try {
                Thread.sleep(changed ? 0 : 15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            changed |= follow();
            quietMs = changed ? 0 : quietMs + 100;
        }
        return top();
    }

    /** Does once what the activity manager would do now; true when the stack changed. */
    private boolean follow() {
        boolean changed = false;
        // finished activities leave the stack (paused first only if resumed); their results go to the
        // activity below, which resumes unless it is finishing too
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            ActivityController<? extends Activity> c = stack.remove(i);
            if (!a.isDestroyed()) {
                if (a.isResumed()) c.pause();
                c.stop().destroy();
            }
            Activity caller = callers.remove(a);
            Integer request = requestCodes.remove(a);
            if (caller != null && request != null && !caller.isFinishing()) {
                ShadowActivity shadow = shadowOf(a);
                shadowOf(caller).receiveResult(a.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            if (wasTop && top() != null && !top().isFinishing()) controllerOf(top()).restart().resume();
            changed = true;
        }
        // activities the app started, oldest first
        Map<Intent, Integer> forResult = new IdentityHashMap<>();
        Activity current = top();
        if (current != null) {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(current).getNextStartedActivityForResult()) != null; ) {
                forResult.put(r.intent, r.requestCode);
            }
        }
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        Collections.reverse(started);
        for (Intent intent : started) {
            ComponentName component = intent.getComponent();
            if (component == null || !app.getPackageName().equals(component.getPackageName())
                    && !isAppClass(component.getClassName())) {
                if (print) System.out.println("[host] outside the app: " + intent);
                continue;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) finishAll();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) clearTop(component.getClassName());
            if (singleTask(component) && bringToFront(component.getClassName(), intent)) {
                changed = true;
                continue;
            }
            Activity caller = top();
            Activity launched = launch(intent);
            Integer request = forResult.get(intent);
            if (request != null && request >= 0 && caller != null) {
                callers.put(launched, caller);
                requestCodes.put(launched, request);
            }
            changed = true;
        }
        if (print) printScreen();
        return changed;
    }

    private boolean isAppClass(String name) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean singleTask(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A singleTask activity already on the stack: the ones above it finish, it gets the intent. */
    private boolean bringToFront(String className, Intent intent) {
        int at = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass().getName().equals(className)) at = i;
        if (at < 0) return false;
        for (int i = stack.size() - 1; i > at; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (!c.get().isDestroyed()) (i == stack.size() ? c.pause() : c).stop().destroy();
        }
        ActivityController<? extends Activity> existing = stack.get(at);
        existing.newIntent(intent);
        existing.restart().resume();
        return true;
    }

    private void finishAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (!c.get().isDestroyed()) (i == stack.size() ? c.pause() : c).stop().destroy();
        }
    }

    private void clearTop(String className) {
        int at = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass().getName().equals(className)) at = i;
        if (at < 0) return;
        for (int i = stack.size() - 1; i >= at; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** The visible texts of the top activity and of the dialogs shown above it. */
    public String texts() {
        Activity top = top();
        StringBuilder sb = new StringBuilder();
        if (top != null) collect(top.getWindow().getDecorView(), sb);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append(" | ").append(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    private void printScreen() {
        Activity top = top();
        if (top == null) return;
        String screen = top.getClass().getName() + " " + texts();
        if (screen.equals(lastScreen)) return;
        lastScreen = screen;
        screens++;
        System.out.println("[screen " + screens + "] " + screen);
        if (pictures != null) savePicture(top, new File(pictures, String.format("%02d-%s.png", screens, top.getClass().getSimpleName())));
    }

    private static void savePicture(Activity activity, File file) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || d.getWindow() == null) continue;
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() <= 0) continue;
            Canvas c = new Canvas(bitmap);
            c.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            System.out.println("[host] picture not saved: " + e);
        }
    }
}
