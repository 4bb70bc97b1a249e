/*
 * Covers two parts of InterfaceOperator. The SOAP calls are made with empty requests against a
 * fixed URL, and the tests expect a non-null reply or a failure on a bad URL. The task lock is
 * checked with DBoperator instances on a real database, each holding its own transactional
 * connection. One operator's open transaction must make a second checkTransaction on the same task
 * name fail, while a different name goes through.
 */
package com.vellelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.bee2c.www.CloseErrandBillSrv.CloseErrandBillRequest;
import com.bee2c.www.CreateErrandBillSrv.CreateErrandBillRequest;
import com.bee2c.www.FindTicketByBillSrv.FindTicketByBillRequest;
import com.vellelia.dee.mule.jdbc.DBoperator;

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

	/**
	 * The text "no url" is not a valid URL, so the call is expected to fail while building the
	 * URL.
	 */
	@Test(expected = MalformedURLException.class)
	public void malformedUrlFails() throws Exception {
		InterfaceOperator.createErrandBill(new CreateErrandBillRequest(), "no url");
	}

	// The test database: system properties db.url, db.user and db.password, or DB_URL, DB_USER and DB_PASSWORD.
	static String setting(String name, String fallback) {
		// A system property wins; otherwise the environment variable is named by upper-casing and
		// turning dots into underscores, so db.url becomes DB_URL; otherwise the fallback.
		String value = System.getProperty(name, System.getenv(name.toUpperCase().replace('.', '_')));
		return value != null ? value : fallback;
	}

	/**
	 * Every operator a test creates is kept here so closeTransactions can close its transactional
	 * connection.
	 */
	final List<DBoperator> operators = new ArrayList<DBoperator>();

	/**
	 * nanoTime gives each test instance its own task name, so rows left by other runs don't match
	 * it.
	 */
	final String task = "task-" + System.nanoTime();

	DBoperator newOperator() {
		DBoperator dbop = new DBoperator(setting("db.url", "jdbc:postgresql://localhost:5432/backend"),
				setting("db.user", "backend"), setting("db.password", "backend"));
		operators.add(dbop);
		return dbop;
	}

	@After
	public void closeTransactions() throws Exception {
		// For an operator that never used a transaction, getConnection(true) opens one first and
		// then closes it.
		for (DBoperator dbop : operators)
			dbop.getConnection(true).close();
	}

	/**
	 * If the second run waited on the lock instead of failing, the timeout turns the hang into a
	 * failure.
	 */
	@Test(timeout = 20000)
	public void lockedTaskFailsASecondRunUntilTheFirstEnds() throws Exception {
		DBoperator first = newOperator(), second = newOperator();
		InterfaceOperator.checkTransaction(first, task);
		// The select lower-cases column labels, so the row reads back as {id=0}.
		assertEquals(Collections.singletonList(Collections.singletonMap("id", 0)),
				first.select("select id from interface_task where taskName = ?", new Object[] { task }));
		try {
			// The first operator's transaction is still open here, so the second, on its own
			// connection, is expected to throw.
			InterfaceOperator.checkTransaction(second, task);
			fail("the second run took a held lock");
		} catch (RuntimeException e) {
			second.getConnection(true).rollback();
		}
		// Rolling back the first transaction releases the task, so the same second operator then
		// succeeds.
		first.getConnection(true).rollback();
		InterfaceOperator.checkTransaction(second, task);
	}

	@Test
	public void anotherTaskIsNotBlocked() throws Exception {
		// Both transactions stay open until closeTransactions, so a different task name must not
		// be blocked by the first.
		InterfaceOperator.checkTransaction(newOperator(), task);
		InterfaceOperator.checkTransaction(newOperator(), task + "-other");
	}
}
