/*
 * Runs SQL over JDBC on DriverManager connections built from the URL, user and password given at
 * construction. Queries and non-transactional updates each open a connection of their own and
 * close it when done. Transactional updates share one connection, opened on first use with
 * auto-commit off. Every statement goes through prepare, which binds the parameter array by
 * position.
 */
package com.vellelia.dee.mule.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain JDBC access for the flow scripts. The transactional connection is kept and left open for
 * the caller to commit, roll back or close.
 */
public class DBoperator {
	/**
	 * Connection settings passed unchanged to DriverManager.getConnection on every call that opens
	 * a connection.
	 */
	private final String url;

	private final String user;

	private final String password;

	/**
	 * Null until the first getConnection(true); after that the same object is returned to every
	 * transactional call.
	 */
	private Connection transConnection;

	public DBoperator(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.password = password;
	}

	/**
	 * One map a row, keyed by the lower-cased column label.
	 */
	public List<Map> select(String sql, Object[] params) throws SQLException {
		// With no matching rows the empty list is returned; a column whose lower-cased label
		// repeats an earlier one overwrites it in the row map.
		List<Map> rows = new ArrayList<Map>();
		try (Connection conn = getConnection(false); ResultSet rs = prepare(conn, sql, params).executeQuery()) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				Map row = new HashMap();
				for (int i = 1; i <= md.getColumnCount(); i++)
					row.put(md.getColumnLabel(i).toLowerCase(), rs.getObject(i));
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * Returns the driver's update count; with inTransaction the work stays uncommitted on the
	 * shared connection.
	 */
	public int saveOrUpdate(String sql, Object[] params, boolean inTransaction) throws SQLException {
		Connection conn = getConnection(inTransaction);
		try (PreparedStatement stmt = prepare(conn, sql, params)) {
			return stmt.executeUpdate();
		} finally {
			// Only a connection opened for this one call is closed, and the finally block closes
			// it even when executeUpdate throws.
			if (!inTransaction)
				conn.close();
		}
	}

	public Connection getConnection(boolean inTransaction) throws SQLException {
		if (!inTransaction)
			return DriverManager.getConnection(url, user, password);
		if (transConnection == null) {
			transConnection = DriverManager.getConnection(url, user, password);
			transConnection.setAutoCommit(false);
		}
		return transConnection;
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object[] params) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(sql);
		// JDBC parameter indexes start at 1, so params[0] binds to the first placeholder; a null
		// array binds nothing.
		for (int i = 0; params != null && i < params.length; i++)
			stmt.setObject(i + 1, params[i]);
		return stmt;
	}
}
