package com.ralnoro.preferences;

import java.io.Serializable;
import java.util.List;

/**
 * A preference category: the editors and sub-categories shown together on a
 * preferences page.
 * 
 * @see GuiDefCategory
 */
public interface GuiDefCategoryInterface extends Serializable {

	/**
	 * @return the category's contents in their order: each an
	 *         {@link com.ralnoro.preferences.editors.EditorInstanceInterface}
	 *         or a {@link GuiDefCategory}
	 */
	List getEditorsAndCategories();
}
