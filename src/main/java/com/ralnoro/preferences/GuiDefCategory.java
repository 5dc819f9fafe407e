/*
 * Builds a tree of preference editors and subcategories from a metadata folder and labels the
 * category in the profile's language. The constructor scans the folder for groups named
 * OrderingGroup and, in member order, turns prototypes into editors and subfolders into nested
 * categories by recursion. Editors go into both an ordered list and a map keyed by preference key,
 * while subcategories go only into the list.
 */
package com.ralnoro.preferences;

import com.ralnoro.preferences.editors.EditorInstanceInterface;
import com.ralnoro.preferences.editors.GUICreatorFactory;
import com.ralnoro.preferences.res.RB;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.GroupInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import org.apache.logging.log4j.LogManager;

public class GuiDefCategory implements GuiDefCategoryInterface {

	private String m_strCategoryName = null;
	private String _loggingContext = this.getClass().getName();
	/**
	 * Holds editors and subcategories in the order they were found, and both toString and
	 * getEditorsAndCategories read it.
	 */
	private List m_listEditorsAndCategories = new ArrayList();
	/**
	 * Keyed by getPrefKey, so when a key repeats the map keeps the last editor while the list
	 * holds both.
	 */
	private Map m_mapEditorInstances = new HashMap();
	/**
	 * Stays null when there is no profile, and then getCategoryName skips translation.
	 */
	private Locale m_profileLocale = null;
	private UserContextInterface m_userContext = null;
	static final long serialVersionUID = -2700460458645454841L;

	/**
	 * Default constructor. WARNING: Creating this GuiCatDef will create all objects contained in it as MetadataObjects. This may be a
	 * very expensive call if you have a large hierarchy. You may want to evaluate if you even need an instance of this GuiDefCategory
	 * always.
	 * 
	 * @param categoryGroupSmartObj
	 *            The metadata object instance representing this folder.
	 * @throws ConfigurationPropertiesException
	 */
	public GuiDefCategory(FolderInterface categoryGroupSmartObj, SASProfileInterface sasProfile) throws ConfigurationPropertiesException {
		super();

		try {

			// Need to know the locale to know how to translate
			// internal data for GUI labeling
			if (sasProfile != null) {
				m_profileLocale = sasProfile.getLocale();
			}

			this.m_strCategoryName = categoryGroupSmartObj.getName();

			m_userContext = categoryGroupSmartObj.getRepository().getUserContext();

			// Get the members of every ordering group in this folder
			Iterator itCheck = categoryGroupSmartObj.getItems().iterator();
			while (itCheck.hasNext()) {
				MetadataInterface aMemberCheck = (MetadataInterface) itCheck.next();
				// Only groups with exactly this name are scanned, and other items in the folder
				// add nothing.
				if (aMemberCheck instanceof GroupInterface && aMemberCheck.getName().equals("OrderingGroup")) {
					Iterator it = ((GroupInterface) aMemberCheck).getMembers().iterator();
					while (it.hasNext()) {
						Object member = it.next();
						if (member instanceof PrototypeInterface) {
							PrototypeInterface aMember = (PrototypeInterface) member;
							EditorInstanceInterface appropriateGUI = GUICreatorFactory.GetAppropriateGUI(aMember, this.m_userContext, sasProfile);
							this.add(appropriateGUI);
						} else if (member instanceof FolderInterface) {
							GuiDefCategory newSubCategory = new GuiDefCategory((FolderInterface) member, sasProfile);
							this.add(newSubCategory);
						}
					}
				}
			}

		} catch (ServiceException e) {
			throw new ConfigurationPropertiesException(e);
		} catch (RemoteException e) {
			throw new ConfigurationPropertiesException(e);
		}
	}

	@Override
	public String toString() {

		StringBuffer sbuf = new StringBuffer();
		sbuf.append("------------- START ---------- Category Name: " + m_strCategoryName + "\n");
		Iterator it = this.getEditorsAndCategories().iterator();
		Object obj = null;
		while (it.hasNext()) {
			obj = it.next();
			sbuf.append(obj.toString() + "\n");
		}
		sbuf.append("------------- END ---------- Category Name: " + m_strCategoryName + "\n");

		return sbuf.toString();
	}

	public void setCategoryName(String newCategoryName) {
		this.m_strCategoryName = newCategoryName;
	}

	public String getCategoryNameNotLocalized() {
		return this.m_strCategoryName;
	}

	/**
	 * Looks up the raw name as a resource key and then the name plus .txt, for example General and
	 * then General.txt, and returns the first hit. If both miss, or there is no locale, it logs
	 * this and returns the raw name.
	 */
	public String getCategoryName() {

		String valToShow = null;
		if (this.m_profileLocale != null) {

			Locale profileLocale = this.m_profileLocale;
			try {
				valToShow = RB.getStringResource(this.m_strCategoryName, profileLocale);
			} catch (MissingResourceException e1) {
				try {
					valToShow = RB.getStringResource(this.m_strCategoryName + ".txt", profileLocale);
				} catch (MissingResourceException e) {
					String errorMsg = MessageFormat.format(RB.getStringResource("no_resources_for_translating_internal_value.fmt.txt"),
							new Object[] { m_strCategoryName });
					// Only the case where both lookups miss prints to standard error; the info log
					// below covers every fallback.
					System.err.println(errorMsg);
				}
			}
		}
		if (valToShow != null) {
			return valToShow;
		} else {
			String infoMsg = MessageFormat.format(RB.getStringResource("no_localization_for_group.fmt.txt"), new Object[] { this.m_strCategoryName });
			// Logged through a logger named after the class of the user context taken from the
			// folder's repository.
			LogManager.getLogger(this.m_userContext.getClass()).info(infoMsg,
					this._loggingContext);
			return m_strCategoryName;
		}
	}

	@Override
	public List getEditorsAndCategories() {
		// Returns the live list rather than a copy, so callers share it with this category.
		return m_listEditorsAndCategories;
	}

	public void add(EditorInstanceInterface guiDef) throws RemoteException {

		this.m_listEditorsAndCategories.add(guiDef);

		this.m_mapEditorInstances.put(guiDef.getPrefKey(), guiDef);

	}

	public void add(GuiDefCategory category) {
		this.m_listEditorsAndCategories.add(category);
	}

}
