package com.ixvovo.class12chemistrynotes;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import io.michaelrocks.paranoid.Deobfuscator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpandableListViewActivityTest {

    private ExpandableListViewActivity activity;
    private ExpandableListView list;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(ExpandableListViewActivity.class);
        list = activity.findViewById(R.id.expListView);
    }

    private String row(int position) {
        // getChildAt counts only attached rows, so the flat list position is shifted by the first
        // visible one. This relies on the list having been laid out.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition())).getText().toString();
    }

    private void tap(int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        // Expanding and collapsing go through the main looper, so it is drained first; the manual
        // layout then rebuilds the child views so that row() sees the new rows.
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, list.getWidth(), list.getHeight());
    }

    @Test
    public void listsSixteenChaptersThatExpandToTheirTwoParts() {
        assertEquals(16, list.getExpandableListAdapter().getGroupCount());
        for (int i = 0; i < 16; i++) {
            assertEquals(String.valueOf(10 + i), list.getExpandableListAdapter().getGroup(i));
        }
        // Flat position 1 is the second group. Once it is expanded, its two children take flat
        // positions 2 and 3, and group "12" moves from position 2 to 4.
        tap(1);
        assertTrue(list.isGroupExpanded(1));
        assertEquals("11", row(1));
        assertEquals("31", row(2));
        assertEquals("33", row(3));
        assertEquals("12", row(4));
        tap(1);
        assertFalse(list.isGroupExpanded(1));
        assertEquals("12", row(2));
    }

    @Test
    public void tappingAPartOpensItsFile() {
        // Expanding group 0 puts its children at flat positions 1 and 2, so tap(2) opens group 0's
        // second part.
        tap(0);
        tap(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("28", intent.getStringExtra(Deobfuscator.getString(92)));
        assertEquals("29", intent.getStringExtra(Deobfuscator.getString(93)));
    }

    /** Back through the list's back icon, then one of the dialog's buttons. */
    private void back(int button) {
        activity.findViewById(R.id.btn_backiconlist).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitFinishesAndCancelStays() {
        // The negative button is pressed first, so the same activity can still be finished by the
        // positive one afterwards.
        back(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        back(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        back(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateWithoutAStoreAppOpensTheWebPage() throws Exception {
        PackageManager pm = activity.getPackageManager();
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        shadowOf(pm).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(pm).addIntentFilterForActivity(browser, web);
        // With checkActivities on, startActivity fails when nothing resolves the intent. Only the
        // fake http browser is registered, so the market link fails and the screen has to fall
        // back to a web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        back(AlertDialog.BUTTON_NEUTRAL);
        String page = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(page, page.startsWith("http://") && page.endsWith("?id=" + activity.getPackageName()));
    }
}
