/*
 * Renders a preference as HTML: a translated prompt label and a select drop-down of the data
 * object's valid values, with the current value selected and the default shown after it. It also
 * parses a submitted form map back into the data object. setProfile must be called first, since
 * the user context it stores supplies the display locale from the user's "SAS" profile and is used
 * for every logged warning. Every value and text placed in the markup goes through encodeHtml. The
 * "Locale.DefaultLocale" preference is treated specially both when rendering and when reading
 * input.
 */
package com.ralnoro.preferences.editors;

import com.ralnoro.common.util.InputScreener;
import com.ralnoro.preferences.ConfigurationPropertiesException;
import com.ralnoro.preferences.OMRGuiDefValidValueItem;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.res.RB;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import org.apache.logging.log4j.LogManager;

/**
 * Class responsible for returning text blocks needed to generate HTML for a 
 * display-only label as well as the drop down box version.
 * <BR><BR>
 * This implementation obtains the value of its state information from 
 * a GuiDefDataInterface
 * @see com.ralnoro.preferences.data.GuiDefDataInterface
 */
public class HTMLDropDownEditor implements CustomEditor
{
   static final long serialVersionUID = -8021366437841961669L;
   /**
    * Class name passed as the extra argument of each log call.
    */
   private String _loggingContext = this.getClass().getName();

   /**
    * Stuff that might be needed for translation
    */
   private UserContextInterface m_userContext = null;

   public void setProfile(SASProfileInterface profile)
   throws RemoteException
   {
      setProfileLocale(profile);
   }
   
   /**
    * A null profile leaves any earlier user context in place.
    */
   public void setProfileLocale(SASProfileInterface profile)
   throws RemoteException
   {
      if (profile != null)
      {
         m_userContext = profile.getUserContext();
      }
   }

   /**
    * Resolves the "SAS" profile from the root profile of the stored user context. Returns null
    * before setProfile has stored one.
    */
   public SASProfileInterface getProfile() 
   throws RemoteException
   {
      SASProfileInterface retval = null;
      if  (m_userContext != null)
      {
         try
         {
            retval =
            (SASProfileInterface) m_userContext.getProfile().getRootProfile().getProfile("SAS");
         }
         catch (ServiceException se)
         {
            throw new RemoteException(se.getMessage(), se);
         }
      }
      return retval;
   }
   

   /**
    * Starts from the JVM default locale and replaces it with the locale of the user's "SAS"
    * profile when that profile exists. Lookup failures are printed and the default is kept.
    */
   private Locale getLocaleToUse()
   {
      Locale userLocale = Locale.getDefault();

      try 
      {
         SASProfileInterface sasProfile =
         (SASProfileInterface) 
         m_userContext.getProfile().getProfile("SAS");
         if (sasProfile != null)
         {
            userLocale =  sasProfile.getLocale();
         }
       }
      catch (ServiceException se)
      {
         se.printStackTrace();
      }
      catch (ConfigurationPropertiesException se)
      {
         se.printStackTrace();
      }
     catch (RemoteException se)
      {
         se.printStackTrace();
      }
       return userLocale;
   }

   /**
    * Picks a resource key and tries it as is, then with a ".txt" suffix. If both lookups throw,
    * the untranslated key itself is returned.
    */
   public String getDisplayPromptOutputString(GuiDefDataInterface data)
      throws RemoteException
   {
    
      String promptToUse = data.getPrompt();
      
      Locale userLocale = getLocaleToUse();
         LogManager.getLogger(this.m_userContext.getClass()).info("Locale to use is " + userLocale,_loggingContext);
        
      // With no prompt, the key is derived from the preference key. For example,
      // "Locale.DefaultLocale" becomes "Locale.DefaultLocale.Prompt", and then
      // "Locale.DefaultLocale.Prompt.txt" on the second try.
      if (promptToUse == null && data.getPrefKey() != null)
      {
         promptToUse = data.getPrefKey() + ".Prompt";
      }

      //
      // First try the key all by itself
      // If not found, try it with a ".txt" suffix
      //
      try
      {
         promptToUse =
            RB.getStringResource(promptToUse, userLocale);
      }
      catch (MissingResourceException e)
      {
         try
         {
            promptToUse =
               RB.getStringResource(
                  promptToUse + ".txt",
                  userLocale);
         }
         catch (MissingResourceException f)
         {
         }
      }
      // Reached when a lookup yields null rather than throwing. The raw prompt from the data is
      // then used and the miss is logged.
      if (promptToUse == null)
      {
         String infoMsg =
            MessageFormat.format(
            RB.getStringResource("no_resource_translation_for_key.fmt.txt"),
               data.getPrompt());
         LogManager.getLogger(this.m_userContext.getClass()).warn(infoMsg,_loggingContext);
         promptToUse = data.getPrompt();
      }
      return 
         promptToUse;
   }
   /**
    * The select is named by the preference key, so the submitted form maps that key to the chosen
    * option value, which pullInfoOutOfDisplayAndSetInData reads back.
    */
   public String getBodyOutputString(GuiDefDataInterface data)
      throws RemoteException
   {

      boolean isLocale = false;
      boolean selectMatchIfFound = true;
      StringBuffer sbuf = new StringBuffer();
      
      Locale userLocale = getLocaleToUse();
      
      String profileCurrentValue = data.getProfileCurrentValue();

      // For the locale preference, the current value is pre-selected only when the user has a
      // person-level override. Otherwise no option is marked, and by HTML rules the first option,
      // with its blank value, shows as chosen.
      if (data.getPrefKey().equals("Locale.DefaultLocale"))
      {
          isLocale = true;
          if (!data.isSetAsOverride())
          {
              selectMatchIfFound = false;
          }
          boolean foundIt = false;
          String internalVal=null;
          Iterator itValidValues = data.getValidValues().iterator();
          while (itValidValues.hasNext())
          {
              Object obj = itValidValues.next();
              if (obj instanceof String)
              {
                  internalVal = (String) obj;
                  if (internalVal.equals(profileCurrentValue))
                  {
                      foundIt = true;
                      break;
                  }
              }
          }
          // With no exact match, the language part is tried instead: "fr_CA" becomes "fr", and if
          // "fr" is a valid value it replaces the current value for the selection test. indexOf >
          // 0 skips values with no "_" or with "_" first.
          if (!foundIt)
          {
              // Fall back to the language part of the locale (before "_")
              if (profileCurrentValue.indexOf("_") > 0)
              {
                  String tmpProfileCurrentValue = profileCurrentValue.substring(0, profileCurrentValue.indexOf("_"));
                  itValidValues = data.getValidValues().iterator();
                  while (itValidValues.hasNext())
                  {
                      Object obj = itValidValues.next();
                      if (obj instanceof String)
                      {
                          internalVal = (String) obj;
                          if (internalVal.equals(tmpProfileCurrentValue))
                          {
                              foundIt = true;
                              break;
                          }
                      }
                  }
                  if (foundIt)
                  {
                      profileCurrentValue = tmpProfileCurrentValue;
                  }
              }
          }
      }
      
      sbuf.append("<select name=\""
      + encodeHtml(data.getPrefKey())
      + "\" width=\"300\" style=\"width:300px\">\n");

      // A second pass over the valid values builds one option each.
      String defaultVal = data.getDefaultValue();
      String userDefaultVal = null;
      Iterator it = data.getValidValues().iterator();
      boolean firstTimeThrough = true;
      while (it.hasNext())
      {
         Object obj = it.next();
         String internalVal = null, internalToTranslate = null;
         // A plain String serves as both value and text to translate. An OMRGuiDefValidValueItem
         // supplies the value and a description to translate.
         if (obj.getClass() == String.class)
         {
            internalVal = (String) obj;
            internalToTranslate = (String) obj;
         }
         else
         {
            if (obj instanceof OMRGuiDefValidValueItem)
            {
               internalVal = ((OMRGuiDefValidValueItem) obj).getValue();
               internalToTranslate = ((OMRGuiDefValidValueItem) obj).getDesc();
               
            }
         }
         String userVal = internalVal;
         
         // A failed or null translation falls back to the internal value as the visible text.
         try
         {
            userVal = data.translateInternalVal(
                  userLocale, internalToTranslate);
         }
         catch (Exception e)
         {
            LogManager.getLogger(this.m_userContext.getClass()).warn(e.getMessage(),_loggingContext);
         }
         if (userVal == null)
         {
         	userVal = internalVal;
         }
         // Remembers the visible text of the option whose value equals the default. It is used for
         // selection when there is no current value, and for the default label.
         if (internalVal!= null && 
            internalVal
            .equals(defaultVal))
         {
            userDefaultVal = userVal;
         }
         // For the locale preference the first option submits an empty value. This happens after
         // the default comparison, so that option can still supply the default text.
         if (firstTimeThrough && isLocale)
         {
             internalVal = "";
         }
         sbuf.append("<option value=\"" + encodeHtml(internalVal) + "\"");
         // An option matching the current value is selected, for the locale preference only when
         // overridden. With no current value, the option whose text equals the default's text is
         // selected; options before the default option cannot match, since userDefaultVal is still
         // null then.
         if (profileCurrentValue != null
            && internalVal.equals(profileCurrentValue))
         {
            if (selectMatchIfFound) sbuf.append(" selected ");

         }
         else if (
            profileCurrentValue == null
                  && userDefaultVal != null
                  && userVal.equals(userDefaultVal))
         {
            sbuf.append(" selected ");
         }
         sbuf.append(" />" + encodeHtml(userVal) + "\n");
         firstTimeThrough = false;
      }

      // A blank default falls back to the current profile value. It is translated if no option
      // matched it, and the translation replaces it only when non-blank. For example, default "en"
      // whose option text is "English" shows "English".
      if (defaultVal == null || defaultVal.trim().length() == 0)
      {
         defaultVal = data.getProfileCurrentValue();
      }
      if (userDefaultVal == null)
      {
         userDefaultVal = data.translateInternalVal(
            userLocale, defaultVal);
      }
      if (userDefaultVal != null
         && userDefaultVal.trim().length() > 0)
      {
         defaultVal = userDefaultVal;
      }

      sbuf.append(
         "</select>   "
            + RB.getStringResource("Default.Label.txt", userLocale)
            + " "
            + encodeHtml(defaultVal)
            + "\n");
      return sbuf.toString();
   }

   /**
    * Escapes the five HTML-special characters, so a<b"c becomes a&lt;b&quot;c. Null input returns
    * null.
    */
   private static String encodeHtml(String text)
   {
      if (text == null)
      {
         return null;
      }
      StringBuffer out = new StringBuffer(text.length());
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         switch (c)
         {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            default: out.append(c);
         }
      }
      return out.toString();
   }

   /**
    * GUICreatorFactory loads this data class when this editor is the implementor; subclasses
    * return their own data classes.
    */
   public String getDataClassName()
   {
      return "com.ralnoro.preferences.data.OMRGuiDefData";
   }

   /**
    * displayAttributes maps preference keys to submitted values. A String is used directly, and a
    * String[], as servlet parameter maps hold, contributes its first element. Any other type is
    * logged, and the null value is still screened and stored.
    */
   public void pullInfoOutOfDisplayAndSetInData(
      Map displayAttributes,
      GuiDefDataInterface data)
      throws RemoteException
   {
      String valToSet = null;
      if (displayAttributes.containsKey(data.getPrefKey()))
      {
         Object obj = displayAttributes.get(data.getPrefKey());
         if (obj instanceof String)
         {
            valToSet = (String) obj;
         }
         else
         {
            if (obj instanceof String[])
            {
               String[] valueList =
                  (String[]) obj;
               valToSet = valueList[0];
            }
            else
            {
             String errorMsg =
               MessageFormat.format(
               RB.getStringResource("got_an_internal_map_with_contents_other_than_string_or_string_array.fmt.txt"),
                  obj.getClass().getName());
            LogManager.getLogger(this.m_userContext.getClass()).warn(errorMsg,_loggingContext);
            }
         }
         // Submitted text passes through InputScreener before it reaches the data object.
         String screenedValToSet = InputScreener.screen(valToSet);
         data.setProfileCurrentValue(screenedValToSet);
         
         if (data.getPrefKey().equals("Locale.DefaultLocale"))
         {
             // Force this to look like it changed so it will take effect
             data.setDirty(true);
         }
      }
      else
      {
         // With no entry for the key, the data object is left unchanged and only a warning is
         // logged.
         String errorMsg =
            MessageFormat.format(
               RB.getStringResource("no_key_in_map_for_preference_key_provided.fmt.txt"),
               data.getPrefKey());
         LogManager.getLogger(this.m_userContext.getClass()).warn(errorMsg,_loggingContext);
      }
   }

   /**
    * Builds a debug description from locale, current value, prompt and drop-down markup, in that
    * order.
    */
   public String toStringGivenData(GuiDefDataInterface data)
   {
      StringBuffer sbuf = new StringBuffer();

      Locale userLocale = getLocaleToUse();

      try
      {

         sbuf.append(
            "Locale = "
               + (userLocale != null
                  ? userLocale.toString()
                  : "unknown")
               + "\n");
         sbuf.append(
            "Profile current value = "
               + data.getProfileCurrentValue()
               + "\n");
         sbuf.append(
            "getDisplayPromptOutputString: "
               + this.getDisplayPromptOutputString(data)
               + "\n");
         sbuf.append(
            "getBodyOutputString: "
               + this.getBodyOutputString(data)
               + "\n");
      }
      catch (RemoteException e)
      {
         // ignored; the partial description is returned
      }
      return sbuf.toString();
   }
}
