package com.dorvitra.lib;

import java.util.Comparator;

public class WayComparator implements Comparator<Way> {

	@Override
	public int compare(Way way1, Way way2) {
		// Orders by length, then by wormhole count, then by each wormhole's start and end in turn. A
		// result of 0, for ways through the same wormholes, makes a TreeSet keep only the first.
		int ret = way1.getLength() - way2.getLength();
		if(ret == 0){
			// A way without wormholes sorts before a way of equal length that has wormholes.
			if(way1.getWormholes().size()==0 || way2.getWormholes().size() == 0){
				if(way1.getWormholes().size() == 0)
					return -1;
				else
					return 1;
			}
				
			ret = way1.getWormholes().size() - way2.getWormholes().size();
			
			for(int i = 0; ret == 0 && i < way1.getWormholes().size(); i++){
				ret = way1.getWormholes().get(i).getStart() -
					way2.getWormholes().get(i).getStart();
				if(ret == 0)
					ret = way1.getWormholes().get(i).getEnd() - way2.getWormholes().get(i).getEnd();
			}
		
		}
		return ret;
	}

}
