package com.xg.roomba.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.xg.roomba.device.views.map.CustomForbiddenView;
import com.xg.roomba.device.views.map.CustomRegionView;
import com.xg.roomba.device.views.map.RectPath;
import com.xg.roomba.host.HostRunner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the laser map's editors check before saving: five items, the robot and the charger, forbidden zones. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class MapEditorRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A point of the 800 x 800 map as the robot reports it: x << 16 | row from the bottom. */
    private static long at(int x, int y) {
        return (long) x << 16 | (800 - y);
    }

    @Test
    public void forbiddenZonesStopAtFiveAndMayCoverNeitherRobotNorCharger() {
        CustomForbiddenView view = new CustomForbiddenView(app, (AttributeSet) null);
        view.layout(0, 0, 800, 800);
        view.setRobotLocation(at(100, 100));
        view.setChargeLocation(at(700, 100));
        view.addRegion(); // a new zone sits in the middle of the map
        assertTrue(view.checkForbiddenValid());

        view.setRobotLocation(at(400, 400));
        assertFalse(view.checkForbiddenValid());
        assertEquals(app.getString(R.string.roomba_forbidden_contain_robot), ShadowToast.getTextOfLatestToast());

        view.setRobotLocation(at(100, 100));
        view.setChargeLocation(at(400, 280)); // 20 px above the zone, within the charger's reach
        assertFalse(view.checkForbiddenValid());
        assertEquals(app.getString(R.string.roomba_forbidden_contain_charge), ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 5; i++) view.addRegion();
        assertEquals(5, view.getRectPathList().size());
        assertEquals(app.getString(R.string.roomba_region_upper_limit_string), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegionWhollyInsideAForbiddenZoneIsRefused() {
        CustomRegionView view = new CustomRegionView(app, (AttributeSet) null);
        view.layout(0, 0, 800, 800);
        view.initPaths(zones(new RectF(250, 250, 550, 550)));
        view.addRegion();
        assertFalse(view.checkRegionValid());
        assertEquals(app.getString(R.string.roomba_rigion_in_forbidden), ShadowToast.getTextOfLatestToast());

        view.initPaths(zones(new RectF(250, 250, 450, 550))); // overlapping only in part
        assertTrue(view.checkRegionValid());
    }

    /** The map data the view model hands the editors: no rooms or walls, one forbidden zone. */
    private static Map<Integer, Object> zones(RectF zone) {
        RectPath path = new RectPath();
        path.setRectF(zone);
        path.setRegionName("");
        path.setRenamePosition(new float[][]{{zone.left, zone.top}, {zone.left, zone.top}});
        path.setFourCornerPosition(new float[][]{{zone.left, zone.top}, {zone.right, zone.top}, {zone.left, zone.bottom}, {zone.right, zone.bottom}});
        List<RectPath> forbidden = new ArrayList<>();
        forbidden.add(path);
        Map<Integer, Object> map = new HashMap<>();
        map.put(0, new ArrayList<RectPath>());
        map.put(1, forbidden);
        map.put(2, new ArrayList<>());
        map.put(4, new float[]{0, 0});
        return map;
    }
}
