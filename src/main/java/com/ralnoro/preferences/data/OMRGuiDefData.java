package com.ralnoro.preferences.data;

import com.ralnoro.preferences.ConfigurationPropertiesException;
import com.ralnoro.preferences.OMRGuiDefValidValueItem;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.res.RB;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import org.apache.logging.log4j.LogManager;

/**
 * <p>
 * The service implementation class for an OMR preference. Obtains
 * data from the OMR and stores it in memory in preparation to manage the
 * preferences for the HTML display.
 * <p>
 * The getters and setters throw RemoteExceptions. The code does not check
 * the Metadata repository more than once over the lifespan of this object.
 * So when persisting the data the object does not again validate that the
 * key still exists in the OMR.
 * </p>
 *
 */
public class OMRGuiDefData implements GuiDefDataInterface {

	/** Version of the object. */
	static final long serialVersionUID = -3390873665808006665L;
	
	/** The category name, taken from the parent of the GUIDEF in the OMR. */
    private String m_strCategoryName;
	
	/** The prompt for this GUIDEF. */
	private String m_strPrompt;

	/** The metadata profile key referred to by this GUIDEF. */
	private String m_strPrefKey;

	/** The default value for this preference key */
	private String m_strDefaultVal;

	/** The list of zero or more valid values. */
	List m_listValidValues = new ArrayList();
    
    /** The current logged in user's context. Used to obtain resources */
    UserContextInterface m_userContext;

    /** The current (temporary,unpersisted) value. */
    private String m_strCurrentValue;
    
    /** Value last read from or persisted to the OMR. */
    private String m_strOMRValue;
    
    /** Is the current value different from the OMR value? */
    private boolean m_bDirty;
    
    /** 
     * If the preference if personalized then the value will be set at
     * the UserContext level as a base preference key. 
     */
    private boolean m_bOverrideAtPerson = false;
    
    /** Logging context to ensure the correct packageName printed. */
    private String _loggingContext = getClass().getName();
    
	/** {@inheritDoc} */
    @Override
    public void init(PrototypeInterface aJOMAGuiDef,UserContextInterface myUserContext) throws RemoteException {

        m_userContext = myUserContext;

        try {
            m_strPrefKey = aJOMAGuiDef.getDescription();
            Iterator it = aJOMAGuiDef.getUsedByPrototypes().iterator();

            if ( it.hasNext() ) {
                PropertyInterface aProperty = (PropertyInterface)it.next();   
                m_strDefaultVal = aProperty.getValue();
                m_strPrefKey = aProperty.getName();
            }

            if ( m_strDefaultVal == null ) {
            	String infoMsg = MessageFormat.format(
            			RB.getStringResource("no_default_value_found_for_preference.fmt.txt"),
            			m_strPrefKey);
                LogManager.getLogger(this.m_userContext.getClass()).
                	warn(infoMsg,_loggingContext);
                m_strDefaultVal = "";
            }
            
            
            it = aJOMAGuiDef.getObjectProperties().iterator();
    
            while ( it.hasNext() ) {
    	        PropertyInterface aProperty = (PropertyInterface)it.next();

    	        if ( aProperty.getName().equalsIgnoreCase("prompt") ) {
    		        m_strPrompt = aProperty.getValue();
    	        } 
    	        else if ( aProperty.getName().equalsIgnoreCase("validvalue") ) {
    		        m_listValidValues.add(new OMRGuiDefValidValueItem(
    		        		aProperty.getValue(),
    		        		aProperty.getDescription()));
		        }
	        }
            
            
            it = aJOMAGuiDef.getParents().iterator();

            if ( it.hasNext() ) {
                MetadataInterface aParent = (MetadataInterface)it.next();
                m_strCategoryName = aParent.getName();
            }
        }
        catch (ServiceException e) {
            throw new RemoteException(e.getMessage(), e);
        }

    }
    
    /**
     * If this is set to "true" then the preference key will be a personal 
     * override. If no, then the value will be set in the SYSTEM profile
     * underneath the given group.
     * <p> The default setting is false.
     * @return <code>true</code> if saved at the USERCONTEXT level,
     * 		else <code>false</code> if saved at the SYSTEM level.
     */
    @Override
    public boolean isSetAsOverride() {
        return this.m_bOverrideAtPerson;
    }
    
    /**
     * This sets whether the value should be set at the user context level
     * or at the system level. The default is FALSE for the system level.
     * @param isOverrideAtPerson If set to true then will be personalized. If set to
     * 			false, set to the system level. 
     */
    @Override
    public void setAsOverride(boolean isOverrideAtPerson) {
        this.m_bOverrideAtPerson = isOverrideAtPerson;
    }    
    

	/** {@inheritDoc} */
	@Override
	public String getPrompt() throws RemoteException { 
        return m_strPrompt;
    }

	/** {@inheritDoc} */
    @Override
    public List getValidValues() throws RemoteException {
        return m_listValidValues;
    }

	/** {@inheritDoc} */
	@Override
	public String getPrefKey() throws RemoteException {
		return m_strPrefKey;
	}

	/** {@inheritDoc} */
	@Override
	public String getCategory() throws RemoteException {
		return m_strCategoryName;
	}

	/** {@inheritDoc} */
	@Override
	public String getDefaultValue() throws RemoteException {
		return this.m_strDefaultVal;
	}

	/** {@inheritDoc} */
	@Override
	public void setDefaultValue(String newVal) throws RemoteException {
		this.m_strDefaultVal = newVal;
	}

	/** {@inheritDoc} */
	@Override
	public String translateInternalVal(
		Locale aLocale,
		String internalVal) throws RemoteException {

        String retVal = null;
    	try {
	        retVal = RB.getStringResource(internalVal,aLocale);
    	}
    	catch ( MissingResourceException mre ) {
        	try {
                // try it out -- they may have forgotten the .txt
                retVal = RB.getStringResource(internalVal + ".txt",aLocale);
            }
    		catch ( MissingResourceException mre1 ) {}
    	}

            
        if ( retVal == null ) {
        	String infoMsg = MessageFormat.format(
        			RB.getStringResource("no_resources_for_translating_internal_value.fmt.txt"),
        			internalVal);
            LogManager.getLogger(this.m_userContext.getClass()).info(infoMsg,_loggingContext);
            retVal = internalVal;
        }
        
        return retVal;
        
	}

	/** {@inheritDoc} */
	@Override
	public String getEditorClassName() throws RemoteException {
		return "com.ralnoro.preferences.editors.HTMLDropDownEditor";
	}
    
    /** {@inheritDoc} */
    @Override
    public void setProfileCurrentValue(String newVal) throws RemoteException {
    	if ( m_strOMRValue == null ) {
    		setDirty(true);
    	}
    	else if ( m_strOMRValue != null && newVal != null ) {
    		setDirty( !(m_strOMRValue.equals(newVal)));
    	}
    	else {
    		setDirty(true); // garbage in should be handled
    	}
    	m_strCurrentValue = newVal;
    }
    
    /** {@inheritDoc} */
    @Override
    public void setOMRValue(String omrValue) throws RemoteException {
    	m_strOMRValue = omrValue;
    }
    
    /** {@inheritDoc} */
	@Override
	public String getProfileCurrentValue() throws RemoteException {
		return m_strCurrentValue;
	}

	/** {@inheritDoc} */
    @Override
    public void setDirty(boolean newVal) throws RemoteException {
    	m_bDirty = newVal;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isDirty() throws RemoteException {
    	return m_bDirty;
    }

    /** {@inheritDoc} */
    @Override
    public void persist(SASProfileInterface sasProfile) throws RemoteException {
        if ( isDirty()) {
        	sasProfile.setAttributeValue(this.getPrefKey(),this.getProfileCurrentValue());
        	// we assume that it has been persisted so clear dirty flag and set the OMR value 
        	// to be the same as the current value
        	setOMRValue(  this.getProfileCurrentValue() ); 
            setAsOverride(true);
        	setDirty(false);
        }
        else {
        	String errorMsg = MessageFormat.format(
        			RB.getStringResource("not_persisting_to_omr_as_not_changed.fmt.txt"),
        			this.getPrefKey());
        	LogManager.getLogger(this.m_userContext.getClass()).info(errorMsg,_loggingContext);
        }
    }
    
    /**
     * Reset the session based information back to the defaults
     * not the OMR version, and consider the values 
     * to not be dirty.
     * @param sasProfile the profile this data read in from
     * @throws RemoteException if problem try to obtain properties file.
     */
    @Override
    public void resetToDefaults(SASProfileInterface sasProfile) throws RemoteException {
    	try {
        	// first have the profile remove this value
        	sasProfile.removeAttributeValue(this.getPrefKey());
        	// now we need to get the default value and re-program this info from the profile.
        	// Get it from the look through mode -- since the value may have existed 
        	// at the base or global levels.
        	String valFromProfile = sasProfile.getAttributeLookThrough( this.getPrefKey() );
        	setProfileCurrentValue(  valFromProfile  );
        	setOMRValue( valFromProfile ); // import both OMR and CURRENT value from OMR
        	setAsOverride( false ); // just programmed at the system level.
       		setDirty(false);    	
    	}
    	catch (ConfigurationPropertiesException e) {
			throw new RemoteException(e.getMessage(),e);
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(),e);
		}
    }
    
    
    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("Category name:\t" + m_strCategoryName +"\n");
        sbuf.append("Prompt:\t\t" + this.m_strPrompt +"\n");
        sbuf.append("pref key:\t\t " + this.m_strPrefKey +"\n");
        sbuf.append("default value:\t " + this.m_strDefaultVal +"\n");
        sbuf.append("current value:\t " + this.m_strCurrentValue +"\n");
        sbuf.append("OMR value:\t " + this.m_strOMRValue +"\n");
        sbuf.append("List of valid values: \n");
        try {
        List validValues = getValidValues();
        if (validValues != null ) {
            if ( validValues.size() == 0 )  {
            	sbuf.append("\t-- LIST IS EMPTY --\n");
            }
            else {
                for (int i=0; i < validValues.size(); i++) {
                    sbuf.append("\t" + validValues.get(i) +"\n");
                }
            }
        }        
        }
        catch (RemoteException e) { e.printStackTrace();}
        return sbuf.toString();
   }

}
