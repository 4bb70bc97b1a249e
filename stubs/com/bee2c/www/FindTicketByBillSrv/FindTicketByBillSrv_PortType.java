// Stand-in for the travel service's generated SOAP client, which can't be had here.
package com.bee2c.www.FindTicketByBillSrv;

public class FindTicketByBillSrv_PortType {
	/**
	 * Returns an empty response without sending anything, unlike the generated client.
	 */
	public FindTicketByBillResponse findTicketOrders(FindTicketByBillRequest request) {
		return new FindTicketByBillResponse();
	}
}
