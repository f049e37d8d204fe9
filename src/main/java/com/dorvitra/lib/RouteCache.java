/*
 * Holds one shared map from start, end and recursions to a computed set of ways, plus hit and miss
 * counters that Route updates directly. destroy drops the instance, so the next getInstance starts
 * with an empty map and zeroed counters.
 */
package com.dorvitra.lib;

import java.util.HashMap;
import java.util.TreeSet;

public class RouteCache {

	private static RouteCache routeCache;

	HashMap<Integer, TreeSet<Way> > routeCacheMap;

	int routeCalculations = 0;

	public int cachedCalculations = 0;

	private RouteCache() {
		routeCacheMap = new HashMap<>(200);
	}

	public static RouteCache getInstance() {
		if (routeCache == null) {
			routeCache = new RouteCache();
		}
		return routeCache;
	}

	public TreeSet<Way> getRoute(int start, int end, int recursions) {
		
		return routeCacheMap.get(generateHash(start, end, recursions));
		 
	}

	public void addRoute(int start, int end, int recursions,
			TreeSet<Way> route) {
		
		routeCacheMap.put(generateHash(start, end, recursions), route);
		
	}

	public void destroy() {
		routeCache = null;
	}

	public int getQuantity() {
		return routeCacheMap.size();
	}

	public int getCachedCalculations() {
		return cachedCalculations;
	}

	public int getRouteCalculations() {
		return routeCalculations;
	}
	
	private Integer generateHash(int start, int end, int recursions) {
		
		// Packs the three values by shifting: start 1, end 2, recursions 2 gives 131072 | 16 | 2 =
		// 131090.
		return (start<<17)|(end<<3)|recursions;
		
	}

}
