/*
 * Checks how wormhole text is parsed and how addWormhole scores additions to the singleton list. A
 * new wormhole scores a point, and coordinates it brings score more. A duplicate scores only for
 * unknown coordinates it fills. Ids above 10000 are refused. A new wormhole clears the painted
 * flag; filling coordinates leaves it set.
 */
package com.dorvitra.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class WormholeListTest {

	/**
	 * Coordinate text held for an end whose coordinates are unknown.
	 */
	private static final String UNKNOWN = ":00:00:00";

	@Before
	public void reset() {
		WormholeList.destroy();
		RouteCache.getInstance().destroy();
	}

	@Test
	public void parseListReadsPairsAndCoordinates() {
		// Pairs may be split by spaces or " - ", and coordinates may follow the id after colons or
		// dashes. The trailing 77 has no partner and yields no wormhole.
		List<Wormhole> list = WormholeList.parseList("101:01:02:03 - 2020, 505-04-05-06 4040 77");

		assertEquals(2, list.size());
		assertEquals(101, list.get(0).getStart());
		assertEquals(2020, list.get(0).getEnd());
		assertEquals(":01:02:03", list.get(0).getStartcoords());
		assertEquals(UNKNOWN, list.get(0).getEndcoords());
		assertEquals(505, list.get(1).getStart());
		assertEquals(":04:05:06", list.get(1).getStartcoords());
		assertEquals(4040, list.get(1).getEnd());
	}

	@Test
	public void addWormholeScoresNewOnesAndCoordinates() {
		WormholeList wormholeList = WormholeList.getInstance();
		wormholeList.setPainted(true);

		// Scores 2 for a wormhole that is new and brings start coordinates.
		assertEquals(2, wormholeList.addWormhole(WormholeList.parseList("101:01:02:03 2020").get(0)));
		assertFalse(wormholeList.isPainted());
		assertEquals(1, wormholeList.getList().size());
	}

	@Test
	public void duplicateFillsUnknownCoordinatesOnly() {
		WormholeList wormholeList = WormholeList.getInstance();
		wormholeList.addWormhole(new Wormhole(101, 2020));
		wormholeList.setPainted(true);

		// The reverse direction: its start coordinates belong to the stored end.
		assertEquals(1, wormholeList.addWormhole(new Wormhole(2020, 101, "", ":07:08:09", UNKNOWN)));
		assertEquals(":07:08:09", wormholeList.getList().get(0).getEndcoords());
		assertEquals(UNKNOWN, wormholeList.getList().get(0).getStartcoords());
		// Known coordinates are not overwritten.
		assertEquals(1, wormholeList.addWormhole(new Wormhole(101, 2020, "", ":01:01:01", ":09:09:09")));
		assertEquals(":07:08:09", wormholeList.getList().get(0).getEndcoords());
		// The reverse direction with nothing new scores nothing and adds no second entry.
		assertEquals(0, wormholeList.addWormhole(new Wormhole(2020, 101)));

		assertEquals(1, wormholeList.getList().size());
		// Filling coordinates did not clear the flag set before them.
		assertTrue(wormholeList.isPainted());
	}

	@Test
	public void idsOverTenThousandAreRefused() {
		WormholeList wormholeList = WormholeList.getInstance();

		// An id over 10000 at either end scores nothing, even with coordinates, while 10000 itself
		// is accepted.
		assertEquals(0, wormholeList.addWormhole(new Wormhole(10001, 2020, "", ":01:02:03", UNKNOWN)));
		assertEquals(0, wormholeList.addWormhole(new Wormhole(101, 10001)));
		assertEquals(1, wormholeList.addWormhole(new Wormhole(101, 10000)));
		assertEquals(1, wormholeList.getList().size());
	}

}
