package hk.eu.dresdenpublictransport;

/**
 * This class determines whether advertisement should be displayed to user or
 * not.
 * 
 * It checks the last time when primary ad was displayed. It allows advertise
 * only after every 15 minutes of last advertised time.
 * 
 */
public class RedisplayInterstitial {
	// minimum time in seconds between two interstitial ads
	private static final int intervalBetweenAds = 900;
	/**
	 * time stamp when last time primary ad was displayed
	 */
	private static long lastlyAdDisplayed = getSystemTime() - intervalBetweenAds;

	/**
	 * Update time stamp every time primary interstitial ad is displayed.
	 */
	public static void setLastlyAdDisplayed() {
		// Called after an ad is shown; starts a new 900 second wait.
		lastlyAdDisplayed = getSystemTime();
	}

	/**
	 * Determines the current system time in seconds
	 * 
	 * @return current system time in seconds
	 */
	public static long getSystemTime() {
		// Whole seconds, so the interval check is accurate to one second.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * Determines if ad should be displayed or not
	 * 
	 * @return true if ad should be displayed otherwise false
	 */
	public static boolean shouldDisplayAd() {
		// Seeded at start time minus the interval, so the first call returns true; e.g. shown at
		// t=1000, next true at t>=1900.
		if (getSystemTime() - lastlyAdDisplayed >= intervalBetweenAds)
			return true;
		else
			return false;
	}
}
