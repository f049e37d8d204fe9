/*
 * Keeps the one shared list of wormholes, built up through addWormhole, and turns pasted text into
 * wormholes with parseList. addWormhole rejects duplicates in either direction and fills in
 * coordinates that were still unknown. It returns a score for what it added and, when that score
 * is positive, clears the route cache so later searches see the new list.
 */
package com.dorvitra.lib;

import java.util.ArrayList;
import java.util.List;

public class WormholeList {

	//Singleton pattern
	private static WormholeList wormholelist;
	
	private List<Wormhole> wormholes;

	/**
	 * Cleared whenever a new wormhole is stored; set only through setPainted.
	 */
	private boolean painted;
	
	private WormholeList() {
		wormholes = new ArrayList<Wormhole>();
		painted = false;
	}

	public static WormholeList getInstance() {
		if (wormholelist == null) {
			wormholelist = new WormholeList();
		}
		return wormholelist;
	}
	
	public static WormholeList createInstance() {
		if (wormholelist == null) {
			wormholelist = new WormholeList();
		}
		return wormholelist;
	}

	public static void destroy() {
		wormholelist = null;
	}
	
	
	/**
	 * Scores one point for a new wormhole, one for each known coordinate it brings, and one for
	 * each coordinate it fills in on a stored wormhole. For example, stored 120 to 3400 with
	 * unknown coordinates, then 3400 with known coordinates to 120: the add is rejected as a
	 * reverse duplicate, the loop fills the stored end coordinates, and the result is 1.
	 */
	public int addWormhole(Wormhole wormhole){
		int points = 0;
		if(!checkWormhole(wormhole.getStart(), wormhole.getEnd())){
			painted = false;
			wormholes.add(wormhole);
			points++;
			
			if(!wormhole.getStartcoords().equals(":00:00:00"))
				points++;
			if(!wormhole.getEndcoords().equals(":00:00:00"))
				points++;
			
		}
		
		// Also runs for rejected wormholes. The one just added matches itself but gains nothing,
		// since its known coordinates are never unknown.
		for(Wormhole wl : wormholes){
			
			if(wl.getStartcoords().equals(":00:00:00") || wl.getEndcoords().equals(":00:00:00")){
			
			if(wl.getStart() == wormhole.getStart() &&
					wl.getEnd() == wormhole.getEnd()){
				if(wl.getStartcoords().equals(":00:00:00") && !wormhole.getStartcoords().equals(":00:00:00")){
					wl.setStartcoords(wormhole.getStartcoords());
					points++;
				}
				if(wl.getEndcoords().equals(":00:00:00") && !wormhole.getEndcoords().equals(":00:00:00")){
					wl.setEndcoords(wormhole.getEndcoords());
					points++;
				}

			}
			else if(wl.getStart() == wormhole.getEnd() &&
					wl.getEnd() == wormhole.getStart()){
				if(wl.getEndcoords().equals(":00:00:00") && !wormhole.getStartcoords().equals(":00:00:00")){
					points++;
					wl.setEndcoords(wormhole.getStartcoords());
				}
					
				if(wl.getStartcoords().equals(":00:00:00") && !wormhole.getEndcoords().equals(":00:00:00")){
					points++;
					wl.setStartcoords(wormhole.getEndcoords());
				}
			}
			}
		}
		
		if(points > 0)
			changed();
		return points;
	}

	// Filter wormholes
	// ids over 10000 are rejected
	private boolean checkWormhole(int start, int end){
		if(start > 10000 || end > 10000)
			return true;

		// rejects wormholes already in the list, in either direction
		
  		for(int i=0;i<wormholes.size();i++){

			if(wormholes.get(i).getStart() == start &&
					wormholes.get(i).getEnd() == end){
				return true;
			}
			if(wormholes.get(i).getStart() == end &&
					wormholes.get(i).getEnd() == start){
				return true;
			}
			

		}
		return false;
	}
	
	
	/**
	 * Drops the computed routes, which no longer match the list.
	 */
	public void changed(){
		RouteCache.getInstance().destroy();
	}
	
	

	public List<Wormhole> getList() {
		return wormholes;
	}


	public boolean isPainted() {
		return painted;
	}

	public void setPainted(boolean painted) {
		this.painted = painted;
	}

	/**
	 * Runs of non-digits separate numbers, and a number may be followed by coordinates made of
	 * digits, ':' and '-', with '-' turned into ':'. For example, '120-1-2-3 3400' gives 120 with
	 * ':1:2:3' to 3400 with unknown coordinates. A trailing start id with no end is dropped. A
	 * digit run too long for an int makes parseInt throw NumberFormatException.
	 */
	public static ArrayList<Wormhole> parseList(String text) {
	
		String startCoords = ":00:00:00";
		String endCoords = ":00:00:00";
		
		ArrayList<Wormhole> wllist = new ArrayList<Wormhole>();

		StringBuilder s = new StringBuilder(text);
		
		while(s.length() > 0) {
			// Reset for every pair so an earlier pair's coordinates do not carry over.
			startCoords = ":00:00:00";
			endCoords = ":00:00:00";
			
			while( s.length() > 0 && (s.charAt(0) < '0' || s.charAt(0) > '9'))
				s.deleteCharAt(0);
			
			if(s.length() == 0)
				break;
			
			int i = 0;
			while(i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9')
				i++;
			
			String n = s.substring(0, i);
			int start = Integer.parseInt(n);
			
			s.delete(0, i);
			
			if(s.length() > 0 &&(s.charAt(0) == ':' || s.charAt(0) == '-')) {
				i = 0;
				while(i < s.length() && ((s.charAt(i) >= '0' && s.charAt(i) <= '9') ||
						s.charAt(i) == ':' || s.charAt(i) == '-'))
					i++;
				startCoords = s.substring(0, i).replace('-', ':');
				s.delete(0, i);
			}
			while( s.length() > 0 && (s.charAt(0) < '0' || s.charAt(0) > '9'))
				s.deleteCharAt(0);
			
			if(s.length() == 0)
				break;
			
			i = 0;
			while(i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9')
				i++;
			
			n = s.substring(0, i);
			int end = Integer.parseInt(n);
			
			s.delete(0, i);
			
			if(s.length() > 0 &&(s.charAt(0) == ':' || s.charAt(0) == '-')) {
				i = 0;
				while(i < s.length() && ((s.charAt(i) >= '0' && s.charAt(i) <= '9') ||
						s.charAt(i) == ':' || s.charAt(i) == '-'))
					i++;
				endCoords = s.substring(0, i).replace('-', ':');
				s.delete(0, i);
			}
			
			wllist.add(new Wormhole(start, end, "", startCoords, endCoords));
			
		}
		return wllist;
	}

}
