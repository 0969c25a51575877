package com.xiaomi.zalneza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Inflates every layout of the project (the files under src/main/res/layout*) and binds every
 * ViewBinding class of the build to its layout, so a missing view, id or wrong view type fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    private static final String[] BINDING_PACKAGES = {
        "com.xiaomi.zalneza.main.databinding", "com.xiaomi.aireco.main.databinding"};

    private LayoutInflater inflater;
    private ViewGroup parent;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
        parent = new FrameLayout(activity);
    }

    @Test
    public void everyProjectLayoutInflates() throws Exception {
        TreeMap<String, Integer> layouts = projectLayouts();
        assertFalse(layouts.isEmpty());
        for (String name : layouts.keySet()) {
            int id = layouts.get(name);
            View view;
            if (rootTag(id).equals("merge")) {
                view = inflater.inflate(id, new FrameLayout(parent.getContext()), true);
            } else {
                view = inflater.inflate(id, parent, false);
            }
            assertNotNull(name, view);
        }
    }

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        TreeMap<String, Integer> byBinding = new TreeMap<>();
        for (String name : projectLayouts().keySet()) {
            byBinding.put(bindingName(name), R.layout.class.getField(name).getInt(null));
        }
        List<Class<?>> bindings = bindingClasses();
        assertFalse(bindings.isEmpty());
        for (Class<?> binding : bindings) {
            Integer layout = byBinding.get(binding.getSimpleName());
            assertNotNull("no layout for " + binding.getName(), layout);
            Class<?> rootType = binding.getMethod("getRoot").getReturnType();
            Method inflate = method(binding, "inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Method bind = method(binding, "bind", View.class);
            Object bound = null;
            if (inflate != null) {
                bound = inflate.invoke(null, inflater, parent, false);
            } else if (bind != null) {
                bound = bind.invoke(null, inflater.inflate(layout, parent, false));
            }
            if (bound == null) {
                // A binding with only getRoot: its layout's root must be of the root type.
                View root = inflater.inflate(layout, parent, false);
                assertTrue(binding.getName() + " root " + root.getClass().getName(), rootType.isInstance(root));
                continue;
            }
            assertTrue(binding.getName(), rootType.isInstance(((ViewBinding) bound).getRoot()));
            for (Field field : binding.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertTrue(binding.getName() + "." + field.getName(), field.getType().isInstance(field.get(bound)));
                }
            }
        }
    }

    private static String bindingName(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }

    private String rootTag(int layout) throws Exception {
        XmlResourceParser parser = parent.getResources().getLayout(layout);
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the root element
        }
        return parser.getName();
    }

    private static Method method(Class<?> c, String name, Class<?>... types) {
        try {
            Method m = c.getMethod(name, types);
            return Modifier.isStatic(m.getModifiers()) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Name to R.layout id of every layout file in the project's res/layout* folders. */
    private static TreeMap<String, Integer> projectLayouts() throws Exception {
        File res = new File("src/main/res");
        assertTrue(res.getAbsolutePath(), res.isDirectory());
        TreeSet<String> names = new TreeSet<>();
        for (File dir : res.listFiles()) {
            if (dir.getName().equals("layout") || dir.getName().startsWith("layout-")) {
                for (File f : dir.listFiles()) {
                    if (f.getName().endsWith(".xml")) {
                        names.add(f.getName().substring(0, f.getName().length() - 4));
                    }
                }
            }
        }
        TreeMap<String, Integer> layouts = new TreeMap<>();
        for (String name : names) {
            layouts.put(name, R.layout.class.getField(name).getInt(null));
        }
        return layouts;
    }

    /** The ViewBinding classes compiled into the build, found in the binding packages. */
    private List<Class<?>> bindingClasses() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        for (String pkg : BINDING_PACKAGES) {
            Enumeration<URL> dirs = ClassLoader.getSystemClassLoader().getResources(pkg.replace('.', '/'));
            for (URL url : Collections.list(dirs)) {
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                for (String file : new File(url.toURI()).list()) {
                    if (file.endsWith(".class") && !file.contains("$")) {
                        Class<?> c = Class.forName(pkg + "." + file.substring(0, file.length() - 6),
                                false, getClass().getClassLoader());
                        if (ViewBinding.class.isAssignableFrom(c)) {
                            found.add(c);
                        }
                    }
                }
            }
        }
        return found;
    }
}
