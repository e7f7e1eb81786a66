// Stands in for IC2's INetworkDataProvider.
package ic2.api.network;

import java.util.List;

public interface INetworkDataProvider
{
	List getNetworkedFields();
}
