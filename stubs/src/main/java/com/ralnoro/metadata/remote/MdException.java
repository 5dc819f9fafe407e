package com.ralnoro.metadata.remote;

/**
 * Stand-in for the metadata server's MdException, thrown when a repository
 * object cannot be written.
 */
public class MdException extends Exception {

	private static final long serialVersionUID = 1L;

	public MdException(String message, Throwable cause) {
		super(message, cause);
	}
}
