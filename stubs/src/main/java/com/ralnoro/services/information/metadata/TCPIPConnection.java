package com.ralnoro.services.information.metadata;

/**
 * Stand-in for the platform's TCPIPConnection metadata object.
 */
public class TCPIPConnection extends Metadata implements TCPIPConnectionInterface {

	public String getHost() {
		return getAttribute("Host");
	}

	/** @return the port, or 0 where none is set */
	public int getPort() {
		String port = getAttribute("Port");
		return port == null ? 0 : Integer.parseInt(port);
	}

	public String getService() {
		return getAttribute("Service");
	}

	public String getCommunicationProtocol() {
		return getAttribute("CommunicationProtocol");
	}
}
