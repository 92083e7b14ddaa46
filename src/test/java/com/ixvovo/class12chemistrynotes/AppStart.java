package com.ixvovo.class12chemistrynotes;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, run by the README's start command: launches what the launcher launches, lets
 * the splash's wait pass, follows the screen it opens and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static Activity launch() throws Exception {
        // Resolves whichever activity the manifest declares as launcher. Without one, the intent
        // is null and the next line throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Waits out the splash's 2-second thread and returns the screen that it starts. */
    static Intent nextScreen(Activity splash) throws InterruptedException {
        // Polls 100 times at 50 ms, about 5 s, which leaves room over the 2 s wait. Returns null
        // if nothing starts by then.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void start() throws Exception {
        Intent next = nextScreen(launch());
        // A null from nextScreen, meaning no screen started in time, fails here with a
        // NullPointerException.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println(screen.getClass().getName());
        ExpandableListView list = screen.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            System.out.println(((TextView) adapter.getGroupView(i, false, null, list)).getText());
        }
    }
}
