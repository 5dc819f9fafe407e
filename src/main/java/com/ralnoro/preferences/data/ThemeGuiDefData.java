package com.ralnoro.preferences.data;

/**
 * <p>
 * The data of the theme preference (<code>Default.Theme</code>): its valid
 * values are those of its GUIDEF in the OMR, shown in a drop-down.
 * </p>
 * 
 * @see com.ralnoro.preferences.editors.GUICreatorFactory
 */
public class ThemeGuiDefData extends OMRGuiDefData implements GuiDefDataInterface {

	/** Version of the object. */
	static final long serialVersionUID = 2293617412040387133L;
}
