/*
 * Hosts the Wi-Fi radar screen: builds the navigation drawer, loads the saved scan interval, and
 * owns the network list that the radar view draws. While resumed, it registers two broadcast
 * receivers and runs a Timer that triggers a Wi-Fi scan every scanIntervalSec seconds. Scan
 * results refill the shared networks list, and Wi-Fi state changes re-sync the drawer switch and
 * restart scanning. refreshScan cancels any running timer and then either starts a new one or,
 * with Wi-Fi off, empties the list and redraws. The helper listeners in the package read and write
 * this activity's package-private fields directly.
 */
package com.dallefen.wifi_radar;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.mikepenz.materialdrawer.a_2;
import com.mikepenz.materialdrawer.c.n;
import com.mikepenz.materialdrawer.o;
import com.rey.material.app.SimpleDialog;
import com.rey.material.widget.SnackBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

public class Main extends android.support.v7.app.e {
	o drawer = null;
	
    WifiManager wifiManager;
    ArrayList<WifiNetwork> networks;
    RadarView radarView;
    SnackBar snackBar;
    SimpleDialog scanTimeDialog;
    SimpleDialog helpDialog;
    SharedPreferences prefs;

    /**
     * Both receivers are registered in onResume and unregistered in onPause, so they receive
     * broadcasts only while the activity is resumed.
     */
    BroadcastReceiver scanResultsReceiver = new WifiScanReceiver(this);
    BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);

    /**
     * Seconds between scans, read from scanTimeFreqs at scanTimeIndex, so both must be loaded
     * before it is set.
     */
    int scanIntervalSec;
    int[] scanTimeFreqs;
    /**
     * Index into both the scan_time string array and scanTimeFreqs, persisted under pref_time.
     */
    int scanTimeIndex;
    /**
     * Null whenever no scanning is scheduled; a cancelled Timer cannot be reused, so startScanning
     * always builds a new one.
     */
    private Timer scanTimer;

    // 2.4 GHz channel frequencies in MHz, the list index is the channel number
    private static final ArrayList<Integer>
            CHANNEL_FREQUENCIES = new ArrayList<>(
            Arrays.asList(0, 2412, 2417, 2422, 2427, 2432, 2437,
                    2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484));

    /**
     * Maps a frequency in MHz to a 2.4 GHz channel by list position, e.g. 2437 gives 6 and 2484
     * gives 14. Index 0 holds 0 so that real channels start at 1, and any frequency not in the
     * list, such as a 5 GHz one, gives -1.
     */
    public static int frequencyToChannel(int frequency) {
        return CHANNEL_FREQUENCIES.indexOf(frequency);
    }

    /**
     * Returns 2 if the capabilities mention [WPA, which also matches [WPA2, 1 for [WEP, and 0
     * otherwise. WPA is tested first, so a string listing both counts as 2.
     */
    public static int securityType(String capabilities) {
        if (capabilities.contains("[WPA")) {
            return 2;
        } else if (capabilities.contains("[WEP")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * True only when the exact [WPS] token appears in the capabilities string.
     */
    public static boolean hasWps(String capabilities) {
        return capabilities.contains("[WPS]");
    }

    /**
     * The Wi-Fi switch is the fourth entry in this list (index 3), and updateWifiToggle passes 3
     * together with a rebuilt switch, so any reordering of the entries must keep the two in step.
     */
    public void setupDrawer() {
    	Toolbar toolbar = findViewById(R.id.toolbar);
		a(toolbar);

		f().a(true);
		
		drawer = new a_2()
		        .a(this)
		        .a(toolbar)
		        .a(true)
		        .b(R.layout.drawer_header)
		        .a(
		                new com.mikepenz.materialdrawer.c.e().b(R.string.app_name).a(com.mikepenz.iconics.a.b.faw_home).a(ITEM_HOME),
		                new com.mikepenz.materialdrawer.c.k().a(R.string.head_setup),
		                new com.mikepenz.materialdrawer.c.e().b(R.string.scan_setup).a(com.mikepenz.iconics.a.b.faw_clock_o).a(ITEM_SCANSETTINGS),
		                new n().b(R.string.wifi_state).a(com.mikepenz.iconics.a.b.faw_wifi).a(true).a(wifiSwitchListener),
		                new com.mikepenz.materialdrawer.c.h().b(R.string.wifi_setup).a(com.mikepenz.iconics.a.b.faw_cog).a(ITEM_WIFISETTINGS),
		                new com.mikepenz.materialdrawer.c.b(),
		                new com.mikepenz.materialdrawer.c.e().b(R.string.help).a(com.mikepenz.iconics.a.b.faw_question).a(ITEM_HELP),
		                new com.mikepenz.materialdrawer.c.b(),
		                new com.mikepenz.materialdrawer.c.h().b(R.string.exit).a(com.mikepenz.iconics.a.b.faw_close).a(ITEM_EXIT)
				)
		        .a(new DrawerCallback(this))
		        .a(new DrawerItemClickListener(this))
		        .a();
    }
    
    /**
     * Identifiers given to the drawer items; DrawerItemClickListener dispatches on the items'
     * string resources, not on these values.
     */
    private static final int ITEM_SCANSETTINGS = 1;
    private static final int ITEM_WIFISETTINGS = 2;
    private static final int ITEM_HELP = 3;
    private static final int ITEM_EXIT = 4;
    private static final int ITEM_HOME = 0;
    
    /**
     * The first switch item and every switch rebuilt in updateWifiToggle use this one listener
     * instance.
     */
    private com.mikepenz.materialdrawer.c.a.d wifiSwitchListener = new WifiToggleListener(this);
    
    /**
     * Builds a fresh dialog on each call and stores it in scanTimeDialog, where the confirm and
     * cancel listeners find it; the list opens with the current scanTimeIndex preselected.
     */
    public void showScanTimeDialog() {
        scanTimeDialog = new SimpleDialog(this, R.style.SimpleDialogLight);
        scanTimeDialog.a(new ScanTimeConfirmListener(this));
        scanTimeDialog.b(new DialogCancelListener(this));

        scanTimeDialog.a(getResources().getStringArray(R.array.scan_time), scanTimeIndex).e(R.string.scan_setup)
                      .k(R.string.ok).o(R.string.cancel);
        scanTimeDialog.setOwnerActivity(this);
        scanTimeDialog.show();
    }

    /**
     * Like showScanTimeDialog, this creates a new dialog each time and keeps it in helpDialog so
     * HelpDialogCloseListener can cancel it.
     */
    public void showHelpDialog() {
        helpDialog = new SimpleDialog(this, R.style.SimpleDialogLight);
        helpDialog.z(R.layout.graph_help);
        helpDialog.a(new HelpDialogCloseListener(this));
        helpDialog.c(new GoHomeClickListener(this));

        helpDialog.e(R.string.help).k(R.string.ok);
        helpDialog.s(R.string.go_home);
        helpDialog.setOwnerActivity(this);
        helpDialog.show();
    }

    /**
     * Counts Wi-Fi as on while it is still enabling, so the switch and scanning respond as soon as
     * it is being turned on.
     */
    public boolean isWifiOn() {
        return (wifiManager.isWifiEnabled() || wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING);
    }

    /**
     * Builds a new switch item whose checked value comes from isWifiOn at this moment and hands it
     * to the drawer with position 3, the slot setupDrawer gave the switch.
     */
    public void updateWifiToggle() {
    	drawer.a(
    			new n().b(R.string.wifi_state).a(com.mikepenz.iconics.a.b.faw_wifi)
    				.a(isWifiOn()).a(wifiSwitchListener),3);
    }
    
    /**
     * Shows the Wi-Fi-off notice for 4000 ms, and only when Wi-Fi is neither enabled nor enabling.
     */
    public void showWifiOffSnack() {
        if (!isWifiOn()) {
            snackBar.a(R.style.Material_Widget_SnackBar_Tablet)
                    .b(R.string.wifi_off)
                    .g(R.string.close)
                    .a(4000L).a();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.b()) {
            drawer.a();
        } else {
            super.onBackPressed();
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        setTheme(R.style.AppThemeDrawer);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Runs after setContentView because it looks up the toolbar in the inflated layout.
        setupDrawer();

        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Defaults to 2 when nothing is stored, and values outside 0..4 are reset because the
        // index is used directly on scanTimeFreqs below.
        scanTimeIndex = prefs.getInt("pref_time", 2);
        if (scanTimeIndex < 0 || scanTimeIndex > 4) {
            scanTimeIndex = 2; // default value if the stored index is out of range
        }

        radarView    = findViewById(R.id.radarView);
        snackBar     = findViewById(R.id.main_sn);
        wifiManager  = (WifiManager) getSystemService(WIFI_SERVICE);
        // This one list instance is given to the radar view and later refilled in place by
        // WifiScanReceiver; replacing it would leave the view drawing the old list.
        networks     = new ArrayList<>();
        scanTimeFreqs = getResources().getIntArray(R.array.scan_time_freq_values);
        radarView.setData(networks);

        scanIntervalSec = scanTimeFreqs[scanTimeIndex];

        showWifiOffSnack();
    }


    @Override
    public void onPause() {
        // Cancels the timer first so that no scan starts while paused, then unregisters the two
        // receivers that onResume registered.
        stopScanning();
        unregisterReceiver(wifiStateReceiver);
        unregisterReceiver(scanResultsReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(scanResultsReceiver, filter);

        filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, filter);

        // Wi-Fi may have changed while the activity was paused, so the switch and scanning are
        // re-synced on every resume; scanning starts here, not in onCreate.
        updateWifiToggle();
        refreshScan();
    }

    /**
     * Always stops the current timer first, so a change of interval or Wi-Fi state never leaves
     * two timers running. With Wi-Fi off, the list is emptied and the view redrawn so that old
     * results disappear.
     */
    public void refreshScan() {
        stopScanning();
        if (isWifiOn()) {
            startScanning();
        } else {
            networks.clear();
            radarView.invalidate();
        }

    }

    /**
     * The first scan runs with no delay, and later scans repeat every scanIntervalSec*1000 ms;
     * e.g. an interval of 10 gives a scan now and then one every 10000 ms. The task runs on the
     * Timer's own thread, and an interval of 0 makes schedule throw.
     */
    public void startScanning() {
        scanTimer = new Timer();
        scanTimer.schedule(new ScanTask(this), 0, scanIntervalSec*1000);
    }

    /**
     * Does nothing when no timer exists, so it can be called repeatedly; resetting the field to
     * null keeps that check valid for the next call.
     */
    public void stopScanning() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }

}
