/*
 * Holds a component's internal and external network endpoint settings and turns them into URI
 * strings or an IP address. getURI and getExternalURI both go through buildURI, and the external
 * form falls back to the internal one when its settings are incomplete.
 */
package com.ralnoro.common.util;

import com.ralnoro.common.util.res.RB;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ThemesRegistryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String _communicationProtocol = "http";
	private String _componentName;
	private String _hostName;
	private String _externalHostName;
	/**
	 * -1 marks a port that is not set; buildURI replaces any port below 1 with a default.
	 */
	private int _port = -1;
	private int _externalPort = -1;
	private String _service;
	private String _externalService;
	private String _subnetToUse;

	public String getCommunicationProtocol() {
		return _communicationProtocol;
	}

	public String getComponentName() {
		return _componentName;
	}

	public String getHostName() {
		return _hostName;
	}

	public String getExternalHostName() {
		return _externalHostName;
	}

	public int getPort() {
		return _port;
	}

	public int getExternalPort() {
		return _externalPort;
	}

	public String getService() {
		return _service;
	}

	public String getExternalService() {
		return _externalService;
	}

	public void setCommunicationProtocol(String protocol) {
		this._communicationProtocol = protocol;
	}

	public void setComponentName(String componentName) {
		this._componentName = componentName;
	}

	public void setHostName(String hostName) {
		this._hostName = hostName;
	}

	public void setExternalHostName(String externalHostName) {
		this._externalHostName = externalHostName;
	}

	public void setPort(int port) {
		this._port = port;
	}

	public void setExternalPort(int externalPort) {
		this._externalPort = externalPort;
	}

	public void setService(String service) {
		this._service = service;
	}

	public void setExternalService(String externalService) {
		this._externalService = externalService;
	}
	
	/**
	 * Returns null for a null or empty host name, or for one that cannot be resolved. LOCALHOST,
	 * in any letter case, resolves to this machine's address.
	 */
	public String getHostIPAddress() {
		String ip = null;
		if (this.getHostName() != null) {
			if (!"".equals(this.getHostName())) {
				try {
					InetAddress address = null;
					if ("LOCALHOST".equalsIgnoreCase(this.getHostName())) {
						address = InetAddress.getLocalHost();
					} else {
						address = InetAddress.getByName(this.getHostName());
					}
					ip = address.getHostAddress();
				} catch (UnknownHostException e) {
					System.out.println("Unknown host for " + this.getHostName());
				}
			}
		}
		return ip;
	}

	public String getURI() {
		String uri = null;
		// There is no URI without a service path, even when host and port are set.
		if ((_service != null) && (_service.length() != 0)) {
			uri = buildURI(_communicationProtocol, _hostName, _port, _service);
		}
		return uri;
	}

	public String getExternalURI() {
		String uri = null;
		// The external form is used only when the service, the host name and a port other than -1
		// are all set; otherwise the internal URI is returned.
		if ((_externalService != null) && (_externalHostName != null) && (_externalPort != -1)) {
			uri = buildURI(_communicationProtocol, _externalHostName, _externalPort, _externalService);
		} else {
			uri = getURI();
		}
		return uri;
	}

	public String getSubnetToUse() {
		return _subnetToUse;
	}

	public void setSubnetToUse(String subnetToUse) {
		this._subnetToUse = subnetToUse;
	}

	/**
	 * service must be non-null, and both callers check this first.
	 */
	private String buildURI(String protocol, String host, int port, String service) {
		StringBuffer uri = new StringBuffer();

		// With no host the result is a bare path such as /app, with no scheme and no port.
		if ((host != null) && (!"".equals(host))) {
			uri.append(protocol).append("://");
			uri.append(host);

			int newPort = -1;
			if (port < 1) {
				newPort = "https".equalsIgnoreCase(protocol) ? 443 : 80;
				System.err.println(RB.getStringResource("ThemesRegistryInfo.geturl.warn.txt"));
			} else {
				newPort = port;
			}
			uri.append(":").append(newPort);
		}

		if (service.startsWith("/") == false) {
			uri.append("/");
		}
		uri.append(service);

		return uri.toString();
	}
}
