/*
 * Holds one link between two integer ids, with a reporter and two coordinate strings. The value
 * ':00:00:00' marks coordinates as not known, and the short constructors set it. The copy
 * constructor can reverse a wormhole, so either end can serve as the entrance.
 */
package com.dorvitra.lib;

public class Wormhole {

	private int start;
	private int end;
	private String reporter;
	private String startcoords;
	private String endcoords;

	public Wormhole(int start, int end) {
		super();
		this.setStart(start);
		this.setEnd(end);
		this.setReporter(" ");
		this.startcoords = ":00:00:00";
		this.endcoords = ":00:00:00";
		

	}
	
	/**
	 * true copies as is. false swaps the ids and the coordinate strings so the old exit becomes
	 * the entrance. The reporter is not copied and stays null.
	 */
	public Wormhole(Wormhole wormhole, boolean direction){
		if(direction){
			this.start = wormhole.getStart();
			this.end = wormhole.getEnd();
						
			this.startcoords = wormhole.getStartcoords();
			this.endcoords = wormhole.getEndcoords();
		}
		else{
			this.end = wormhole.getStart();
			this.start = wormhole.getEnd();
			
			this.endcoords = wormhole.getStartcoords();
			this.startcoords = wormhole.getEndcoords();
		}
	}

	public Wormhole(int start, int end, String reporter, String startcoords, String endcoords) {
		super();
		this.start = start;
		this.end = end;
		this.reporter = reporter;
		this.startcoords = startcoords;
		this.endcoords = endcoords;
	


	}

	

	public String getEndcoords() {
		return endcoords;
	}

	public void setEndcoords(String endcoords) {
		this.endcoords = endcoords;
	}

	public String getStartcoords() {
		return startcoords;
	}

	public void setStartcoords(String startcoords) {
		this.startcoords = startcoords;
	}

	public Wormhole(int start, int end, String reporter) {
		super();
		this.setStart(start);
		this.setEnd(end);
		this.setReporter(reporter);
		this.startcoords = ":00:00:00";
		this.endcoords = ":00:00:00";
	}

	/**
	 * Reads each id as two coordinates, the last two decimal digits and the rest, and returns the
	 * rounded straight-line distance: 1205 to 305 gives sqrt(0 + 81) = 9.
	 */
	public int length() {
		return (int) Math.round(Math.sqrt(Math.pow(getStart() % 100
				- getEnd() % 100, 2)
				+ Math.pow(getStart() / 100 - getEnd() / 100, 2)));

	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public String getReporter() {
		return reporter;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

}
