/*
 * Checks the DispatchingLambda built with case 4 and a DataStoreConfig named settings. Invoking it
 * yields datastore/settings.preferences_pb under the app's files directory.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import datastore.DataStoreConfig;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchingLambdaTest {

    @Test
    public void dataStoreCaseNamesThePreferencesFileUnderFilesDir() {
        Context context = RuntimeEnvironment.getApplication();

        File file = (File) new DispatchingLambda(4, context, new DataStoreConfig("settings")).invoke();

        assertEquals(new File(context.getFilesDir(), "datastore/settings.preferences_pb"), file);
    }
}
