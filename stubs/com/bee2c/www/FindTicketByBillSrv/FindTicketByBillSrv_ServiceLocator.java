// Stand-in for the travel service's generated SOAP client, which can't be had here.
package com.bee2c.www.FindTicketByBillSrv;

import java.net.URL;

public class FindTicketByBillSrv_ServiceLocator {
	/**
	 * Ignores url, unlike the generated locator, which binds to it.
	 */
	public FindTicketByBillSrv_PortType getFindTicketByBillSrvSOAP(URL url) {
		return new FindTicketByBillSrv_PortType();
	}
}
