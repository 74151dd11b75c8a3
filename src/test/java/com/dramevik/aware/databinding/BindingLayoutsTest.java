/*
 * Finds every layout resource the app's data-binding mapper knows by probing the mapper with each
 * R.layout field's tag. It inflates each one and checks the binding's runtime class. It then reads
 * every public instance field of the abstract binding by reflection. Errors are collected per
 * layout, so one run reports all broken layouts, and the final count pins how many layouts the
 * mapper maps.
 */
package com.dramevik.aware.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.DataBinderMapperImpl;
import com.dramevik.aware.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout that the app's DataBinderMapperImpl maps inflates through DataBindingUtil into its
 * own binding class, with every view that class holds found.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The theme wrapper lets theme attributes that layouts refer to resolve when inflated
        // under Robolectric.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passed with attachToParent false, so the parent only supplies layout params and no
        // inflated view is ever added to it.
        FrameLayout parent = new FrameLayout(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            // The mapper answers 0 for an unknown tag, so layouts without a binding are skipped; a
            // layout named item_chat is probed as "layout/item_chat_0".
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) continue;
            mapped++;
            // The abstract binding's name is the layout name in camel case plus Binding, e.g.
            // item_chat gives ItemChatBinding.
            String abstractName = "com.dramevik.aware.databinding." + camel(name) + "Binding";
            try {
                // The field is static, so getInt(null) reads the layout id.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, f.getInt(null), parent, false);
                assertNotNull(name, binding);
                // DataBindingUtil must hand back the generated Impl subclass, e.g.
                // ItemChatBindingImpl.
                assertEquals(name, abstractName + "Impl", binding.getClass().getName());
                assertTrue(name, Class.forName(abstractName).isInstance(binding));
                // mapBindings leaves a slot null when its tag, id or include is missing.
                for (Field view : Class.forName(abstractName).getFields()) {
                    // Static fields are skipped because they belong to no binding instance; each
                    // instance field must hold a view after inflation.
                    if (!Modifier.isStatic(view.getModifiers())) assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            } catch (Throwable t) {
                // Throwable also catches AssertionError and reflection errors, so a failing layout
                // is recorded with its name and the loop goes on.
                failures.add(name + ": " + t);
            }
        }
        // The joined message puts each failing layout and its error on its own line.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // An exact count makes the test fail when the mapper gains or loses layouts, and stops it
        // passing when nothing is mapped.
        assertEquals(137, mapped);
    }

    /**
     * Splits on underscores and upper-cases the first character of each part, e.g. holder_nested
     * gives HolderNested; empty parts from doubled or edge underscores are skipped, which also
     * avoids charAt(0) on an empty string.
     */
    private static String camel(String layout) {
        StringBuilder b = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.toString();
    }
}
