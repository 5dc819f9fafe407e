package com.ralnoro.services.webapp;

import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.InformationServiceInterface;

/** Stand-in for the platform's ServicesFacade: the web application's way to its services. */
public final class ServicesFacade {

	private ServicesFacade() {
	}

	/** @return the one information service */
	public static InformationServiceInterface getInformationService() {
		return InformationService.getInstance();
	}
}
