/*
 * Resolves the editor for a preference prototype. The public static entry point caches editors per
 * user and prototype; on a miss it delegates to a lazily created singleton that reads the
 * prototype's implementor metadata. The first implementor whose platform is "servlet" names either
 * an editor class or a data class. The other half of the pair is found through that named class,
 * both are instantiated by reflection, and the data object is filled from the profile's current,
 * person-level and above-person values. When a prototype has no implementors, a default one is
 * first written to the metadata repository. Checked failures reach callers as RemoteException.
 */
package com.ralnoro.preferences.editors;

import com.ralnoro.preferences.ConfigurationPropertiesException;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;

public class GUICreatorFactory
{

   private static GUICreatorFactory m_instance = null;
   /**
    * Cache of built editors keyed by user key, a space, then the prototype's entity key. It is
    * wrapped as synchronized so concurrent lookups and puts share one consistent map. A hit
    * returns the same editor object, with the data, profile and user context it was first built
    * with.
    */
   private static Map m_existingInstances = Collections.synchronizedMap(new HashMap());
   /**
    * Class name passed as the extra argument of the warning logged in getAppropriateGUI.
    */
   private final String _loggingContext = this.getClass().getName();

   /**
    * Private, so the only instance is the one GetAppropriateGUI creates on first use.
    */
   private GUICreatorFactory()
   {
      // No one should be calling this
   }

   public static void reset()
   {
      // Swaps in an empty map, so every later lookup builds a fresh editor; editors already handed
      // out are untouched.
      m_existingInstances = Collections.synchronizedMap(new HashMap());
   }

   public static EditorInstanceInterface GetAppropriateGUI(
      PrototypeInterface omrPrototype,
      UserContextInterface userContext,
      SASProfileInterface sasProfile)
      throws RemoteException
   {
      // The singleton only serves as the receiver for the private instance method and holds no
      // per-call state.
      if (m_instance == null)
      {
         m_instance = new GUICreatorFactory();
      }
      String key = null;
      try
      {
         // an editor carries its user's context, profile and values
         key = userContext.getKey() + " " + omrPrototype.getEntityKey();
         // For example, user key u1 and entity key p7 give the key "u1 p7". A hit skips all
         // metadata reads and reflection.
         if (m_existingInstances.containsKey(key))
         {
            return (
               EditorInstanceInterface) m_existingInstances.get(
                  key);
         }
      }
      catch (ServiceException se)
      {
         // If either key lookup throws, key stays null, so the editor is still built below but
         // never cached.
         se.printStackTrace();
      }

      // Reached on a cache miss or when no key could be built. A null result (no servlet
      // implementor) is stored too, and later hits return that null.
      EditorInstanceInterface newInstance = m_instance.getAppropriateGUI(
         omrPrototype,
         userContext,
         sasProfile);
         
      if (key != null)
      {
         m_existingInstances.put(key, newInstance);
      }
      return newInstance;
   }

   /**
    * Creates a DeployedComponent metadata object in the user's repository and gives it a class
    * identifier chosen by the prototype's name and the "servlet" platform. It appends the object
    * to the prototype's implementor list and saves the prototype with update(), so the re-read in
    * getAppropriateGUI sees it.
    */
   private void createDefaultImplementor(
      PrototypeInterface omrPrototype,
      UserContextInterface userContext)
      throws RemoteException
   {
      try
      {
         InformationServiceInterface informationService =
            ServicesFacade.getInformationService();

         RepositoryInterface repository =
            userContext.getPerson().getRepository();

         ServerInterface newDeployedComponentSmart = (ServerInterface) informationService.newMetadata(
            null,
            "GuiSupportingClass",
            repository, 
            "DeployedComponent");

         // The theme and locale prototype names map to their data classes. Any other name gets
         // HTMLDropDownEditor, which later pairs itself with the OMRGuiDefData data class.
         if (omrPrototype
            .getName()
            .equals("Default.Theme GUIDEF"))
         {
            newDeployedComponentSmart.setClassIdentifier(
               "com.ralnoro.preferences.data.ThemeGuiDefData");
         }
         else if (omrPrototype
            .getName()
            .equals("Locale.DefaultLocale GUIDEF"))
         {
            newDeployedComponentSmart.setClassIdentifier(
               "com.ralnoro.preferences.data.LocaleGuiDefData");
         }
         else
         {
            newDeployedComponentSmart.setClassIdentifier(
               "com.ralnoro.preferences.editors.HTMLDropDownEditor");
         }
         // Without the "servlet" platform, getAppropriateGUI's loop would skip this implementor.
         newDeployedComponentSmart.setPlatform("servlet");
         List implementors  = omrPrototype.getImplementors();
         implementors.add(newDeployedComponentSmart);
		 omrPrototype.update();
      }
      catch (InitializationException e)
      {
         // Both service failures are rethrown as RemoteException, keeping message and cause.
         throw new RemoteException(e.getMessage(), e);
      }
      catch (ServiceException e)
      {
         throw new RemoteException(e.getMessage(), e);
      }

   }

   /**
    * Create a GUI based on contents of prototype metadata object
    * Throws an exception if appropriate Java class can't be found based on 
    * contents of the passed in metadata 
    * @param omrPrototype
    * @param userContext
    */
   private EditorInstanceInterface getAppropriateGUI(
      PrototypeInterface omrPrototype,
      UserContextInterface userContext,
      SASProfileInterface sasProfile)
      throws RemoteException
   {
      EditorInstanceImpl newEditorImpl = null;
      GuiDefDataInterface myDataPiece = null;
      CustomEditor myEditorPiece = null;

      try
      {
          List implementorList = 
            omrPrototype.getImplementors();

         // A missing or empty list triggers creation of a default implementor, after which the
         // list is read again from the prototype.
         if (implementorList == null
            || implementorList.size() == 0)
         {
            createDefaultImplementor(omrPrototype, userContext);
            implementorList = omrPrototype.getImplementors();
         }

         Iterator implementorIterator = implementorList.iterator();

         // Only the first implementor whose platform equals "servlet", ignoring case, is used. If
         // none matches, newEditorImpl stays null and null is returned.
         while (implementorIterator.hasNext())
         {
            Object implementor = implementorIterator.next();
            ServerInterface guiDefinition = (ServerInterface) implementor;
            String platform = guiDefinition.getPlatform();
            if (platform != null
               && platform.equalsIgnoreCase("servlet"))
            {
               String className =
                  guiDefinition.getClassIdentifier();

               ClassLoader cl = this.getClass().getClassLoader();

               Class loaderClass = cl.loadClass(className);
               // This instance only decides which role the named class plays; the pieces kept are
               // created afresh below.
               Object instance = loaderClass.newInstance();

               // Editor-first case: the editor names its data class, falling back to OMRGuiDefData
               // when it returns null, and the data object is initialized from the prototype and
               // user context.
               if (instance instanceof CustomEditor)
               {
                  myEditorPiece =
                     (CustomEditor) loaderClass.newInstance();

                  String dataClassName =
                     myEditorPiece.getDataClassName();

                  if (dataClassName == null)
                  {
                     dataClassName =
                        "com.ralnoro.preferences.data.OMRGuiDefData";
                  }

                  Class loaderForData =
                     cl.loadClass(dataClassName);

                  myDataPiece =
                     (GuiDefDataInterface) loaderForData.newInstance();

                  myDataPiece.init(omrPrototype, userContext);
               }
               else if (
                  instance instanceof GuiDefDataInterface)
               {

                  // Data-first case: the data is initialized before getEditorClassName is asked,
                  // because the editor class name comes from the data object.
                  myDataPiece =
                     (GuiDefDataInterface) loaderClass.newInstance();

                  myDataPiece.init(omrPrototype, userContext);

                  String editorClassName =
                     myDataPiece.getEditorClassName();

                  loaderClass = cl.loadClass(editorClassName);

                  myEditorPiece =
                     (CustomEditor) loaderClass.newInstance();
               }

               // The editor instance bundles profile, user context and editor now, and the data at
               // the end.
               newEditorImpl = new EditorInstanceImpl();
               newEditorImpl.setProfile(sasProfile);
               newEditorImpl.setUserContext(userContext);

               newEditorImpl.setEditor(myEditorPiece);

               // The current value is looked up through the profile hierarchy. The person-level
               // value is read separately only to decide whether the user overrides the inherited
               // value.
               String valueToUse =
                  myDataPiece == null ? "" : myDataPiece.getPrefKey();
               String profileCurrentValue =
                  sasProfile.getAttributeLookThrough(
                     valueToUse);

               String profileValueAtPerson =
                  null;
               if (myDataPiece.getPrefKey() != null)
               {
                  profileValueAtPerson =
                     sasProfile
                        .getAttributeValueAtPersonLevel(
                           myDataPiece.getPrefKey());
               }
               if (profileCurrentValue != null)
               {
                  myDataPiece.setProfileCurrentValue(
                     profileCurrentValue);
               }

               // setOMRValue receives the looked-up value even when it is null, whereas
               // setProfileCurrentValue above leaves the data's own value in place in that case.
               myDataPiece.setOMRValue(profileCurrentValue);
               // Override is true exactly when a value is stored at person level.
               if (profileValueAtPerson != null)
               {
                  myDataPiece.setAsOverride(true);
               }
               else
               {
                  myDataPiece.setAsOverride(false);
               }
               // The value above person level becomes the displayed default. When it is absent,
               // the default the data got from its init is kept and a warning is logged.
               String profileDefaultValue =
                  sasProfile
                     .getAttributeValueAbovePersonLevel(
                        myDataPiece.getPrefKey());
               if (profileDefaultValue == null)
               {
                  LogManager.getLogger(userContext.getClass()).warn(
                     "AttributeAbovePersonLevel is returning null - keeping default from OMR which is "
                        + myDataPiece.getDefaultValue(),_loggingContext);
               }
               else
               {
                  myDataPiece.setDefaultValue(
                     profileDefaultValue);
               }

               newEditorImpl.setData(myDataPiece);
               // Stops after the first servlet implementor, so later ones are never loaded.
               break;
            }
         } // end while
      }
      catch (ConfigurationPropertiesException e)
      {
         // All checked failures, including a class that cannot be found or instantiated, surface
         // as RemoteException with message and cause.
         throw new RemoteException(e.getMessage(), e);
      }
      catch (ServiceException e)
      {
         throw new RemoteException(e.getMessage(), e);
      }
      catch (InstantiationException e)
      {
         throw new RemoteException(e.getMessage(), e);
      }
      catch (IllegalAccessException e)
      {
         throw new RemoteException(e.getMessage(), e);
      }
      catch (ClassNotFoundException e)
      {
         throw new RemoteException(e.getMessage(), e);
      }
      return newEditorImpl;
   }
}
