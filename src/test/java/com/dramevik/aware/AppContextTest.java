/*
 * Checks under Robolectric that the application built from the manifest is the same object
 * AppContext.Companion.get() returns.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void theManifestsApplicationIsAppContext() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.Companion.get());
    }
}
