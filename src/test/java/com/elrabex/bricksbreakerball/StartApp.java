/*
 * Builds the activity as a normal start would and prints to standard output the application class,
 * the package, the lifecycle state, each view under the content root and three NetworkJNI values,
 * asserting nothing.
 */
package com.elrabex.bricksbreakerball;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does (see README); not part of the test run. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BricksBallActivity activity = Robolectric.buildActivity(BricksBallActivity.class).setup().get();
        // android.R.id.content is the root that holds the views the activity set as its content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("package: " + activity.getPackageName());
        System.out.println("activity: " + activity.getClass().getName() + " " + activity.getLifecycle().getCurrentState());
        for (int i = 0; i < content.getChildCount(); i++) {
            System.out.println("content view: " + content.getChildAt(i));
        }
        System.out.println("NetworkJNI.getPackageName: " + NetworkJNI.getPackageName());
        System.out.println("NetworkJNI.getVersionName: " + NetworkJNI.getVersionName());
        System.out.println("NetworkJNI.getTimeZone: " + NetworkJNI.getTimeZone());
    }
}
