/*
 * Returns the names of every class under a package, subpackages included, by scanning the class
 * path. Each resource root that matches the package path is either a directory tree or a jar
 * entry, and both branches produce the same dotted names in one set.
 */
package com.xg.roomba.testing;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter (without its Gradle plugin) finds the generated route classes by scanning the APK's dex files.
 * Under Robolectric there is no dex: list the classes of the package from the JVM class path instead.
 * Declared in robolectric.properties (shadows=...), which also makes Robolectric instrument ClassUtils.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    /**
     * Each call adds one, so a caller can read how many scans have run.
     */
    public static volatile int calls;

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        calls++;
        String path = packageName.replace('.', '/');
        Set<String> names = new HashSet<>();
        // getResources returns every class path entry that holds the package's directory, so
        // classes split across output folders and jars are gathered into one set.
        for (URL url : Collections.list(ShadowARouterClassUtils.class.getClassLoader().getResources(path))) {
            if ("file".equals(url.getProtocol())) {
                Path root = Paths.get(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(f -> f.toString().endsWith(".class")).forEach(f -> {
                        // Names come from the path relative to the package root: for package a.b,
                        // the file c/D.class becomes a.b.c.D.
                        String rel = root.relativize(f).toString().replace(File.separatorChar, '.');
                        names.add(packageName + "." + rel.substring(0, rel.length() - ".class".length()));
                    });
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection c = (JarURLConnection) url.openConnection();
                // With caching off, the connection hands out its own JarFile, so closing it below
                // does not close a cached one that other readers share.
                c.setUseCaches(false);
                try (JarFile jar = c.getJarFile()) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        String n = e.getName();
                        // The trailing slash keeps a package such as a.bc from matching a.b, while
                        // entries in subpackages still match, as they do in the directory walk.
                        if (n.startsWith(path + "/") && n.endsWith(".class")) {
                            names.add(n.substring(0, n.length() - ".class".length()).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
