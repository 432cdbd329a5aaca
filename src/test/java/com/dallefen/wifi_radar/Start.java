package com.dallefen.wifi_radar;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The host's part, as a phone would play it: starts Main with Wi-Fi on, hands the WifiManager the
 * access points listed in a file (-Daps=PATH, stubs/access_points.txt by default), delivers the
 * scan results and saves what the window shows to target/radar.png. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	/**
	 * Robolectric's WifiManager gives every signal one set level; this hands calculateSignalLevel
	 * back to the framework's own code (robolectric.properties installs it for every run).
	 */
	@Implements(WifiManager.class)
	public static class SignalLevel extends ShadowWifiManager {
		@Implementation
		protected static int calculateSignalLevel(int rssi, int numLevels) {
			// @Direct runs the framework's own body past this shadow; a plain call would come back
			// here and recurse.
			return reflector(Framework.class).calculateSignalLevel(rssi, numLevels);
		}

		@ForType(WifiManager.class)
		interface Framework {
			@Static
			@Direct
			int calculateSignalLevel(int rssi, int numLevels);
		}
	}

	/** An access point from a line: frequency, level, capabilities, BSSID, SSID. */
	static ScanResult accessPoint(String line) {
		// The limit of 5 keeps spaces in the SSID, e.g. "five GHz"; fewer than five fields or a
		// non-number in the first two throws.
		String[] fields = line.trim().split("\\s+", 5);
		ScanResult result = new ScanResult();
		result.frequency = Integer.parseInt(fields[0]);
		result.level = Integer.parseInt(fields[1]);
		result.capabilities = fields[2];
		result.BSSID = fields[3];
		result.SSID = fields[4];
		return result;
	}

	@Test
	public void start() throws Exception {
		List<ScanResult> accessPoints = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("aps", "stubs/access_points.txt")))) {
			// Only lines starting with # are skipped; a blank line fails to parse.
			if (!line.startsWith("#")) {
				accessPoints.add(accessPoint(line));
			}
		}
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// On before the activity starts, so it scans instead of showing the Wi-Fi off bar.
		wifi.setWifiEnabled(true);
		shadowOf(wifi).setScanResults(accessPoints);

		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Delivers the results now instead of waiting for the timer's scan.
		main.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		shadowOf(Looper.getMainLooper()).idle();

		View window = main.getWindow().getDecorView();
		// At xhdpi one dp is 2 px, so the 360x640 dp screen gives at most 720 x 1280.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The target folder must already exist, as FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream("target/radar.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Radar of " + main.networks.size() + " networks saved to target/radar.png");
	}
}
