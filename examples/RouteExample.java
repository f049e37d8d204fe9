import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

import com.dorvitra.lib.Route;
import com.dorvitra.lib.Wormhole;
import com.dorvitra.lib.WormholeList;

/**
 * Reads a wormhole list from standard input and prints the route report from the first argument
 * to the second; an optional third argument gives the levels.
 */
public class RouteExample {

	public static void main(String[] args) throws Exception {
		String text = new BufferedReader(new InputStreamReader(System.in)).lines()
				.collect(Collectors.joining("\n"));
		WormholeList wormholeList = WormholeList.getInstance();
		for (Wormhole wormhole : WormholeList.parseList(text))
			System.out.println(wormhole.getStart() + "->" + wormhole.getEnd() + ": "
					+ wormholeList.addWormhole(wormhole) + " point(s)");

		int start = Integer.parseInt(args[0]);
		int end = Integer.parseInt(args[1]);
		Iterable<String> report = args.length > 2
				? Route.getRoute(start, end, Integer.parseInt(args[2]), wormholeList.getList())
				: Route.getRoute(start, end, wormholeList.getList());
		for (String line : report)
			System.out.println(line);
	}

}
