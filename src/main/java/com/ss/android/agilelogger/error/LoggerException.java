/*
 * Unchecked exception that the logger's formatters throw on failure, offering the four usual
 * RuntimeException constructor forms.
 */
package com.ss.android.agilelogger.error;

public class LoggerException extends RuntimeException {
	public static final long serialVersionUID = -5365630128856068164L;

	public LoggerException() {
		super();
	}

	public LoggerException(String detailMessage) {
		super(detailMessage);
	}

	public LoggerException(Throwable throwable) {
		super(throwable);
	}

	public LoggerException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
