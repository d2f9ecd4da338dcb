/*
 * Finds the binding classes by listing the compiled-class directories of two databinding packages.
 * For each one it calls the static inflate(LayoutInflater) by reflection, with an inflater wrapped
 * in the app theme. Exceptions, null results and null view fields are collected as failures. Once
 * every binding passes, it reads from the package manager the theme that three activities run
 * under.
 */
package com.obvadex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class in the build inflates its layout under the app theme through its own
 * inflate(LayoutInflater), and each of its views and included bindings is found; the main
 * activities run under that theme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    private static final String[] PACKAGES = {"com.obvadex.chat.databinding", "com.obvadex.speech.databinding"};

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChatProject));
        List<String> failures = new ArrayList<>();
        TreeSet<String> classes = bindingClasses();
        // Guards against a scan that finds nothing, for example when the classes sit in a jar,
        // which would let the loop pass with no checks.
        assertTrue("no binding class in the build", !classes.isEmpty());
        for (String name : classes) {
            Class<?> type = Class.forName(name);
            Object binding;
            try {
                // InvocationTargetException wraps what inflate threw, and its cause is what gets
                // recorded. Other reflective failures, such as a missing inflate method, propagate
                // and fail the test at once.
                binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
                continue;
            }
            if (binding == null) {
                failures.add(name + ": inflate returned null");
                continue;
            }
            // getFields covers public fields only, inherited ones included. Of these, only final
            // instance fields of a View or ViewBinding type are checked, so static members and
            // other fields are skipped.
            for (Field f : type.getFields()) {
                int m = f.getModifiers();
                boolean view = View.class.isAssignableFrom(f.getType()) || ViewBinding.class.isAssignableFrom(f.getType());
                if (view && Modifier.isFinal(m) && !Modifier.isStatic(m) && f.get(binding) == null) {
                    failures.add(name + "." + f.getName() + " is null");
                }
            }
        }
        assertEquals(new ArrayList<String>(), failures);

        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> activity : new Class<?>[]{SplashActivity.class, GuideActivity.class, MainActivity.class}) {
            // getThemeResource gives the activity's own theme, or the application's when the
            // activity sets none.
            int theme = app.getPackageManager().getActivityInfo(new ComponentName(app, activity), 0).getThemeResource();
            assertEquals(activity.getSimpleName(), R.style.Theme_ChatProject, theme);
        }
    }

    /** The top-level binding classes (not the *Impl ones) compiled into the two packages. */
    private static TreeSet<String> bindingClasses() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : PACKAGES) {
            Enumeration<URL> dirs = BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                // Only file URLs are listed; a jar entry yields no names.
                String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
                for (String file : files == null ? new String[0] : files) {
                    // Skipping names with $ drops nested and anonymous classes, and the
                    // Binding.class suffix leaves out the *BindingImpl classes.
                    if (file.endsWith("Binding.class") && !file.contains("$")) {
                        names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
                    }
                }
            }
        }
        return names;
    }
}
