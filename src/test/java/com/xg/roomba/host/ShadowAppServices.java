/*
 * Catches bindService on the context implementation. An intent aimed at a class in the app's own
 * package is put off until the main looper runs. At that point bindAppService builds and creates
 * the service through Robolectric, registers its onBind binder with the shadow application for
 * that intent, and then lets the default binding hand the binder to the connection. Any other
 * intent goes straight to Robolectric's default handling.
 */
package com.xg.roomba.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's service manager for the app's own services: binding one of them creates it (once)
 * and hands its binder to the caller's connection, later on the main thread, as Android does.
 * Registered in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowAppServices extends ShadowContextImpl {
    /**
     * Created services by class name, kept per shadow object. A later bind of the same class
     * reuses the controller, so onCreate runs once while onBind runs again for each bind.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = intent.getComponent();
        if (component != null && RuntimeEnvironment.getApplication().getPackageName().equals(component.getPackageName())) {
            // Posting puts off creation and the connection callback until the main looper next
            // runs, so the caller gets true before anything is connected.
            new Handler(Looper.getMainLooper()).post(() -> bindAppService(intent, component, connection, flags));
            return true;
        }
        return super.bindService(intent, connection, flags);
    }

    @SuppressWarnings("unchecked")
    private void bindAppService(Intent intent, ComponentName component, ServiceConnection connection, int flags) {
        ServiceController<? extends Service> service = services.computeIfAbsent(component.getClassName(), name -> {
            try {
                // A class name that does not load ends the bind with IllegalStateException, thrown
                // on the main thread from the posted task.
                return Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        // The binder must be registered before super.bindService, which looks it up by this intent
        // to hand it to the connection.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(intent, component, service.get().onBind(intent));
        super.bindService(intent, connection, flags);
    }
}
