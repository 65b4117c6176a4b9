package com.briletor.android.livemulti;

import android.content.Context;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the peergine live-video library's views (a vendor SDK, native, no registry serves
 * it): one video view by ID, made with the context the render was initialized with.
 */
public class pgLibLiveMultiView {
    static Context context;
    private static final Map<String, SurfaceView> views = new HashMap<>();

    public static synchronized SurfaceView Get(String sViewID) {
        SurfaceView view = views.get(sViewID);
        if (view == null) {
            view = new SurfaceView(context);
            views.put(sViewID, view);
        }
        return view;
    }

    public static synchronized void Release(SurfaceView view) {
        views.values().remove(view);
    }
}
