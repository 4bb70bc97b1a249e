/*
 * Wraps three SOAP calls, each made through a new generated service locator bound to the given
 * endpoint URL. It also provides a database lock check for a named task. checkTransaction first
 * makes sure an interface_task row with id 0 exists for the name. It then selects that row for
 * update with nowait, on the connection the DBoperator returns, so a caller meets an error while
 * another transaction holds the row.
 */
package com.vellelia;

import com.bee2c.www.CloseErrandBillSrv.CloseErrandBillRequest;
import com.bee2c.www.CloseErrandBillSrv.CloseErrandBillResponse;
import com.bee2c.www.CloseErrandBillSrv.CloseErrandBillSrv_ServiceLocator;
import com.bee2c.www.CreateErrandBillSrv.CreateErrandBillRequest;
import com.bee2c.www.CreateErrandBillSrv.CreateErrandBillResponse;
import com.bee2c.www.CreateErrandBillSrv.CreateErrandBillSrv_ServiceLocator;
import com.bee2c.www.FindTicketByBillSrv.FindTicketByBillRequest;
import com.bee2c.www.FindTicketByBillSrv.FindTicketByBillResponse;
import com.bee2c.www.FindTicketByBillSrv.FindTicketByBillSrv_ServiceLocator;
import com.vellelia.dee.mule.jdbc.DBoperator;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class InterfaceOperator {
	public static CreateErrandBillResponse createErrandBill(CreateErrandBillRequest cbr,String url)throws Exception{
		CreateErrandBillSrv_ServiceLocator cs = new CreateErrandBillSrv_ServiceLocator();
		// The URL string must be well formed, or the URL constructor throws MalformedURLException
		// before any call is made.
		return cs.getCreateErrandBillSrvSOAP(new URL(url)).process(cbr);
	}
	public static FindTicketByBillResponse findTicketByBill(FindTicketByBillRequest fbr,String url)throws Exception{
		FindTicketByBillSrv_ServiceLocator fs =new FindTicketByBillSrv_ServiceLocator();
		return fs.getFindTicketByBillSrvSOAP(new URL(url)).findTicketOrders(fbr);
	}
	public static CloseErrandBillResponse closeErrandBill(CloseErrandBillRequest cbr,String url)throws Exception{
		CloseErrandBillSrv_ServiceLocator cs =new CloseErrandBillSrv_ServiceLocator();
		return cs.getCloseErrandBillSrvSOAP(new URL(url)).closeErrandBill(cbr);
	}
	//check transaction: lock the task row, failing at once if another run holds it
	public static void checkTransaction(DBoperator dbop,String taskName)throws Exception{
		List<Map> list = dbop.select("select count(*) ct from interface_task where taskName = ?" , new Object[]{taskName});
		int ct = Integer.valueOf(list.get(0).get("ct").toString());
		if(ct <= 0){
			// The row is inserted with id 0, which is the id the lock query below selects.
			dbop.saveOrUpdate("insert into interface_task(id,taskName)values(?,?)", new Object[]{0,taskName}, false);
		}
		Connection conn = dbop.getConnection(true);
		PreparedStatement stmt = null;
		try {
			// nowait makes the database raise an error at once rather than wait on a locked row,
			// and that SQLException is rethrown unchecked. Only the statement is closed
			// afterwards; the connection itself is not closed here.
			stmt = conn.prepareStatement("select id from interface_task where id = 0 and taskName = ? for update nowait");
			stmt.setObject(1, taskName);
			stmt.executeQuery();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally{
			if(stmt!=null) 
				stmt.close();
		}
		
	}

}
