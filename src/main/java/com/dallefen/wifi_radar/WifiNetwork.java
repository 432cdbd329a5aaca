package com.dallefen.wifi_radar;

/**
 * One network from a scan, as the radar draws it: channel 1-14 or -1, level 0-99, security type
 * 0 (open), 1 (WEP) or 2 (WPA), and whether it offers WPS.
 */
public class WifiNetwork {
	private final String ssid;
	private final String bssid;
	/**
	 * -1 marks a frequency off the 2.4 GHz channels, such as 5180 MHz.
	 */
	private final int channel;
	/**
	 * Higher is stronger; -70 dBm comes out as 66.
	 */
	private final int level;
	private final int securityType;
	private final boolean wps;

	public WifiNetwork(String ssid, String bssid, int channel, int level, int securityType, boolean wps) {
		this.ssid = ssid;
		this.bssid = bssid;
		this.channel = channel;
		this.level = level;
		this.securityType = securityType;
		this.wps = wps;
	}

	public String getSsid() {
		return ssid;
	}

	public int getChannel() {
		return channel;
	}

	public int getLevel() {
		return level;
	}

	public int getSecurityType() {
		return securityType;
	}

	public boolean hasWps() {
		return wps;
	}
}
