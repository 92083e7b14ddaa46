/*
 * Shows sixteen headers, each expanding to two Chapter entries, and opens the tapped entry in
 * FullScreenActivity. prepareListData fills listDataHeader and listDataChild before the adapter is
 * built. The child-click handler walks those same two collections to find the Chapter whose file
 * path and display name it passes on. Each child tap also requests an interstitial ad that shows
 * itself once it loads. Both the on-screen back button and the system back key open a dialog
 * offering to exit, rate the app, or cancel.
 */
package com.ixvovo.class12chemistrynotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixvovo.class12chemistrynotes.adapter.ExpandableListAdapter;
import com.ixvovo.class12chemistrynotes.model.Chapter;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Obfuscate
public class ExpandableListViewActivity extends Activity {

    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group order shown in the list: the index of a header here is the groupPosition the click
     * listeners receive.
     */
    private List<String> listDataHeader;
    /**
     * Maps each header string to its child list, so the header text doubles as the key; lookups go
     * from groupPosition to header to list.
     */
    private HashMap<String, List<Chapter>> listDataChild;
    /**
     * Replaced by a new instance on every call to Interstitialads, so each call loads, and may
     * show, its own ad.
     */
    private InterstitialAd mInterstitial;

    private AdView mAdView;
    private AdRequest adRequest;
    TextView btn_moreapps,btn_favo,btnbacklist;

    /**
     * Creates and loads a fresh interstitial and shows it from onAdLoaded, so the ad appears when
     * loading completes rather than when this method returns.
     */
    public void Interstitialads() {
        mInterstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitial.setAdUnitId(getString(R.string.admob_publisher_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Deobfuscator.getString(9)).build();
        // Load ads into Interstitial Ads
        mInterstitial.loadAd(adRequest);
        // Prepare an Interstitial Ad Listener
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the ad as soon as it has loaded
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandablelistview);
        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // get the listview
        expListView = findViewById(R.id.expListView);
        btnbacklist=findViewById(R.id.btn_backiconlist);


        // preparing list data
        prepareListData();

        // The adapter needs the collections prepareListData has just built; constructing it
        // earlier would hand it null references.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // The banner loads once per creation with a plain request, unlike the tagged interstitial
        // request above.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the header tap unhandled, so ExpandableListView performs
                // its default expand or collapse.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                    @Override
                    public void onGroupCollapse(int groupPosition) {
                    }
                });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // The intent carries the chapter's file path and display name under the keys
                // FullScreenActivity reads back with the same getString(92) and getString(93)
                // calls. The lookup goes groupPosition to header to child list to Chapter, so
                // group 2, child 1 resolves to the second Chapter in ch3.
                Intent inte = new Intent();
                inte.setClass(getApplicationContext(), FullScreenActivity.class).putExtra(Deobfuscator.getString(92),
                        listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
                // setClass targets the same activity again; only the second extra is new.
                inte.setClass(getApplicationContext(), FullScreenActivity.class).putExtra(Deobfuscator.getString(93),
                        listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
                // The viewer is started before the ad is requested, so the ad loads while the
                // viewer is opening.
                startActivity(inte);
                Interstitialads();
                // Returning false reports the child click to the list view as not handled.
                return false;
            }
        });
        btnbacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed so the on-screen button shows the same exit dialog
                // as the system back key.
                onBackPressed();
            }
        });


    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Both collections are rebuilt on each call; headers are added in display order, and their
        // positions 0 to 15 become the group positions.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Adding header data
        listDataHeader.add(Deobfuscator.getString(10));
        listDataHeader.add(Deobfuscator.getString(11));
        listDataHeader.add(Deobfuscator.getString(12));
        listDataHeader.add(Deobfuscator.getString(13));
        listDataHeader.add(Deobfuscator.getString(14));
        listDataHeader.add(Deobfuscator.getString(15));
        listDataHeader.add(Deobfuscator.getString(16));
        listDataHeader.add(Deobfuscator.getString(17));
        listDataHeader.add(Deobfuscator.getString(18));
        listDataHeader.add(Deobfuscator.getString(19));
        listDataHeader.add(Deobfuscator.getString(20));
        listDataHeader.add(Deobfuscator.getString(21));
        listDataHeader.add(Deobfuscator.getString(22));
        listDataHeader.add(Deobfuscator.getString(23));
        listDataHeader.add(Deobfuscator.getString(24));
        listDataHeader.add(Deobfuscator.getString(25));


        // Adding child data
        List<Chapter> ch1 = new ArrayList<Chapter>();
        // Each group gets its own list of two Chapter objects built from consecutive getString
        // pairs; ch1 pairs with header 0, ch2 with header 1, and so on.
        ch1.add(new Chapter(Deobfuscator.getString(26),
                Deobfuscator.getString(27)));
        ch1.add(new Chapter(Deobfuscator.getString(28),
                Deobfuscator.getString(29)));

        List<Chapter> ch2 = new ArrayList<Chapter>();
        ch2.add(new Chapter(Deobfuscator.getString(30),
                Deobfuscator.getString(31)));
        ch2.add(new Chapter(Deobfuscator.getString(32),
                Deobfuscator.getString(33)));

        List<Chapter> ch3 = new ArrayList<Chapter>();
        ch3.add(new Chapter(Deobfuscator.getString(34),
                Deobfuscator.getString(35)));
        ch3.add(new Chapter(Deobfuscator.getString(36),
                Deobfuscator.getString(37)));

        List<Chapter> ch4 = new ArrayList<Chapter>();
        ch4.add(new Chapter(Deobfuscator.getString(38),
                Deobfuscator.getString(39)));
        ch4.add(new Chapter(Deobfuscator.getString(40),
                Deobfuscator.getString(41)));

        List<Chapter> ch5 = new ArrayList<Chapter>();
        ch5.add(new Chapter(Deobfuscator.getString(42),
                Deobfuscator.getString(43)));
        ch5.add(new Chapter(Deobfuscator.getString(44),
                Deobfuscator.getString(45)));

        List<Chapter> ch6 = new ArrayList<Chapter>();
        ch6.add(new Chapter(Deobfuscator.getString(46),
                Deobfuscator.getString(47)));
        ch6.add(new Chapter(Deobfuscator.getString(48),
                Deobfuscator.getString(49)));

        List<Chapter> ch7 = new ArrayList<Chapter>();
        ch7.add(new Chapter(Deobfuscator.getString(50),
                Deobfuscator.getString(51)));
        ch7.add(new Chapter(Deobfuscator.getString(52),
                Deobfuscator.getString(53)));

        List<Chapter> ch8 = new ArrayList<Chapter>();
        ch8.add(new Chapter(Deobfuscator.getString(54),
                Deobfuscator.getString(55)));
        ch8.add(new Chapter(Deobfuscator.getString(56),
                Deobfuscator.getString(57)));

        List<Chapter> ch9 = new ArrayList<Chapter>();
        ch9.add(new Chapter(Deobfuscator.getString(58),
                Deobfuscator.getString(59)));
        ch9.add(new Chapter(Deobfuscator.getString(60),
                Deobfuscator.getString(61)));

        List<Chapter> ch10 = new ArrayList<Chapter>();
        ch10.add(new Chapter(Deobfuscator.getString(62),
                Deobfuscator.getString(63)));
        ch10.add(new Chapter(Deobfuscator.getString(64),
                Deobfuscator.getString(65)));

        List<Chapter> ch11 = new ArrayList<Chapter>();
        ch11.add(new Chapter(Deobfuscator.getString(66),
                Deobfuscator.getString(67)));
        ch11.add(new Chapter(Deobfuscator.getString(68),
                Deobfuscator.getString(69)));

        List<Chapter> ch12 = new ArrayList<Chapter>();
        ch12.add(new Chapter(Deobfuscator.getString(70),
                Deobfuscator.getString(71)));
        ch12.add(new Chapter(Deobfuscator.getString(72),
                Deobfuscator.getString(73)));

        List<Chapter> ch13 = new ArrayList<Chapter>();
        ch13.add(new Chapter(Deobfuscator.getString(74),
                Deobfuscator.getString(75)));
        ch13.add(new Chapter(Deobfuscator.getString(76),
                Deobfuscator.getString(77)));

        List<Chapter> ch14 = new ArrayList<Chapter>();
        ch14.add(new Chapter(Deobfuscator.getString(78),
                Deobfuscator.getString(79)));
        ch14.add(new Chapter(Deobfuscator.getString(80),
                Deobfuscator.getString(81)));

        List<Chapter> ch15 = new ArrayList<Chapter>();
        ch15.add(new Chapter(Deobfuscator.getString(82),
                Deobfuscator.getString(83)));
        ch15.add(new Chapter(Deobfuscator.getString(84),
                Deobfuscator.getString(85)));

        List<Chapter> ch16 = new ArrayList<Chapter>();
        ch16.add(new Chapter(Deobfuscator.getString(86),
                Deobfuscator.getString(87)));
        ch16.add(new Chapter(Deobfuscator.getString(88),
                Deobfuscator.getString(89)));

        // The keys are the header strings themselves, so headers must be distinct. If two were
        // equal, the later put would replace the earlier list and both groups would show the same
        // children.
        listDataChild.put(listDataHeader.get(0), ch1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), ch2);
        listDataChild.put(listDataHeader.get(2), ch3);
        listDataChild.put(listDataHeader.get(3), ch4);
        listDataChild.put(listDataHeader.get(4), ch5);
        listDataChild.put(listDataHeader.get(5), ch6);
        listDataChild.put(listDataHeader.get(6), ch7);
        listDataChild.put(listDataHeader.get(7), ch8);
        listDataChild.put(listDataHeader.get(8), ch9);
        listDataChild.put(listDataHeader.get(9), ch10);
        listDataChild.put(listDataHeader.get(10), ch11);
        listDataChild.put(listDataHeader.get(11), ch12);
        listDataChild.put(listDataHeader.get(12), ch13);
        listDataChild.put(listDataHeader.get(13), ch14);
        listDataChild.put(listDataHeader.get(14), ch15);
        listDataChild.put(listDataHeader.get(15), ch16);

    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is never invoked here; the activity is left only through the
        // dialog's Exit or Rate buttons.
        new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setPositiveButton(R.string.exit, new ExitDialogListener())
                .setNeutralButton(R.string.rate, new RateDialogListener())
                .setNegativeButton(R.string.cancel, new DismissDialogListener()).show();
    }

    /**
     * Exit: moveTaskToBack(true) sends the whole task to the background even if this activity is
     * not its root, then the dialog is dismissed and the activity finished.
     */
    class ExitDialogListener implements
            DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {

            moveTaskToBack(true);
            dialog.dismiss();
            finish();
        }
    }

    /**
     * Rate: opens this package's store listing through the market: scheme first. If no app handles
     * that scheme, ActivityNotFoundException triggers the web URL instead, and the activity
     * finishes either way.
     */
    class RateDialogListener implements
            DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
            dialog.dismiss();
            finish();
        }
    }




    /**
     * Cancel: closes the dialog only, leaving the activity and its list as they were.
     */
    class DismissDialogListener implements
            DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

}
