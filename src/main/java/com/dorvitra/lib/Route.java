/*
 * Finds and formats the shortest ways between two integer ids, where a way walks to a wormhole
 * entrance, jumps to its exit at no cost and walks on. getRoute calls getWay, which reads and
 * fills the shared RouteCache. getWay builds candidates with zero, one, two or chained wormholes
 * in a TreeSet ordered by WayComparator, and keeps the ten best. The recursions argument sets how
 * deep the chaining goes.
 */
package com.dorvitra.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The Class Route.
 */
public class Route {
	private static long calculations = 0;
	
	private static final boolean debug = false;
	
	
	/**
	 * Gets the route.
	 * 
	 * @param start
	 *            the start
	 * @param end
	 *            the end
	 * @param wllist
	 *            the wllist
	 * 
	 * @return the route
	 */
	public static List<String> getRoute(int start, int end,
			List<Wormhole> wllist) {
		return getRoute(start, end, 2, wllist);
	}

	/**
	 * Gets the route.
	 * 
	 * @param start
	 *            the start
	 * @param end
	 *            the end
	 * @param recursions
	 *            the recursions
	 * @param wllist
	 *            the wllist
	 * 
	 * @return the route
	 */
	public static List<String> getRoute(int start, int end, int recursions,
			List<Wormhole> wllist) {
		
		calculations = 0;
		
		List<String> list = new ArrayList<>();
		String route;
		TreeSet<Way> waytree = getWay(start, end, recursions, wllist, true);

		// The set is ordered shortest first, so the direct way prints with 0 wormholes and no
		// hops.
		for(Way way : waytree){
			route = "Distance : " + way.getLength() + " \tusing "
			+ way.getWormholes().size() + " Wormhole(s): \t";

			for (int i = 0; i < way.getWormholes().size(); i++)
				route += way.getWormholes().get(i).getStart() + way.getWormholes().get(i).getStartcoords()
						+ "->" + way.getWormholes().get(i).getEnd() + way.getWormholes().get(i).getEndcoords() + ";\t";
			list.add(route);
		}
		
		// max is read before the header goes in, so it counts only route lines. Each add at index
		// 0 pushes the earlier lines down, so the header reads top to bottom in the reverse of the
		// order written.
		int max = list.size();
		list.add(0, "");
		list.add(0, "Direct Way: " + Support.distance(start, end) + " pc");
		list.add(0, "");
		list.add(0, "------------------------------------------------------------------------");
		list.add(0, "      The top " + max + " routes from " + start + " to " + end);
		list.add(0, "------------------------------------------------------------------------");
		
		
		return list;
	}
	
	
	/**
	 * Returns up to ten ways, shortest first. Passing putroutetocache false lets the recursive
	 * middle-leg searches read the cache without storing their results.
	 */
	public static TreeSet<Way> getWay(int start, int end, int recursions, List<Wormhole> wllist, boolean putroutetocache) {
		
		
		// The cache key is start, end and recursions only, so a different wllist with the same key
		// still gets the cached set. WormholeList.changed() empties the cache when the shared list
		// changes.
		TreeSet<Way> routecache = RouteCache.getInstance().getRoute(start, end, recursions);
		
		if(routecache != null){
			RouteCache.getInstance().cachedCalculations++;
			return routecache;
		}
		RouteCache.getInstance().routeCalculations++;

		
		List<Wormhole> startwormholes = new ArrayList<>();
		List<Wormhole> endwormholes = new ArrayList<>();
		TreeSet<Way> waytree = new TreeSet<>(
				new WayComparator());
		
		int maxDistance = 10;
		
		// The direct way is always a candidate, so first() in the recursive call below always
		// finds a way.
		waytree.add(new Way(start, end, Support.distance(start, end)));

		
		// Loop for one wormhole

		for(Wormhole wormhole : wllist){
			// Copies are oriented so that getStart is the end near start. A wormhole with both
			// ends in range is added twice, once each way.
			if(Support.distance(start, wormhole.getStart()) <= maxDistance)
				startwormholes.add(new Wormhole(wormhole, true));
			if(Support.distance(start, wormhole.getEnd()) <= maxDistance)
				startwormholes.add(new Wormhole(wormhole, false));
			}
			
		for(Wormhole wormhole : startwormholes){
			// Length counts only the walks: for example, 4 to the entrance plus 6 from the exit
			// gives 10.
			int distance = Support.distance(wormhole.getEnd(), end);
			
			if(distance>15)
				continue;

			
			waytree.add(new Way(start, end,
					Support.distance(start, wormhole.getStart()) + distance, wormhole));
		
		}

		// With under three ways, every start wormhole is retried without the 15 limit. Ways
		// already present compare equal and are not added twice.
		if(waytree.size()<3){
			for(Wormhole wormhole : startwormholes){
			int distance = Support.distance(wormhole.getEnd(), end);
			
			waytree.add(new Way(start, end,
					Support.distance(start, wormhole.getStart()) + distance, wormhole));

			}
		}
			
		if (recursions >= 2){
					for(Wormhole wormhole : wllist) {
						
						// End copies are oriented so that getEnd is the end near end, which is why
						// a wormhole whose start is near end is reversed.
						if(Support.distance(end, wormhole.getStart()) <= maxDistance){
							endwormholes.add(new Wormhole(wormhole, false));
						}
						
						if(Support.distance(end, wormhole.getEnd()) <= maxDistance){
							endwormholes.add(new Wormhole(wormhole, true));
						}
					}
			
					for(Wormhole wormhole : startwormholes){
						
						for(Wormhole wormhole1 : endwormholes){
							
							// Skip pairs whose waypoints are more than maxDistance (10) apart
							int distance = Support.distance(wormhole.getEnd(),
									wormhole1.getStart());
							
							if (maxDistance < distance)
								continue;
							
							waytree.add(new Way(start, end,
									Support.distance(start, wormhole.getStart())
											+ distance + Support.distance(wormhole1.getEnd(), end), wormhole,
											wormhole1));
						}

						}
		}
		
		// Chain a start wormhole, the best route in between and an end wormhole
		if (recursions >= 3) {
			// The chained search narrows the radius to 3, which limits how many recursive searches
			// run.
			maxDistance = 3;
			startwormholes = new ArrayList<>();
			endwormholes = new ArrayList<>();
			
			for(Wormhole wormhole : wllist){
				if(Support.distance(start, wormhole.getStart()) <= maxDistance)
					startwormholes.add(new Wormhole(wormhole, true));
				if(Support.distance(start, wormhole.getEnd()) <= maxDistance)
					startwormholes.add(new Wormhole(wormhole, false));
				
				if(Support.distance(end, wormhole.getStart()) <= maxDistance)
					endwormholes.add(new Wormhole(wormhole, false));
				
				if(Support.distance(end, wormhole.getEnd()) <= maxDistance)
					endwormholes.add(new Wormhole(wormhole, true));
				}
			

			
			
			for (Wormhole wormhole : startwormholes) {
				int startdist = Support.distance(start, wormhole.getStart());

				for (Wormhole wormhole1 : endwormholes) {
					int enddist = Support.distance(wormhole1.getEnd(), end);
	
					// With recursions 3 the inner call gets 1 and tries only single wormholes.
					// With 4 it gets 2 and also tries pairs. The shortest middle way is used.
					Way midway = getWay(wormhole.getEnd(), wormhole1.getStart(), recursions-2, wllist, false).first();
					
					// No wormhole path between them.
					if(midway.getWormholes().size()<1)
						continue;
					
					List<Wormhole> midwaylist = new ArrayList<>();
					
					midwaylist.add(wormhole);
					
					for (Wormhole wp : midway.getWormholes()) {
						midwaylist.add(wp);
					}
					
					midwaylist.add(wormhole1);
					
					// The middle way's length covers the walk between the start wormhole's exit
					// and the end wormhole's entrance.
					waytree.add(new Way(start, end, startdist + enddist+ midway.getLength(), midwaylist));
				}
			}
		}
		
		// Drop ways that go through a wormhole and straight back
		TreeSet<Way> removeset = new TreeSet<> (new WayComparator());
		
		for(Way way : waytree){
			List<Wormhole> waylist = way.getWormholes();
			if (waylist.size() >= 2
					&& waylist.get(0).getEnd() == waylist.get(1).getStart()
					&& waylist.get(1).getEnd() == waylist.get(0).getStart()) {
				removeset.add(way);
			}
			else if (waylist.size() >= 3
					&& waylist.get(2).getEnd() == waylist.get(1).getStart()
					&& waylist.get(1).getEnd() == waylist.get(2).getStart()) {
				removeset.add(way);
			}
		}
		

		// Removal runs after the loop because removing from waytree while iterating it would throw
		// ConcurrentModificationException.
		for(Way way : removeset){
			waytree.remove(way);
		}
		
		calculations = waytree.size()+10000;
		
		
		// pollLast drops the last way under WayComparator, so the ten shortest remain.
		while(waytree.size()>10)
			waytree.pollLast();
		
		if(putroutetocache)
			RouteCache.getInstance().addRoute(start, end, recursions, waytree);
		
		return waytree;
	}
	
	public static TreeSet<Way> getWay(int start, int end, int recursions, List<Wormhole> wllist) {
		return getWay(start, end, recursions, wllist, true);
	}
		
}
