/*
 * Replaces ClassUtils.getFileNameByPackageName by looking for the package path in every class-path
 * root, whether that root is a directory or a jar. It collects the names of classes that sit
 * directly in the package. Names from all roots are merged into one set, so a class found in two
 * roots appears once, and subpackages are never descended into.
 */
package com.lorlarel.xuedawangxiao.shadows;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host side of ARouter under Robolectric: ARouter finds its route tables by listing the app's dex
 * files, which the JVM has none of. This lists the classes of the package from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // Dots become slashes, so com.a.b is looked up as the resource path com/a/b.
        String path = packageName.replace('.', '/');
        // getResources returns each root that holds the path, directories and jars alike.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles returns null when the path is not a readable directory, and that root
                // then adds nothing.
                File[] files = new File(url.getPath()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    // Subdirectories and other files reach addClass too, but it drops them because
                    // they lack the .class suffix.
                    addClass(names, packageName + "." + file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                // try-with-resources closes the jar once its entries have been scanned.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Keeps entries directly under the package: the name starts with the path
                        // plus a slash and has no later slash, so com/a/b/X.class passes and
                        // com/a/b/c/Y.class does not.
                        if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                            // Slashes become dots before the suffix is cut, matching the names
                            // built for directory roots.
                            addClass(names, name.replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void addClass(Set<String> names, String fileName) {
        if (fileName.endsWith(".class")) {
            // Cuts the .class suffix, so com.a.b.X.class becomes com.a.b.X; nested classes keep
            // their dollar-sign names.
            names.add(fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
