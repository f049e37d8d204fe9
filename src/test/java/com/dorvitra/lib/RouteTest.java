/*
 * Exercises the route search: the report text, how many wormholes may chain per level count, the
 * limit of ten ways, which ways are dropped or left out, and the order of ways. Each test resets
 * the shared wormhole list and route cache first, so no result carries over.
 */
package com.dorvitra.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

public class RouteTest {

	@Before
	public void reset() {
		WormholeList.destroy();
		RouteCache.getInstance().destroy();
	}

	/**
	 * Loads the text into the singleton list and returns that list.
	 * routeAskedAgainShowsAWormholeAddedSince reuses the returned list after a later add and still
	 * sees the new wormhole.
	 */
	private static List<Wormhole> shared(String text) {
		for (Wormhole wormhole : WormholeList.parseList(text))
			WormholeList.getInstance().addWormhole(wormhole);
		return WormholeList.getInstance().getList();
	}

	@Test
	public void reportListsWaysShortestFirst() {
		List<String> report = Route.getRoute(102, 5151,
				shared("101:01:02:03 - 2020, 505 4040, 1818 5050"));

		// The report has ten lines here: header lines, then the four ways at indexes 6 to 9,
		// shortest first.
		assertEquals("      The top 4 routes from 102 to 5151", report.get(1));
		assertEquals("Direct Way: 70 pc", report.get(4));
		assertEquals(10, report.size());
		// Parsed coordinates stay on the wormhole; ends given without them print as :00:00:00.
		assertEquals("Distance : 5 \tusing 2 Wormhole(s): \t101:01:02:03->2020:00:00:00;\t"
				+ "1818:00:00:00->5050:00:00:00;\t", report.get(6));
		assertEquals("Distance : 21 \tusing 1 Wormhole(s): \t505:00:00:00->4040:00:00:00;\t", report.get(7));
		assertEquals("Distance : 70 \tusing 0 Wormhole(s): \t", report.get(9));
	}

	@Test
	public void threeLevelsChainThroughAMiddleWay() {
		// With the default levels the best way uses one wormhole at 100 pc. With three levels,
		// chaining all three wormholes gives 15 pc.
		List<Wormhole> list = shared("102 2020, 2525 6060, 6565 9090");

		assertEquals("Distance : 100 \tusing 1 Wormhole(s): \t102:00:00:00->2020:00:00:00;\t",
				Route.getRoute(101, 9090, list).get(6));
		assertEquals("Distance : 15 \tusing 3 Wormhole(s): \t102:00:00:00->2020:00:00:00;\t"
				+ "2525:00:00:00->6060:00:00:00;\t6565:00:00:00->9090:00:00:00;\t",
				Route.getRoute(101, 9090, 3, list).get(6));
	}

	@Test
	public void routeAskedAgainShowsAWormholeAddedSince() {
		List<Wormhole> list = shared("101 2020, 1818 5050");
		assertEquals("Distance : 5 \tusing 2 Wormhole(s): \t101:00:00:00->2020:00:00:00;\t"
				+ "1818:00:00:00->5050:00:00:00;\t", Route.getRoute(102, 5151, list).get(6));

		// The new wormhole scores one point. The next report for the same pair uses it, so the
		// earlier cached result is not served.
		assertEquals(1, WormholeList.getInstance().addWormhole(new Wormhole(102, 5150)));

		assertEquals("Distance : 1 \tusing 1 Wormhole(s): \t102:00:00:00->5150:00:00:00;\t",
				Route.getRoute(102, 5151, list).get(6));
	}

	@Test
	public void keepsTheTenShortestWays() {
		List<Wormhole> list = new ArrayList<>();
		// Builds twelve wormholes ending at 5090: k % 6 gives 0 to 5 and k / 6 gives 0 or 1, so
		// the starts are 5050 to 5055 and 5150 to 5155 (k = 7 gives 5151).
		for (int k = 0; k < 12; k++)
			list.add(new Wormhole(5050 + k % 6 + 100 * (k / 6), 5090));

		TreeSet<Way> ways = Route.getWay(5050, 5090, 2, list);

		// Twelve one-wormhole ways and the direct way are cut to ten. The direct way is not among
		// them, and 5050 to 5090 costs 0.
		assertEquals(10, ways.size());
		assertEquals(0, ways.first().getLength());
		for (Way way : ways)
			assertEquals(1, way.getWormholes().size());
	}

	@Test
	public void wayThroughAWormholeAndStraightBackIsDropped() {
		TreeSet<Way> ways = Route.getWay(101, 103, 2, Arrays.asList(new Wormhole(102, 2020)));

		assertEquals(2, ways.size());
		for (Way way : ways)
			assertTrue(way.getWormholes().size() < 2);
	}

	@Test
	public void farExitIsLeftOutUnlessFewerThanThreeWays() {
		// This exit lies far from the end 9090, while the other exits are one id away.
		Wormhole far = new Wormhole(104, 7070);

		TreeSet<Way> ways = Route.getWay(101, 9090, 2,
				Arrays.asList(new Wormhole(102, 9091), new Wormhole(103, 9092), far));
		assertEquals(3, ways.size());
		for (Way way : ways)
			assertTrue(!way.getWormholes().contains(far));

		// Clears the cache, because the next call uses the same start, end and level as the last
		// one and would otherwise get the stored set.
		RouteCache.getInstance().destroy();
		// With only one near exit there would be fewer than three ways, so the far exit's way is
		// added as the second way, at 31 pc.
		ways = Route.getWay(101, 9090, 2, Arrays.asList(new Wormhole(102, 9091), far));
		assertEquals(3, ways.size());
		assertEquals(31, ways.higher(ways.first()).getLength());
	}

	@Test
	public void comparatorOrdersByLengthThenWormholesDirectFirst() {
		Wormhole a = new Wormhole(101, 202);
		Wormhole b = new Wormhole(303, 404);
		WayComparator comparator = new WayComparator();

		// A smaller third argument sorts first even with more wormholes. With equal values, fewer
		// wormholes sort first, so the direct way leads.
		assertTrue(comparator.compare(new Way(1, 2, 4, a, b), new Way(1, 2, 5)) < 0);
		assertTrue(comparator.compare(new Way(1, 2, 5), new Way(1, 2, 5, a)) < 0);
		assertTrue(comparator.compare(new Way(1, 2, 5, a), new Way(1, 2, 5)) > 0);
		assertTrue(comparator.compare(new Way(1, 2, 5, b), new Way(1, 2, 5, a, b)) < 0);

		// Two wormholes from the same entry with exits equally near the end are both kept.
		assertEquals(3, Route.getWay(101, 9090, 2,
				Arrays.asList(new Wormhole(102, 9091), new Wormhole(102, 9190))).size());
	}

	@Test
	public void distancesRoundTheStraightLine() {
		assertEquals(62, Support.distance(1234, 5678));
		assertEquals(70, Support.distance(102, 5151));
		assertEquals(62, new Wormhole(1234, 5678).length());
	}

}
