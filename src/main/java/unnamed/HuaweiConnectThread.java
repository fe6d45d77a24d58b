/*
 * Runs on its own thread to connect the owner's Huawei API client, creating one first when the
 * owner has none.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiConnectThread extends Thread {
	public final HuaweiPushConnector owner;
	
	public HuaweiConnectThread(HuaweiPushConnector owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		super.run();
		HuaweiApiClient client = owner.getClient();
		if (client == null) {
			HuaweiLog.log("create client");
			client = HuaweiPushConnector.createClient(owner);
		}
		HuaweiLog.log("connect");
		// Queues message 3 on the owner's handler to arrive 30 seconds later, and only then starts
		// connect.
		owner.handler.sendEmptyMessageDelayed(3, 30000);
		client.connect();
		
	}
}
