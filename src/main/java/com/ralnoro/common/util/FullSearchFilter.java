package com.ralnoro.common.util;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryGroup;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.XMLUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class FullSearchFilter extends com.ralnoro.services.information.Filter {

	private static final long serialVersionUID = -4432894298524011410L;
	
    /**
	 * A String that is a command to the InfoServiceSearch
	 */
	private String _searchString = null;

	/**
	 * A String containing the type of object this is looking for
	 */
	private String _type = null;
	/**
	 * Protocols used when searching without a repository group
	 */
	private static ArrayList<String> OMI_SEARCH_PROTOCOLS = new ArrayList<String>() 
	{ 
		{
			add("omi");
		} 
	};

	public FullSearchFilter() {
		super();

	}

	public FullSearchFilter(String searchString, String type) {
		super();
		setSearchString(searchString);
		setType(type);

	}

	/**
	 * @param searchString
	 *            java.lang.String
	 * @param type
	 *            java.lang.String
	 * @param templateString
	 *            java.lang.String
	 */
	public FullSearchFilter(String searchString, String type, String templateString) {

		super();
		setSearchString(searchString);
		setType(type);
		setOMRTemplate(templateString);

	}

	/**
	 * @return java.lang.String
	 */
	public String getType() {
		return _type;
	}

	/**
	 * This returns the xmlSelect String used in the search
	 * 
	 * @return java.lang.String
	 */
	public String getXMLSelectString() {
		return "<XMLSelect Search=\"" + _searchString + "\" />\n";
	}

	/**
	 * @return java.lang.String
	 */
	public String getSearchString() {

		return _searchString;

	}

	/**
	 * @param type
	 *            java.lang.String
	 */
	@Override
	public void setType(String type) {

		_type = type;

	}

	/**
	 * Stores the normalized search string.
	 * 
	 * @param searchString
	 *            java.lang.String
	 */
	public void setSearchString(String searchString) {

		_searchString = XMLUtil.normalize(searchString);

	}

	/**
	 * Searches for objects of the given type matching the search string.
	 * 
	 * @param user
	 *            the user context to search with
	 * @param searchString
	 *            java.lang.String
	 * @param type
	 *            java.lang.String
	 * @param caseSensitive
	 *            whether the search is case sensitive
	 */
	public static List doSearch(UserContextInterface user, String searchString, String type, boolean caseSensitive) throws java.rmi.RemoteException {
		String methodName = "FullSearchFilter.doSearch";
		String extraInfo = "[" + type + "]: " + searchString;
		MethodTimer aTimer = new MethodTimer(methodName, user, extraInfo);

		List retVal = null;

		try {
			String searchStringWithEnds = searchString;

			if (!searchStringWithEnds.startsWith("[")) {
				searchStringWithEnds = "[" + searchStringWithEnds + "]";
			}

			Filter filter = new FullSearchFilter(type + searchStringWithEnds, type);
			if (caseSensitive) {
				// Add the case-sensitive search flags
				int existingFlags = filter.getOMRFlags();
				existingFlags += 8704;
				filter.setOMRFlags(existingFlags);
			}

			retVal = MetadataUtil.find(user, filter);

		} catch (ServiceException e) {

			throw new RemoteException(e.getMessage(), e);

		} finally {
			aTimer.stopTimer();
		}

		return retVal;

	}

	/**
	 * Same as {@link #doSearch(UserContextInterface, String, String, boolean)}; the last parameter is ignored.
	 * 
	 * @param user
	 *            the user context to search with
	 * @param searchString
	 *            java.lang.String
	 * @param type
	 *            java.lang.String
	 */
	public static List doSearch(UserContextInterface user, String searchString, String type, boolean caseSensitive, boolean ignored) throws java.rmi.RemoteException {
		return doSearch(user, searchString, type, caseSensitive);
	}

	/**
	 * Searches for objects of the given type matching the search string, using an OMR template built from the template string and
	 * the return type.
	 * 
	 * @param repository
	 *            the repository whose user context is used
	 * @param searchString
	 *            java.lang.String
	 * @param templateString
	 *            java.lang.String
	 * @param type
	 *            java.lang.String
	 */
	public static List doSearchWithTemplate(RepositoryInterface repository, String searchString, String templateString, String type, String returnType, boolean caseSensitive) throws java.rmi.RemoteException {

		String fullTemplateString = "<Templates>" + "\t\t<" + type + " Id=''>" + templateString + "</" + type + ">   <" + returnType + " Id='' Name='' />" + " </Templates>";

		String methodName = "FullSearchFilter.doSearchWithTemplate";
		String extraInfo = "[" + type + "]: " + searchString + "," + fullTemplateString;

		MethodTimer aTimer = new MethodTimer(methodName, repository.getUserContext(), extraInfo);

		List retVal = null;
		try {
			String searchStringWithEnds = searchString;

			if (!searchStringWithEnds.startsWith("[")) {

				searchStringWithEnds = "[" + searchStringWithEnds + "]";

			}

			int numOpenBrace = 0;
			int numCloseBrace = 0;

			for (int i = 0; i < searchStringWithEnds.length(); i++) {
				char thisChar = searchStringWithEnds.charAt(i);

				if (thisChar == '[') {
					numOpenBrace++;
				}

				if (thisChar == ']') {
					numCloseBrace++;
				}

			}
			if (numOpenBrace != numCloseBrace) {
				System.out.println("\n\n\nRequested to search with an XML String with imbalanced braces!!!! \n\n\n");

			}

			Filter filter = new FullSearchFilter(type + searchStringWithEnds, type, fullTemplateString);

			if (caseSensitive) {
				// Add the case-sensitive search flags
				int existingFlags = filter.getOMRFlags();
				existingFlags += 8704;
				filter.setOMRFlags(existingFlags);
			}

			retVal = MetadataUtil.find(repository.getUserContext(), filter);

		} catch (ServiceException e) {

			throw new RemoteException(e.getMessage(), e);

		} finally {
			aTimer.stopTimer();
		}

		return retVal;
	}

	/**
	 * Searches with the given templates wrapped in a Templates element.
	 * 
	 * @param user
	 *            the user context to search with
	 * @param searchString
	 *            java.lang.String
	 * @param templateString
	 *            java.lang.String
	 * @param type
	 *            java.lang.String
	 */
	public static List doSearchWithFullTemplate(UserContextInterface user, String searchString, String templateString, String type, boolean caseSensitive) throws java.rmi.RemoteException {
		return doSearchWithFullTemplate(user, searchString, templateString, type, caseSensitive, false);
	}

	/**
	 * Searches with the given templates wrapped in a Templates element, optionally returning light-weight browse objects.
	 * 
	 * @param user
	 *            the user context to search with
	 * @param searchString
	 *            java.lang.String
	 * @param templateString
	 *            java.lang.String
	 * @param type
	 *            java.lang.String
	 */
	public static List doSearchWithFullTemplate(UserContextInterface user, String searchString, String templateString, String type, boolean caseSensitive, boolean returnBrowseMetadataObjects) throws java.rmi.RemoteException {

		String fullTemplateString = "<Templates>" + templateString + "</Templates>";

		String methodName = "FullSearchFilter.doSearchWithFullTemplate";
		String extraInfo = "[" + type + "]: " + searchString + "," + fullTemplateString;

		MethodTimer aTimer = new MethodTimer(methodName, user, extraInfo);

		List retVal = null;
		try {
			String searchStringWithEnds = searchString;

			if (!searchStringWithEnds.startsWith("[")) {

				searchStringWithEnds = "[" + searchStringWithEnds + "]";

			}

			Filter filter = new FullSearchFilter(type + searchStringWithEnds, type, fullTemplateString);

			if (caseSensitive) {
				// Add the case-sensitive search flags
				int existingFlags = filter.getOMRFlags();
				existingFlags += 8704;
				filter.setOMRFlags(existingFlags);
			}

			if (returnBrowseMetadataObjects) {
				retVal = MetadataUtil.findLight(user, filter);
			} else {
				retVal = MetadataUtil.find(user, filter);
			}

		} catch (ServiceException e) {

			throw new RemoteException(e.getMessage(), e);

		} finally {
			aTimer.stopTimer();
		}

		return retVal;
	}

	public static List doSearchWithTemplate(UserContextInterface userContext, String searchString, String templateString, String type, String returnType, RepositoryGroup reposGroup, boolean caseSensitive)
			throws java.rmi.RemoteException {

		String fullTemplateString = "<Templates>" + "\t\t<" + type + " Id=''>" + templateString + "</" + type + ">   <" + returnType + " Id='' Name='' />" + " </Templates>";

		String methodName = "FullSearchFilter.doSearchWithTemplate";
		String extraInfo = "[" + type + "]: " + searchString + "," + fullTemplateString;

		MethodTimer aTimer = new MethodTimer(methodName, userContext, extraInfo);

		java.util.List searchResultList = new java.util.ArrayList();

		try {
			String searchStringWithEnds = searchString;

			if (!searchStringWithEnds.startsWith("[")) {

				searchStringWithEnds = "[" + searchStringWithEnds + "]";

			}

			Filter filter = new FullSearchFilter(type + searchStringWithEnds, type, fullTemplateString);
			if (caseSensitive) {
				// Add the case-sensitive search flags
				int existingFlags = filter.getOMRFlags();
				existingFlags += 8704;
				filter.setOMRFlags(existingFlags);
			}

			InformationServiceInterface infoService = Metadata.getInformationService();
			if (reposGroup != null) {
				Filter[] filtersOMR = new Filter[1];
				filtersOMR[0] = filter;
				searchResultList.addAll(infoService.searchGroupWithFilterArray(userContext, reposGroup, filtersOMR));
			} else {
				searchResultList.addAll(infoService.searchProtocols(userContext, OMI_SEARCH_PROTOCOLS, filter));
			}
		} catch (InitializationException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		} finally {
			aTimer.stopTimer();
		}

		return searchResultList;
	}
}
