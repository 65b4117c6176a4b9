package com.xg.roomba.host;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import stubs.Standins;

/**
 * Robolectric, the app's host, with the stand-ins of stubs/ running beside it: they start (once per
 * JVM, outside Robolectric's sandboxes, so every sandbox meets the same servers) and are reset
 * before the manifest's Application of each test is created. Gson, which tests and stand-ins hand
 * each other, is shared too.
 */
public class HostRunner extends RobolectricTestRunner {
    static {
        // The app ends its process with System.exit (e.g. when the privacy terms are declined): on
        // the host that ends the app's main thread with a SecurityException instead of the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                if (Thread.currentThread().getName().contains("Main Thread")) {
                    throw new SecurityException("System.exit(" + status + ")");
                }
            }
        });
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.").doNotAcquirePackage("com.google.gson.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Standins.reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * The app keeps static state for the process (the cloud SDK, the one loading dialog): each
     * test's app lets it go, as when the app ends.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            Class.forName("com.velrivik.lib.common.utils.DialogUtil", true, loader).getMethod("dismissDialog").invoke(null);
            Class<?> app = Class.forName("com.velrivik.lib.common.BaseApplication", true, loader);
            Object instance = app.getMethod("getApp").invoke(null);
            if (instance != null) app.getMethod("releaseCloud").invoke(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
