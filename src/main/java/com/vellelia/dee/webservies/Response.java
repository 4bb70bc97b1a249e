package com.vellelia.dee.webservies;

/**
 * Reply of CreatePoTask and CreatePrTask, as the vm flow returns it.
 */
public class Response {
	/**
	 * Both fields stay null until set; the example flow sets code "0".
	 */
	private String code;

	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
