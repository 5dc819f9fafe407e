package com.ralnoro.preferences.editors;

import com.ralnoro.preferences.ConfigurationPropertiesException;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.res.RB;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import org.apache.logging.log4j.LogManager;

/**
 * <p>
 * An editor instance that pairs a custom editor with the data of one preference.
 *
 */
public class EditorInstanceImpl implements EditorInstanceInterface {
  
  /** Version of this object */
  static final long serialVersionUID = 6330199875734177996L;
  
  /** Logging context to ensure the correct packageName printed. */
  private String _loggingContext = getClass().getName();
  
  private UserContextInterface m_userContext;
  private GuiDefDataInterface m_data;
  private CustomEditor m_editor;
  private SASProfileInterface m_sasProfile;

   
  public void setData(GuiDefDataInterface newData) {
      m_data = newData;
  }

  public void setEditor(CustomEditor newEditor) throws RemoteException {
    m_editor = newEditor;
    if ( m_sasProfile != null ) {
        m_editor.setProfileLocale(m_sasProfile);
    }
  }
  
  /**
   * Obtains the current value set in the profile 
   * for this object's preference key.
   * 
   * @return the profile current value
   * @throws RemoteException if unable to get profile
   */
  @Override
  public String getUserCurrentValue() throws RemoteException {
      String retval = null;
      if ( m_sasProfile != null ) {
          try {
              retval = m_sasProfile.getAttributeValue(this.m_data.getPrefKey());
          }
          catch (ServiceException se) {
              throw new RemoteException(se.getMessage(),se);
          }   
      }
      return retval;
  }

  /** Must be called. */
  public void setProfile(SASProfileInterface newProfile) throws RemoteException {
  	m_sasProfile = newProfile;
  	
		try {
			m_userContext = m_sasProfile.getUserContext();
		}
		catch (RemoteException e1) {
			throw e1;
		}
  	
    if ( m_editor != null ) {
      try {
    		m_editor.setProfileLocale(m_sasProfile);
    	}
    	catch ( RemoteException re) {
    		throw re;
    	}
    }
  }
  
  public void setUserContext(UserContextInterface newUserContext) {
  	m_userContext = newUserContext;
  }
  

  @Override
  public String getPrefKey()
  		throws RemoteException {
    return this.m_data.getPrefKey();
  }
  
  @Override
  public List getValidValues() throws RemoteException {
    return this.m_data.getValidValues();
  }
  
  @Override
  public boolean isValid() throws RemoteException {
   
  	boolean isValid = false;
  	String bodyOutput = getBodyOutputString();
  	if ( bodyOutput != null && bodyOutput.length() > 0 ) {
  		// every control name in the body output must start with the preference key
  		while ( bodyOutput.toLowerCase().indexOf("name=\"") >= 0 ) {
  			bodyOutput = bodyOutput.substring(bodyOutput.toLowerCase().indexOf("name=\"") + 6);
  			int endOfQuotes = bodyOutput.indexOf("\"");
  			if ( endOfQuotes < 0 ) break;
  			String nameOfCtrl = bodyOutput.substring(0,endOfQuotes);
  			if ( nameOfCtrl.startsWith(m_data.getPrefKey()) ) {
  				isValid = true;
  			}
  			else {
  				isValid = false;
  				String errorMsg = MessageFormat.format(
  						RB.getStringResource("invalid_preference_body_output.fmt.txt"),
  						m_data.getPrefKey(),getBodyOutputString());
  				// XXX: need to be more knowledgable of the context in which
  				// this was called.
  				LogManager.getLogger(this.m_userContext.getClass()).warn(
  						errorMsg,_loggingContext);
  				break;
  			}
  		}
  	}
  	
  	return isValid;
  }
  
  @Override
  public String getDisplayPromptOutputString()
  		throws RemoteException {
    return m_editor.getDisplayPromptOutputString(m_data);
  }

  @Override
  public String getBodyOutputString()
  		throws RemoteException {
    return m_editor.getBodyOutputString(m_data);
  }

  /* (non-Javadoc)
   * @see com.ralnoro.preferences.editors.EditorInstanceInterface#getCategory()
   */
  @Override
  public String getCategory() throws RemoteException {
      String retVal = null;

      // TODO: generalize to use the UserContext
      try {
          try {
              retVal = RB.getStringResource(m_data.getCategory(),
                      m_sasProfile.getLocale());
          } catch (MissingResourceException mre) {
              // try to look for the key with .txt at the end.
              // keeps the resource files less confusing
              try {
                  retVal = RB.getStringResource(
                          m_data.getCategory() + ".txt", m_sasProfile
                                  .getLocale());
              } catch (MissingResourceException mre2) {
              }

          }
          if (retVal == null) {
              retVal = m_data.getCategory();
              String infoMsg = MessageFormat.format(
                      RB.getStringResource("no_localization_for_group.fmt.txt"), retVal);
              LogManager.getLogger(this.m_userContext.getClass()).info(
                      infoMsg, _loggingContext);
          }
      } catch (ConfigurationPropertiesException e) {
          throw new RemoteException(e.getMessage(), e);
      }
      return retVal;
  }
  
	/* (non-Javadoc)
	 * @see com.ralnoro.preferences.editors.EditorInstanceInterface#setAttributes(java.util.Map)
	 */
	@Override
	public void setAttributes(Map newAttributeMap) throws RemoteException {
		this.m_editor.pullInfoOutOfDisplayAndSetInData(newAttributeMap,m_data);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.preferences.editors.EditorInstanceInterface#persist()
	 */
	@Override
	public void persist() throws RemoteException {
		this.m_data.persist(this.m_sasProfile);
	}
	
	/**
	 * Removes the user's value for this preference from the profile and
	 * resets the data back to the value seen through the profile, no
	 * longer considered dirty.
	 *
	 * @throws RemoteException 
	 */
	@Override
	public void resetToDefaults() throws RemoteException {
		m_data.resetToDefaults(this.m_sasProfile);
	}

    /**
     * Helper method for getting basic information.
     * 
     * @return the stringbuffer with useful basic info about object
     */
    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("Editor info: \n");
        sbuf.append(m_editor.toStringGivenData(m_data) + "\n");
        sbuf.append("Data info: \n");
        sbuf.append(m_data.toString() + "\n");
    
        return sbuf.toString();
    }

}
