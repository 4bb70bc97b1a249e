package com.vellelia;

import static org.junit.Assert.assertNotNull;

import java.net.MalformedURLException;

import org.junit.Test;

import com.bee2c.www.CloseErrandBillSrv.CloseErrandBillRequest;
import com.bee2c.www.CreateErrandBillSrv.CreateErrandBillRequest;
import com.bee2c.www.FindTicketByBillSrv.FindTicketByBillRequest;

public class InterfaceOperatorTest {
	static final String URL = "http://localhost:8080/services";

	@Test
	public void createsAnErrandBill() throws Exception {
		assertNotNull(InterfaceOperator.createErrandBill(new CreateErrandBillRequest(), URL));
	}

	@Test
	public void findsTheTicketsOfABill() throws Exception {
		assertNotNull(InterfaceOperator.findTicketByBill(new FindTicketByBillRequest(), URL));
	}

	@Test
	public void closesAnErrandBill() throws Exception {
		assertNotNull(InterfaceOperator.closeErrandBill(new CloseErrandBillRequest(), URL));
	}

	@Test(expected = MalformedURLException.class)
	public void malformedUrlFails() throws Exception {
		InterfaceOperator.createErrandBill(new CreateErrandBillRequest(), "no url");
	}
}
