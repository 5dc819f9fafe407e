package com.ralnoro.services.information;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the platform's RepositoryGroup: a named set of repositories to search. */
public class RepositoryGroup {

	private final String m_strName;
	private String m_strDescription;
	private final List m_repositoryNames = new ArrayList();

	public RepositoryGroup(String name) {
		m_strName = name;
	}

	public String getName() {
		return m_strName;
	}

	public void setDescription(String description) {
		m_strDescription = description;
	}

	public void addRepository(String repositoryName) {
		m_repositoryNames.add(repositoryName);
	}

	public List getRepositoryNames() {
		return m_repositoryNames;
	}
}
