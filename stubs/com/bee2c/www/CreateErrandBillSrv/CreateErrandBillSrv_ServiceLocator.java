// Stand-in for the travel service's generated SOAP client, which can't be had here.
package com.bee2c.www.CreateErrandBillSrv;

import java.net.URL;

public class CreateErrandBillSrv_ServiceLocator {
	/**
	 * Ignores url, unlike the generated locator, which binds to it.
	 */
	public CreateErrandBillSrv_PortType getCreateErrandBillSrvSOAP(URL url) {
		return new CreateErrandBillSrv_PortType();
	}
}
