/*
 * Checks that route results are stored in a shared singleton cache, keyed by start, end and level
 * count, which counts fresh calculations apart from cache hits. Each test destroys both singletons
 * first, so the counts and the wormhole list start empty.
 */
package com.dorvitra.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class RouteCacheTest {

	@Before
	public void reset() {
		WormholeList.destroy();
		RouteCache.getInstance().destroy();
	}

	@Test
	public void routeAskedAgainIsServedFromTheCache() {
		for (Wormhole wormhole : WormholeList.parseList("101 2020, 1818 5050"))
			WormholeList.getInstance().addWormhole(wormhole);
		List<Wormhole> list = WormholeList.getInstance().getList();

		List<String> first = Route.getRoute(102, 5151, list);
		Route.getRoute(101, 5050, list);
		RouteCache cache = RouteCache.getInstance();
		// Two different start and end pairs give two entries and two fresh calculations.
		assertEquals(2, cache.getQuantity());
		assertEquals(2, cache.getRouteCalculations());
		assertEquals(0, cache.getCachedCalculations());

		assertEquals(first, Route.getRoute(102, 5151, list));
		// The same set object comes back from the cache and from getWay. Route calculations stay
		// at 2, so neither repeat was computed again.
		assertSame(cache.getRoute(102, 5151, 2), Route.getWay(102, 5151, 2, list));
		assertEquals(2, cache.getRouteCalculations());
		assertEquals(2, cache.getCachedCalculations());

		// A different level count for the same pair is stored as a separate entry.
		Route.getRoute(102, 5151, 3, list);
		assertEquals(3, cache.getQuantity());

		cache.destroy();
		assertEquals(0, RouteCache.getInstance().getQuantity());
	}

}
