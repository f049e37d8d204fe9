package com.dorvitra.lib;

/**
 * Helpers shared by the route search.
 */
public class Support {

	/**
	 * Gets the rounded straight distance in parsecs between two systems, read as
	 * Wormhole.length() reads its two ends. Example: 1234 to 5678 gives 62.
	 */
	public static int distance(int a, int b) {
		return new Wormhole(a, b).length();
	}

}
