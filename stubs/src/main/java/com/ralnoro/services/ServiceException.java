package com.ralnoro.services;

/**
 * Stand-in for the platform's ServiceException: the checked exception that
 * the foundation services (information and user services) throw.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
