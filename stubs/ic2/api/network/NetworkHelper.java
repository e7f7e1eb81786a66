// Stands in for IC2's NetworkHelper: records the initial data requests and the fields it is asked to send.
package ic2.api.network;

import java.util.ArrayList;
import java.util.List;

import unnamed.aqp;

public class NetworkHelper
{
	public static final List<String> sent = new ArrayList<>();

	public static void requestInitialData(INetworkDataProvider tile)
	{
		sent.add("initial data");
	}

	public static void updateTileEntityField(aqp tile, String field)
	{
		sent.add(field);
	}
}
