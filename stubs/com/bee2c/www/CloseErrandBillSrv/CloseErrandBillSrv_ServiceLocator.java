// Stand-in for the travel service's generated SOAP client, which can't be had here.
package com.bee2c.www.CloseErrandBillSrv;

import java.net.URL;

public class CloseErrandBillSrv_ServiceLocator {
	/**
	 * Ignores url, unlike the generated locator, which binds to it.
	 */
	public CloseErrandBillSrv_PortType getCloseErrandBillSrvSOAP(URL url) {
		return new CloseErrandBillSrv_PortType();
	}
}
