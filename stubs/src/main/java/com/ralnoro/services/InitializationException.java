package com.ralnoro.services;

/**
 * Stand-in for the platform's InitializationException: a service could not
 * be started.
 */
public class InitializationException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public InitializationException(String message) {
		super(message);
	}
}
