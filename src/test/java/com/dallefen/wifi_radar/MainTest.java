/*
 * Robolectric tests that run the Main activity through its lifecycle against a shadowed
 * WifiManager and read Main's fields (networks, scanIntervalSec, snackBar, drawer, dialogs)
 * directly. A test seeds scan results with setAccessPoints, starts Main with the radio on or off,
 * then drives the drawer, dialogs and broadcasts. Scans arrive from a timer, so awaitScan polls
 * the main looper until networks fill. The @After hook stops that timer after each test. Drawer
 * items are named by index from 0, and row and tap add the header offset.
 */
package com.dallefen.wifi_radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toolbar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
	/**
	 * Kept so a test can pause and resume the same activity.
	 */
	private ActivityController<Main> controller;
	private Main main;

	/** Drawer rows, header aside. */
	private static final int SCAN_SETUP = 2, WIFI_SWITCH = 3, WIFI_SETTINGS = 4, HELP = 6, EXIT = 8;

	/**
	 * Replaces every earlier result, so a second call drops the first list rather than adding to
	 * it.
	 */
	private void setAccessPoints(String... lines) {
		List<ScanResult> results = new ArrayList<>();
		for (String line : lines) {
			results.add(Start.accessPoint(line));
		}
		shadowOf(wifi).setScanResults(results);
	}

	/**
	 * The radio state is set before setup() runs create, start and resume, so Main sees it from
	 * its first callback.
	 */
	private Main start(boolean wifiOn) {
		wifi.setWifiEnabled(wifiOn);
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		return main;
	}

	@After
	public void stopTimer() {
		// Null when a test never started Main.
		if (main != null) {
			main.stopScanning();
		}
	}

	private static void idle() {
		// Runs only tasks already due; delayed tasks wait for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the timer's scan to deliver its results. */
	private void awaitScan() throws InterruptedException {
		// Polls for at most 300 × 10 ms, about 3 s, sleeping so the timer's scan can run and
		// idling so its results reach the main thread. It stops as soon as networks is non-empty
		// and never fails by itself, so a missed scan shows up in the caller's asserts; it also
		// cannot wait for a change once networks already holds entries.
		for (int i = 0; i < 300 && main.networks.isEmpty(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	private ListView drawer() {
		return main.findViewById(android.R.id.list);
	}

	private void openDrawer() {
		Toolbar toolbar = main.findViewById(R.id.toolbar);
		// Clicks each ImageButton child of the toolbar, which is where its navigation button sits.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
	}

	private View row(int item) {
		ListView list = drawer();
		// Builds a new view from the adapter's current item rather than returning the one on
		// screen.
		return list.getAdapter().getView(item + list.getHeaderViewsCount(), null, list);
	}

	private void tap(int item) {
		openDrawer();
		// With one header, HELP (6) becomes list position 7; the id passed is that same position.
		int position = item + drawer().getHeaderViewsCount();
		drawer().performItemClick(row(item), position, position);
	}

	private Switch wifiSwitch() {
		// Child 1 of the switch row is its Switch, after the name.
		return (Switch) ((ViewGroup) row(WIFI_SWITCH)).getChildAt(1);
	}

	@Test
	public void startOpensTheScreenWithTheSavedInterval() {
		start(true);
		assertNotNull(main.getActionBar());
		assertEquals(main.radarView, main.findViewById(R.id.radarView));
		assertFalse(main.drawer.b());
		assertEquals(0, main.snackBar.getState());
		// With no saved preference the interval is 30 s.
		assertEquals(30, main.scanIntervalSec);
	}

	@Test
	public void savedIntervalOutOfRangeFallsBackToIndexTwo() {
		// Saved index 4 gives 300 s; 5 and -1 are out of range and give index two's 30 s.
		int[] saved = {4, 5, -1};
		int[] seconds = {300, 30, 30};
		for (int i = 0; i < saved.length; i++) {
			// commit writes synchronously, so the value is in place before Main reads it.
			app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("pref_time", saved[i]).commit();
			start(true);
			// Each pass builds a new activity with its own timer, and @After stops only the last
			// one.
			main.stopScanning();
			assertEquals(seconds[i], main.scanIntervalSec);
		}
	}

	@Test
	public void wifiOffShowsTheSnackBarForFourSecondsOrUntilClosed() {
		start(false);
		assertEquals(1, main.snackBar.getState());
		// Still shown at 3900 ms and hidden by 4000 ms, so it stays up for 4 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertEquals(1, main.snackBar.getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, main.snackBar.getState());

		main.showWifiOffSnack();
		main.snackBar.findViewById(android.R.id.button1).performClick();
		assertEquals(0, main.snackBar.getState());
	}

	/** Records what the radar labels and where it puts its dots. */
	private static class Recorder extends Canvas {
		final List<String> labels = new ArrayList<>();
		final List<float[]> dots = new ArrayList<>();

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			labels.add(text);
		}

		@Override
		public void drawCircle(float x, float y, float radius, Paint paint) {
			dots.add(new float[] {x, y});
		}
	}

	@Test
	public void scanResultsFillTheListAndTheRadarUntilPaused() throws Exception {
		// Each line holds frequency, dBm, capabilities, BSSID and SSID, where the SSID is the rest
		// of the line and may contain spaces.
		setAccessPoints("2412 -70 [ESS] 02:00:00:00:00:01 open",
				"2437 -62 [WEP][ESS] 02:00:00:00:00:02 wep",
				"2422 -75 [WPA2-PSK-CCMP][ESS] 02:00:00:00:00:03 wpa",
				"2462 -58 [WPA2-PSK-CCMP][WPS][ESS] 02:00:00:00:00:04 wps",
				"2472 -66 [ESS] 02:00:00:00:00:05 channel 13",
				"5180 -60 [ESS] 02:00:00:00:00:06 five GHz");
		start(true);
		awaitScan();
		assertEquals(6, main.networks.size());
		WifiNetwork open = main.networks.get(0);
		assertEquals(1, open.getChannel());
		// Level is on Main's 0-99 scale, so -70 dBm comes out as 66.
		assertEquals(66, open.getLevel());

		Recorder canvas = new Recorder();
		main.radarView.draw(canvas);
		assertEquals(List.of("open", "wep", "wps"), canvas.labels);
		// Three grid rings and the outer mask, then one dot a network on channels 1 to 12
		assertEquals(4 + 4, canvas.dots.size());
		// Index 3 is the first network dot, "open" on channel 1. It sits at the horizontal centre
		// and 66 levels up the radius, so at a width of 720 the scale is (360 − 20) × 0.75 / 100 =
		// 2.55 and the dot lies 2.55 × 34 = 86.7 px above centre.
		float[] dot = canvas.dots.get(3);
		float scale = (main.radarView.getWidth() / 2 - 20) * 0.75f / 100;
		assertEquals(main.radarView.getWidth() / 2, dot[0], 0.01);
		assertEquals(main.radarView.getHeight() / 2 - scale * (100 - 66), dot[1], 0.01);

		// A results broadcast while paused must leave the six networks in place; resume restores
		// the running state before @After.
		controller.pause();
		setAccessPoints("2412 -70 [ESS] 02:00:00:00:00:07 later");
		app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		idle();
		assertEquals(6, main.networks.size());
		controller.resume();
	}

	@Test
	public void channelSecurityAndWpsRules() {
		assertEquals(1, Main.frequencyToChannel(2412));
		// 2484 gives 14 even though it does not follow the 5 MHz steps of channels 1 to 13.
		assertEquals(14, Main.frequencyToChannel(2484));
		assertEquals(-1, Main.frequencyToChannel(5180));
		// WPA outranks WEP when both appear.
		assertEquals(2, Main.securityType("[WEP][WPA-PSK-TKIP]"));
		assertEquals(1, Main.securityType("[WEP][ESS]"));
		assertEquals(0, Main.securityType("[ESS]"));
		assertTrue(Main.hasWps("[WPA2-PSK-CCMP][WPS][ESS]"));
		assertFalse(Main.hasWps("[WPA2-PSK-CCMP][ESS]"));
	}

	@Test
	public void drawerOpensFromTheToolbarAndClosesWithBack() throws Exception {
		start(false);
		// The radio is turned on after start, so a checked switch shows the row reads the state
		// when the drawer opens.
		wifi.setWifiEnabled(true);
		setAccessPoints("2412 -70 [ESS] 02:00:00:00:00:01 open");
		openDrawer();
		assertTrue(main.drawer.b());
		assertEquals(View.VISIBLE, drawer().getVisibility());
		// One header plus nine items.
		assertEquals(1 + 9, drawer().getCount());
		assertTrue(wifiSwitch().isChecked());

		// The first Back closes the drawer, selects item 0 and hides the snack bar, after which
		// scanning resumes; the second Back finishes the activity.
		main.onBackPressed();
		assertFalse(main.drawer.b());
		assertEquals(drawer().getHeaderViewsCount(), drawer().getCheckedItemPosition());
		assertEquals(0, main.snackBar.getState());
		awaitScan();
		assertEquals(1, main.networks.size());

		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void scanSetupSavesTheCheckedIntervalOnOkOnly() {
		start(true);
		tap(SCAN_SETUP);
		assertTrue(main.scanTimeDialog.isShowing());
		ListView choices = main.scanTimeDialog.findViewById(android.R.id.list);
		// Index 2 is the 30 s default; choosing 0 and OK saves 0 and sets 5 s.
		assertEquals(2, choices.getCheckedItemPosition());
		choices.performItemClick(null, 0, 0);
		main.scanTimeDialog.findViewById(android.R.id.button1).performClick();
		assertFalse(main.scanTimeDialog.isShowing());
		assertEquals(0, main.prefs.getInt("pref_time", -1));
		assertEquals(5, main.scanIntervalSec);

		tap(SCAN_SETUP);
		choices = main.scanTimeDialog.findViewById(android.R.id.list);
		assertEquals(0, choices.getCheckedItemPosition());
		// Index 4 then Cancel must leave the saved 0 and 5 s untouched.
		choices.performItemClick(null, 4, 4);
		main.scanTimeDialog.findViewById(android.R.id.button2).performClick();
		assertFalse(main.scanTimeDialog.isShowing());
		assertEquals(0, main.prefs.getInt("pref_time", -1));
		assertEquals(5, main.scanIntervalSec);
	}

	@Test
	public void wifiSwitchAndStateBroadcastFollowTheRadio() throws Exception {
		setAccessPoints("2412 -70 [ESS] 02:00:00:00:00:01 open");
		start(true);
		awaitScan();
		openDrawer();
		wifiSwitch().performClick();
		assertFalse(wifi.isWifiEnabled());
		assertFalse(wifiSwitch().isChecked());

		// After the radio goes off, a state broadcast must clear networks; the intent carries no
		// extras.
		app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		idle();
		assertTrue(main.networks.isEmpty());

		wifi.setWifiEnabled(true);
		app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		idle();
		assertTrue(wifiSwitch().isChecked());
		awaitScan();
		assertEquals(1, main.networks.size());
	}

	@Test
	public void wifiSettingsOpensTheSystemScreen() {
		start(true);
		tap(WIFI_SETTINGS);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		assertFalse(main.drawer.b());
	}

	@Test
	public void helpShowsTheLegendAndGoesHome() {
		start(true);
		tap(HELP);
		assertTrue(main.helpDialog.isShowing());
		// The positive button only dismisses; the neutral one (button3) also starts the home
		// screen.
		main.helpDialog.findViewById(android.R.id.button1).performClick();
		assertFalse(main.helpDialog.isShowing());

		tap(HELP);
		main.helpDialog.findViewById(android.R.id.button3).performClick();
		assertFalse(main.helpDialog.isShowing());
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void exitEndsTheActivity() {
		start(true);
		tap(EXIT);
		assertTrue(main.isFinishing());
	}
}
