/*
 * Describes one candidate route: its start and end ids, its length and the wormholes it passes
 * through in order. Constructors copy any given list into a fresh ArrayList, so later changes to
 * the caller's list do not reach the way, though the Wormhole objects are shared.
 */
package com.dorvitra.lib;

import java.util.ArrayList;
import java.util.List;

public class Way {

	private int start;
	
	private int end;
	
	private int length;
	
	/**
	 * Empty for the direct way.
	 */
	private List<Wormhole> wormholes;
	
	public Way(int start, int end, int length){
		this.start = start;
		this.end = end;
		this.length = length;
		this.wormholes = new ArrayList<>();
	}
				
	public Way(int start, int end, int length, List<Wormhole> wormholes){
		this.start = start;
		this.end = end;
		this.length = length;
		this.wormholes = new ArrayList<>();
		for(Wormhole wormhole : wormholes)
			this.wormholes.add(wormhole);
	}
	
	public Way(int start, int end, int length, List<Wormhole> wormholes, Wormhole wl){
		this.start = start;
		this.end = end;
		this.length = length;
		this.wormholes = new ArrayList<>();
		for(Wormhole wormhole : wormholes)
			this.wormholes.add(wormhole);
		this.wormholes.add(wl);
	}
		
	public Way(int start, int end, int length, Wormhole wormhole) {
		this.start = start;
		this.end = end;
		this.length = length;
		this.wormholes = new ArrayList<>();
		this.wormholes.add(wormhole);
	}
	
	public Way(int start, int end, int length, Wormhole wormhole1, Wormhole wormhole2){
		this.start = start;
		this.end = end;
		this.length = length;
		this.wormholes = new ArrayList<>();
		this.wormholes.add(wormhole1);
		this.wormholes.add(wormhole2);
	}
	
	public Way(int start, int end, int length, Wormhole wormhole1, Wormhole wormhole2, Wormhole wormhole3){
		this.start = start;
		this.end = end;
		this.length = length;
		this.wormholes = new ArrayList<>();
		this.wormholes.add(wormhole1);
		this.wormholes.add(wormhole2);
		this.wormholes.add(wormhole3);
	}
	
	public Way(int start, int end, int length, Wormhole wormhole1, Wormhole wormhole2, Wormhole wormhole3, Wormhole wormhole4){
		this.start = start;
		this.end = end;
		this.length = length;
		this.wormholes = new ArrayList<>();
		this.wormholes.add(wormhole1);
		this.wormholes.add(wormhole2);
		this.wormholes.add(wormhole3);
		this.wormholes.add(wormhole4);
	}
	
	
	
	/**
	 * The copy gets its own list through the list constructor but shares the Wormhole objects.
	 */
	@Override
	public Way clone(){
		return new Way(start, end, length, wormholes);
	}
	
	public void addWormhole(Wormhole wormhole) {
		this.wormholes.add(wormhole);
	}
	
	
	public int getEnd() {
		return end;
	}
	public void setEnd(int end) {
		this.end = end;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public int getStart() {
		return start;
	}
	
	/**
	 * Returns the last point reached by wormhole: the exit of the final wormhole, or end when
	 * there are none.
	 */
	public int getLast() {
		if(wormholes.size() == 0)
			return end;
		else
			return wormholes.get(wormholes.size() - 1).getEnd();
	}
	
	public void setStart(int start) {
		this.start = start;
	}
	/**
	 * Returns the internal list, so changes made through it alter the way, including one already
	 * placed in a TreeSet.
	 */
	public List<Wormhole> getWormholes() {
		return wormholes;
	}
	/**
	 * Stores the given list without copying, unlike the constructors.
	 */
	public void setWormholes(List<Wormhole> wormholes) {
		this.wormholes = wormholes;
	}
	
	
}
