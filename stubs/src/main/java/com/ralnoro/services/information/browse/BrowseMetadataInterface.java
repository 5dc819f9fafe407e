package com.ralnoro.services.information.browse;

/** Stand-in for the platform's BrowseMetadataInterface: a light-weight search result. */
public interface BrowseMetadataInterface {

	String getISEntityKey();
}
