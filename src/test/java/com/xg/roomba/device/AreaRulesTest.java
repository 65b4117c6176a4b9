/*
 * Checks the R60 custom-area editor on an 800 x 800 view, with no activity around it. editor()
 * builds the view and registers a listener that stores the index of whatever area the view reports
 * as selected into the shared field selected. tap() sends synthetic touches, and the tests then
 * read the view's area list, the corner arrays and the latest toast. The name test calls the view
 * model's static filter directly.
 */
package com.xg.roomba.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.xg.roomba.device.viewModel.r60.R60RegionViewModel;
import com.xg.roomba.device.views.map.R60CustomRegionView;
import com.xg.roomba.host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules of the R60 area editor: ten areas, three to ten corners, a tap where areas overlap. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class AreaRulesTest {
    /**
     * Used only to resolve string resources, which are compared with the latest toast.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * -1 stands for no selection; it is written only by the listener set in editor(), so tests
     * read it right after a tap.
     */
    private int selected = -1;

    private R60CustomRegionView editor() {
        R60CustomRegionView view = new R60CustomRegionView(app, (AttributeSet) null);
        // Without a layout the view has zero size; the taps at (300, 300), (400, 400) and (500,
        // 500) depend on this 800 x 800 frame.
        view.layout(0, 0, 800, 800);
        // A null path maps to -1; otherwise indexOf gives the path's position in the list, which
        // is also -1 for a path no longer listed.
        view.setOnCurrentSelectRectPath(path -> selected = path == null ? -1 : view.getRectPathList().indexOf(path));
        return view;
    }

    private static void tap(R60CustomRegionView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and point, so the view sees a tap with no movement and
        // no duration.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void anAreaHasThreeToTenCorners() {
        R60CustomRegionView view = editor();
        view.addRegion("a"); // a square in the middle of the map: corners (300, 300) to (500, 500)
        for (int i = 0; i < 7; i++) tap(view, 300, 300); // the first corner adds one
        // A square starts with four corners, so six taps reach ten; the seventh is refused, which
        // is why the max-point toast is the latest.
        assertEquals(10, view.getRectPathList().get(0).getFourCornerPosition().length);
        assertEquals(app.getString(R.string.roomba_area_max_point), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 8; i++) tap(view, 500, 500); // the third corner takes the last away
        // Seven of the eight taps bring ten corners down to three; the eighth is refused with the
        // min-point toast.
        assertEquals(3, view.getRectPathList().get(0).getFourCornerPosition().length);
        assertEquals(app.getString(R.string.roomba_area_min_point), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tenAreasAtMostAndATapOnOverlappingAreasKeepsTheSelectedOne() {
        R60CustomRegionView view = editor();
        for (int i = 0; i < 11; i++) view.addRegion("a" + i);
        // Eleven adds against a limit of ten: only the last is refused.
        assertEquals(10, view.getRectPathList().size());
        assertEquals(app.getString(R.string.roomba_r60region_upper_limit_string), ShadowToast.getTextOfLatestToast());
        tap(view, 400, 400);
        // All ten areas sit at the same middle spot, so this tap hits every one; index 9, the last
        // added, stays selected rather than the first hit.
        assertEquals(9, selected);
        tap(view, 100, 100);
        // (100, 100) lies outside every area, so the listener gets null.
        assertEquals(-1, selected);
        tap(view, 400, 400); // with none selected the first of the list is taken
        assertEquals(0, selected);
    }

    @Test
    public void areaNamesKeepLettersDigitsAndChineseOnly() {
        // Spaces and the exclamation mark are dropped; Latin letters, digits and Chinese
        // characters stay in their order.
        assertEquals("Room1客厅", R60RegionViewModel.stringFilter(" Room 1!客厅 "));
    }
}
