/*
 * Acts as a client-side proxy that forwards every profile operation to a remote object through
 * Java RMI and keeps no state of its own beyond the reference it is built with. A static
 * initializer resolves one reflective Method per remote operation, taking each from either
 * ProfileInterface or SASProfileInterface. While doing so it caches the Class objects it looks up
 * in shared static fields, so each type is loaded at most once. Each public method packs its
 * arguments into an Object array, boxing primitives, and passes them with the cached Method and a
 * fixed hash to the RemoteRef given to the constructor. It then casts or unboxes the reply.
 * Runtime, remote and declared checked exceptions propagate unchanged, while any other checked
 * exception is wrapped in UnexpectedException.
 */
package com.ralnoro.preferences;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.ProfileDomain;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

// ---------------------------------------------------
// Generated stub class for class com.ralnoro.preferences.SASProfile
// ---------------------------------------------------

public final class SASProfile_Stub extends RemoteStub implements SASProfileInterface,
ProfileInterface, Remote
{
    /**
     * RemoteStub is serializable and stubs are moved between JVMs in serialized form, so this
     * fixed value keeps the serialized form compatible wherever the same class is loaded.
     */
    private static final long serialVersionUID = 2;
    /**
     * Reflective handles for the remote operations, one field per operation; the static
     * initializer assigns each once. The numeric suffix keeps overloads apart, so the two
     * getLocale handles and the two getProfile handles are separate fields.
     */
    private static Method $method_addAttribute_0;
    private static Method $method_addProfile_1;
    private static Method $method_create_2;
    private static Method $method_createSubprofile_3;
    private static Method $method_deleteProfile_4;
    private static Method $method_destroy_5;
    private static Method $method_getAllAttributes_6;
    private static Method $method_getApplication_7;
    private static Method $method_getAttribute_8;
    private static Method $method_getAttributeLookThrough_9;
    private static Method $method_getAttributeObject_10;
    private static Method $method_getAttributeValue_11;
    private static Method $method_getAttributeValueAbovePersonLevel_12;
    private static Method $method_getAttributeValueAtPersonLevel_13;
    private static Method $method_getAttributes_14;
    private static Method $method_getCategories_15;
    private static Method $method_getCategoriesAsXML_16;
    private static Method $method_getCategoryNamesTopLevel_17;
    private static Method $method_getClientLocale_18;
    /**
     * Resolved on SASProfileInterface with no parameters; the next field is the one-String
     * overload on ProfileInterface, and passing the wrong one of the two to invoke would name a
     * different remote operation.
     */
    private static Method $method_getLocale_19;
    private static Method $method_getLocale_20;
    private static Method $method_getParentProfile_21;
    private static Method $method_getPathFromRoot_22;
    /**
     * Both getProfile handles come from ProfileInterface; this one takes a single String, and the
     * next adds a boolean parameter.
     */
    private static Method $method_getProfile_23;
    private static Method $method_getProfile_24;
    private static Method $method_getPropertiesAtScope_25;
    private static Method $method_getReposId_26;
    private static Method $method_getRepository_27;
    private static Method $method_getRootProfile_28;
    private static Method $method_getSoftwareComponentName_29;
    private static Method $method_getTheme_30;
    private static Method $method_getUser_31;
    private static Method $method_getUserContext_32;
    private static Method $method_isLoaded_33;
    private static Method $method_keySet_34;
    private static Method $method_load_35;
    private static Method $method_persist_36;
    private static Method $method_refresh_37;
    private static Method $method_removeAttribute_38;
    private static Method $method_removeAttributeObject_39;
    private static Method $method_removeAttributeValue_40;
    private static Method $method_removeAttributeValueGlobal_41;
    private static Method $method_removeProfile_42;
    private static Method $method_setAttribute_43;
    private static Method $method_setAttributeObject_44;
    private static Method $method_setAttributeValue_45;
    private static Method $method_setAttributeValueGlobal_46;
    private static Method $method_setClientLocale_47;
    private static Method $method_setDefaultProperties_48;
    private static Method $method_setLoadParameters_49;
    private static Method $method_setLocale_50;
    private static Method $method_setParentProfile_51;
    private static Method $method_setRefreshCycle_52;
    private static Method $method_setSoftwareComponentName_53;
    private static Method $method_setSoftwareComponentNameAsUnspecified_54;
    private static Method $method_updateAttributeValueGlobal_55;
    private static Method $method_values_56;
    /**
     * Class caches shared by all lookups in the static initializer; each starts null and is set by
     * the first lookup that needs that type, so later lookups reuse the stored Class instead of
     * calling classForName again.
     */
    static Class profileInterfaceClass;
    static Class stringClass;
    static Class metadataInterfaceClass;
    static Class userContextInterfaceClass;
    static Class repositoryInterfaceClass;
    static Class profileDomainClass;
    /**
     * Operations declared on SASProfileInterface are resolved against this Class, and those
     * declared on ProfileInterface against profileInterfaceClass; the two are never mixed for one
     * operation.
     */
    static Class sasProfileInterfaceClass;
    /**
     * Used as a parameter type by setClientLocale and setLocale, and filled by whichever of those
     * lookups runs first.
     */
    static Class localeClass;
    /**
     * Needed only for the setDefaultProperties lookup, so it is loaded exactly once, there.
     */
    static Class propertiesClass;

    /**
     * Runs once, when the class is initialised and before any stub can be constructed, so every
     * Method field is already assigned when a public method passes it to ref.invoke.
     */
    static
    {
        try
        {
            // Each "cache != null ? cache : (cache = classForName(...))" loads the type on first
            // use and stores it. Here the three String slots cause at most one load: the first
            // slot finds stringClass null and fills it, and the second and third find it set. The
            // target of getMethod is evaluated before its argument array, so profileInterfaceClass
            // is filled before the parameter list is built.
            $method_addAttribute_0 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "addAttribute", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // boolean.class is the primitive type, which is what getMethod must be given to match
            // a boolean parameter; Boolean.class would not match, and getMethod would throw
            // NoSuchMethodException.
            $method_addProfile_1 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "addProfile", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    profileInterfaceClass != null ?
                    profileInterfaceClass :
                    ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ),
                    boolean.class
                } );
            // create is the first lookup whose parameter list uses the metadata, user context,
            // repository and domain types, so it is the lookup that fills those four caches; load
            // and setLoadParameters later reuse them.
            $method_create_2 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "create", new Class[]
                {
                    metadataInterfaceClass != null ?
                    metadataInterfaceClass :
                    ( metadataInterfaceClass = classForName( "com.ralnoro.services.information.metadata.MetadataInterface" ) ),
                    userContextInterfaceClass != null ?
                    userContextInterfaceClass :
                    ( userContextInterfaceClass = classForName( "com.ralnoro.services.user.UserContextInterface" ) ),
                    repositoryInterfaceClass != null ?
                    repositoryInterfaceClass :
                    ( repositoryInterfaceClass = classForName( "com.ralnoro.services.information.RepositoryInterface" ) ),
                    profileDomainClass != null ?
                    profileDomainClass :
                    ( profileDomainClass = classForName( "com.ralnoro.services.user.ProfileDomain" ) )
                } );
            // Here the declaring class and the one parameter type use the same cache; the target
            // is evaluated first, so the parameter slot already finds profileInterfaceClass set.
            $method_createSubprofile_3 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "createSubprofile", new Class[]
                {
                    profileInterfaceClass != null ?
                    profileInterfaceClass :
                    ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) )
                } );
            // A single String parameter; getMethod requires an exact match of parameter types, so
            // a different declared type here would make initialization fail.
            $method_deleteProfile_4 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "deleteProfile", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // An empty Class array selects the overload that takes no parameters.
            $method_destroy_5 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "destroy", new Class[] {} );
            // Same single-String lookup pattern on ProfileInterface; the stub later casts this
            // method's result to Map.
            $method_getAllAttributes_6 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getAllAttributes", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // No-argument lookup on ProfileInterface; it reuses the cached Class.
            $method_getApplication_7 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getApplication", new Class[] {} );
            // Two String parameters, matched by position: path and then name.
            $method_getAttribute_8 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getAttribute", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The first lookup on SASProfileInterface, so sasProfileInterfaceClass is loaded and
            // stored here, and every later SAS lookup reuses it.
            $method_getAttributeLookThrough_9 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getAttributeLookThrough", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // Single-String lookup on SASProfileInterface; the stub casts the result of this
            // operation to MetadataInterface.
            $method_getAttributeObject_10 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getAttributeObject", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // Takes only a name, with no path, unlike the two-String getAttribute resolved from
            // ProfileInterface.
            $method_getAttributeValue_11 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getAttributeValue", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // Both person-level variants take one String and are resolved on SASProfileInterface;
            // they differ only by method name.
            $method_getAttributeValueAbovePersonLevel_12 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getAttributeValueAbovePersonLevel", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            $method_getAttributeValueAtPersonLevel_13 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getAttributeValueAtPersonLevel", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // Same parameter shape as getAttribute on the same interface; only the method name
            // tells the two lookups apart.
            $method_getAttributes_14 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getAttributes", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The three category lookups take no parameters and are resolved on
            // SASProfileInterface.
            $method_getCategories_15 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getCategories", new Class[] {} );
            $method_getCategoriesAsXML_16 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getCategoriesAsXML", new Class[] {} );
            $method_getCategoryNamesTopLevel_17 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getCategoryNamesTopLevel", new Class[] {} );
            // No-argument lookup; the setter it pairs with by name is resolved further down with a
            // Locale parameter.
            $method_getClientLocale_18 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getClientLocale", new Class[] {} );
            // No-argument getLocale from SASProfileInterface; its overload with a String comes
            // from ProfileInterface in the next lookup.
            $method_getLocale_19 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getLocale", new Class[] {} );
            // The String overload of getLocale; it is resolved on a different interface from the
            // no-argument form, and it is the Class array that picks the overload.
            $method_getLocale_20 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getLocale", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The parent, path and root lookups take no arguments and are all resolved on
            // ProfileInterface.
            $method_getParentProfile_21 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getParentProfile", new Class[] {} );
            $method_getPathFromRoot_22 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getPathFromRoot", new Class[] {} );
            // The one-parameter getProfile; the next lookup gives the overload that adds a
            // primitive boolean.
            $method_getProfile_23 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getProfile", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The parameter list is String then boolean.class, in that order; swapping them would
            // fail to match.
            $method_getProfile_24 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getProfile", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    boolean.class
                } );
            // int.class is the primitive int type, needed to match an int parameter exactly.
            $method_getPropertiesAtScope_25 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getPropertiesAtScope", new Class[]
                {
                    int.class
                } );
            // The two repository lookups take no arguments and are resolved on
            // SASProfileInterface.
            $method_getReposId_26 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getReposId", new Class[] {} );
            $method_getRepository_27 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getRepository", new Class[] {} );
            // No-argument lookup on ProfileInterface.
            $method_getRootProfile_28 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getRootProfile", new Class[] {} );
            // No-argument getter; the two setters for the same value are resolved later, one with
            // a String and one with no parameters.
            $method_getSoftwareComponentName_29 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getSoftwareComponentName", new Class[] {} );
            // The theme and user lookups are parameterless SAS operations.
            $method_getTheme_30 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getTheme", new Class[] {} );
            $method_getUser_31 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "getUser", new Class[] {} );
            // No-argument lookup on ProfileInterface; the stub casts its result to
            // UserContextInterface.
            $method_getUserContext_32 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "getUserContext", new Class[] {} );
            // isLoaded, keySet and values take no arguments; the stub unboxes or casts their
            // results as boolean, Set and Collection.
            $method_isLoaded_33 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "isLoaded", new Class[] {} );
            $method_keySet_34 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "keySet", new Class[] {} );
            // Same four parameter types, in the same order, as create; all four caches are already
            // filled by now.
            $method_load_35 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "load", new Class[]
                {
                    metadataInterfaceClass != null ?
                    metadataInterfaceClass :
                    ( metadataInterfaceClass = classForName( "com.ralnoro.services.information.metadata.MetadataInterface" ) ),
                    userContextInterfaceClass != null ?
                    userContextInterfaceClass :
                    ( userContextInterfaceClass = classForName( "com.ralnoro.services.user.UserContextInterface" ) ),
                    repositoryInterfaceClass != null ?
                    repositoryInterfaceClass :
                    ( repositoryInterfaceClass = classForName( "com.ralnoro.services.information.RepositoryInterface" ) ),
                    profileDomainClass != null ?
                    profileDomainClass :
                    ( profileDomainClass = classForName( "com.ralnoro.services.user.ProfileDomain" ) )
                } );
            // String followed by a primitive boolean, matched in that order.
            $method_persist_36 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "persist", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    boolean.class
                } );
            // No-argument lookup; the stub's refresh method declares ServiceException.
            $method_refresh_37 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "refresh", new Class[] {} );
            // Two Strings, path then name, on ProfileInterface.
            $method_removeAttribute_38 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "removeAttribute", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The three remove lookups that follow each take one String and are resolved on
            // SASProfileInterface.
            $method_removeAttributeObject_39 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "removeAttributeObject", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            $method_removeAttributeValue_40 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "removeAttributeValue", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            $method_removeAttributeValueGlobal_41 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "removeAttributeValueGlobal", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // Single-String lookup on ProfileInterface; the stub unboxes its result as a boolean.
            $method_removeProfile_42 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "removeProfile", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // Three Strings, the same shape as addAttribute; only the method name separates the
            // two operations.
            $method_setAttribute_43 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "setAttribute", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The parameter list is a String then a MetadataInterface; the metadata cache is
            // already filled by the create lookup.
            $method_setAttributeObject_44 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "setAttributeObject", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    metadataInterfaceClass != null ?
                    metadataInterfaceClass :
                    ( metadataInterfaceClass = classForName( "com.ralnoro.services.information.metadata.MetadataInterface" ) )
                } );
            // setAttributeValue, setAttributeValueGlobal and updateAttributeValueGlobal all take
            // two Strings on SASProfileInterface and differ only by name.
            $method_setAttributeValue_45 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "setAttributeValue", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            $method_setAttributeValueGlobal_46 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "setAttributeValueGlobal", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The first lookup that needs java.util.Locale, so localeClass is filled here and
            // setLocale reuses it.
            $method_setClientLocale_47 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "setClientLocale", new Class[]
                {
                    localeClass != null ?
                    localeClass :
                    ( localeClass = classForName( "java.util.Locale" ) )
                } );
            // The only lookup with a Properties parameter; propertiesClass is loaded here and
            // nowhere else.
            $method_setDefaultProperties_48 = ( sasProfileInterfaceClass != null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "setDefaultProperties", new Class[]
                {
                    propertiesClass != null ?
                    propertiesClass :
                    ( propertiesClass = classForName( "java.util.Properties" ) )
                } );
            // Same four-type signature as create and load, resolved on ProfileInterface.
            $method_setLoadParameters_49 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "setLoadParameters", new Class[]
                {
                    metadataInterfaceClass != null ?
                    metadataInterfaceClass :
                    ( metadataInterfaceClass = classForName( "com.ralnoro.services.information.metadata.MetadataInterface" ) ),
                    userContextInterfaceClass != null ?
                    userContextInterfaceClass :
                    ( userContextInterfaceClass = classForName( "com.ralnoro.services.user.UserContextInterface" ) ),
                    repositoryInterfaceClass != null ?
                    repositoryInterfaceClass :
                    ( repositoryInterfaceClass = classForName( "com.ralnoro.services.information.RepositoryInterface" ) ),
                    profileDomainClass != null ?
                    profileDomainClass :
                    ( profileDomainClass = classForName( "com.ralnoro.services.user.ProfileDomain" ) )
                } );
            // The parameter list is a String and then a Locale; localeClass was already stored by
            // the setClientLocale lookup.
            $method_setLocale_50 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "setLocale", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    localeClass != null ?
                    localeClass :
                    ( localeClass = classForName( "java.util.Locale" ) )
                } );
            // The parameter type is ProfileInterface itself, drawn from the same cache as the
            // declaring class.
            $method_setParentProfile_51 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "setParentProfile", new Class[]
                {
                    profileInterfaceClass != null ?
                    profileInterfaceClass :
                    ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) )
                } );
            // long.class matches a primitive long parameter; Long.class would not.
            $method_setRefreshCycle_52 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "setRefreshCycle", new Class[]
                {
                    long.class
                } );
            // The String setter for the component name; the next lookup is its parameterless
            // counterpart.
            $method_setSoftwareComponentName_53 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "setSoftwareComponentName", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // Resolved with an empty Class array, so only a no-argument method of this name
            // matches.
            $method_setSoftwareComponentNameAsUnspecified_54 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "setSoftwareComponentNameAsUnspecified", new Class[] {} );
            // Two Strings on SASProfileInterface, the same shape as setAttributeValueGlobal.
            $method_updateAttributeValueGlobal_55 = ( sasProfileInterfaceClass !=
                null ?
                sasProfileInterfaceClass :
                ( sasProfileInterfaceClass = classForName( "com.ralnoro.preferences.SASProfileInterface" ) ) ).getMethod(
                "updateAttributeValueGlobal", new Class[]
                {
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) ),
                    stringClass != null ?
                    stringClass :
                    ( stringClass = classForName( "java.lang.String" ) )
                } );
            // The last lookup; if it succeeds, every Method field used by the public methods has
            // been assigned.
            $method_values_56 = ( profileInterfaceClass != null ?
                profileInterfaceClass :
                ( profileInterfaceClass = classForName( "com.ralnoro.services.user.ProfileInterface" ) ) ).getMethod(
                "values", new Class[] {} );
        }
        catch ( NoSuchMethodException e )
        {
            // getMethod throws NoSuchMethodException when an interface has no method with exactly
            // the listed parameter types. A checked exception cannot leave a static initializer,
            // so it is turned into an Error. Class initialization then fails, and the stub cannot
            // be used at all. NoClassDefFoundError from classForName is not caught and likewise
            // aborts initialization.
            throw new NoSuchMethodError( "stub class initialization failed" );
        }
    }

    // constructors
    public SASProfile_Stub( RemoteRef ref )
    {
        // Stores the reference in the protected ref field that RemoteObject provides; every public
        // method dispatches through that field, and nothing else in the class touches it.
        super( ref );
    }

    // methods
    public void addAttribute( String path, String name, String value )
    throws RemoteException, ServiceException
    {
        // Every public method follows the same try and catch shape: one invoke call, then four
        // catch clauses, or three when only RemoteException is declared.
        try
        {
            // The arguments to invoke are this stub, the cached Method, the arguments in declared
            // order, and a long hash that names this operation to the remote side. The hash must
            // stay paired with this Method, so changing either one alone breaks the call. The
            // result is ignored because the method is void.
            ref.invoke( this, $method_addAttribute_0, new Object[]
            {
                path,
                name,
                value
            }, -4685489963834968689L );
        }
        catch ( RuntimeException e )
        {
            // RuntimeException is caught first so that the final catch of Exception does not wrap
            // unchecked exceptions; any thrown during invoke, including locally raised ones, leave
            // unchanged.
            throw e;
        }
        catch ( RemoteException e )
        {
            // Remote failures keep their own type, so callers can tell a transport problem from a
            // failure in the operation itself.
            throw e;
        }
        catch ( ServiceException e )
        {
            // ServiceException is declared by this method, so it is passed through unchanged
            // rather than being wrapped.
            throw e;
        }
        catch ( Exception e )
        {
            // Any other checked exception is undeclared. UnexpectedException is a RemoteException
            // subclass, so wrapping it lets the exception leave under the declared RemoteException
            // while keeping the original as its cause.
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Forwards a name, a profile and a primitive flag to the remote addProfile.
     */
    public void addProfile( String name, ProfileInterface profile, boolean flag )
    throws RemoteException, ServiceException
    {
        try
        {
            // An Object array cannot hold a primitive, so the flag is boxed to the shared Boolean
            // constants; for example, flag false puts Boolean.FALSE in the third slot.
            ref.invoke( this, $method_addProfile_1, new Object[]
            {
                name,
                profile,
                flag ?
                    Boolean.TRUE :
                    Boolean.FALSE
            }, -5435945884363079652L );
        }
        catch ( RuntimeException e )
        {
            // Same exception routing as addAttribute: unchecked, remote and ServiceException pass
            // through, and anything else is wrapped.
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Loads a class by fully qualified name and turns ClassNotFoundException into
     * NoClassDefFoundError with the same message. The initializer's ternaries can call it without
     * a checked-exception handler, and a missing type aborts class initialization.
     */
    static Class classForName( String name )
    {
        try
        {
            // The one-argument Class.forName uses the defining loader of this class and
            // initialises the loaded class.
            return Class.forName( name );
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Takes the same four objects, in the same order, as load and setLoadParameters.
     */
    public void create( MetadataInterface metadata, UserContextInterface userContext,
        RepositoryInterface repository, ProfileDomain domain )
    throws RemoteException, ServiceException
    {
        try
        {
            // The array order must match the parameter types recorded in the create Method;
            // reordering the elements would pair values with the wrong parameters.
            ref.invoke( this, $method_create_2, new Object[]
            {
                metadata,
                userContext,
                repository,
                domain
            }, -5875863248486061276L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * The throws order differs from create, but the catch clauses are the same set, so the
     * behaviour is identical.
     */
    public void createSubprofile( ProfileInterface profile )
    throws ServiceException, RemoteException
    {
        try
        {
            // Forwards the one profile argument unchanged; the void result from invoke is
            // discarded.
            ref.invoke( this, $method_createSubprofile_3, new Object[]
            {
                profile
            }, -2024563738402949297L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Forwards only a name to the remote deleteProfile operation.
     */
    public void deleteProfile( String name )
    throws ServiceException, RemoteException
    {
        try
        {
            // A one-element array whose slot holds the name, which may be null; the stub itself
            // checks nothing.
            ref.invoke( this, $method_deleteProfile_4, new Object[]
            {
                name
            }, -5119021568989425210L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Declares only RemoteException, so there is no separate ServiceException catch here; any
     * other checked exception is wrapped.
     */
    public void destroy()
    throws RemoteException
    {
        try
        {
            // The Method takes no parameters, so null is passed as the argument array instead of
            // an empty one, as in every other parameterless method of this stub.
            ref.invoke( this, $method_destroy_5, null, 6818594404755407126L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            // With only RemoteException declared, every checked exception except a RemoteException
            // ends up here and is wrapped.
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns the remote result as a Map keyed in whatever way the remote operation builds it.
     */
    public Map getAllAttributes( String path )
    throws RemoteException, ServiceException
    {
        try
        {
            // The reply is held as a plain Object first and only narrowed in the next step.
            Object $result = ref.invoke( this, $method_getAllAttributes_6, new Object[]
            {
                path
            }, 4605408004629773193L );
            // If the reply is not a Map, the cast throws ClassCastException, which is a
            // RuntimeException and leaves through the first catch unchanged; a null reply casts to
            // null and is returned as null.
            return ( Map ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless call that returns the remote reply as a String.
     */
    public String getApplication()
    throws RemoteException
    {
        try
        {
            // No arguments are sent, so null stands in for the parameter array.
            Object $result = ref.invoke( this, $method_getApplication_7, null, -7428050652508507550L );
            // A null reply is returned as null; a non-String reply causes a ClassCastException
            // that propagates unchanged.
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends path and name in that order and returns the remote String.
     */
    public String getAttribute( String path, String name )
    throws RemoteException, ServiceException
    {
        try
        {
            // The two-element array mirrors the two String parameter types of the getAttribute
            // Method.
            Object $result = ref.invoke( this, $method_getAttribute_8, new Object[]
            {
                path,
                name
            }, -4342785428511159688L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * The catch list mirrors the throws clause, so ConfigurationPropertiesException gets the
     * pass-through catch that ServiceException has in the ProfileInterface methods.
     */
    public String getAttributeLookThrough( String name )
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            // This Method was resolved on SASProfileInterface; the stub sends it the same way as
            // the ProfileInterface operations.
            Object $result = ref.invoke( this, $method_getAttributeLookThrough_9, new Object[]
            {
                name
            }, 6187883792937836843L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            // ConfigurationPropertiesException is declared here, so it passes through; other
            // checked exceptions that are not a RemoteException are wrapped by the last catch.
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Only RemoteException is declared, so every other checked exception reaching this call comes
     * back as an UnexpectedException.
     */
    public MetadataInterface getAttributeObject( String name )
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getAttributeObject_10, new Object[]
            {
                name
            }, 2467961610478453378L );
            // The reply is cast to MetadataInterface; any other non-null type raises
            // ClassCastException.
            return ( MetadataInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Name-only lookup on SASProfileInterface that declares ServiceException and so keeps the
     * four-catch shape.
     */
    public String getAttributeValue( String name )
    throws ServiceException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getAttributeValue_11, new Object[]
            {
                name
            }, 2201629369911321484L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * One of the two person-level reads; both send a single name and return the remote String.
     */
    public String getAttributeValueAbovePersonLevel( String name )
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getAttributeValueAbovePersonLevel_12, new Object[]
            {
                name
            }, 200502509725487695L );
            // A null reply passes through as null; the stub does not interpret it.
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Same routing as the above-person-level read, using a different Method and hash.
     */
    public String getAttributeValueAtPersonLevel( String name )
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getAttributeValueAtPersonLevel_13, new Object[]
            {
                name
            }, -1786720701545223568L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends path and name and returns the remote List.
     */
    public List getAttributes( String path, String name )
    throws RemoteException, ServiceException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getAttributes_14, new Object[]
            {
                path,
                name
            }, 4068694828792726431L );
            // A non-List reply fails the cast with ClassCastException, which propagates unchanged.
            return ( List ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless; returns the remote List or rethrows ConfigurationPropertiesException.
     */
    public List getCategories()
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getCategories_15, null, -3467463417791979480L );
            return ( List ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns the remote reply as a String and declares only RemoteException.
     */
    public String getCategoriesAsXML()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getCategoriesAsXML_16, null, -6353050282435209548L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless read that returns a List and may raise ConfigurationPropertiesException.
     */
    public List getCategoryNamesTopLevel()
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getCategoryNamesTopLevel_17, null, 3701336185460402879L );
            return ( List ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * No-argument read of a Locale; the matching setter is setClientLocale.
     */
    public Locale getClientLocale()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getClientLocale_18, null, -1519997611124318863L );
            return ( Locale ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * The no-argument getLocale. Overload resolution picks it from the caller's argument count,
     * and it is sent with the SASProfileInterface Method.
     */
    public Locale getLocale()
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            // Passing this Method, not the String overload's, is what selects the no-argument
            // operation; each overload has its own hash.
            Object $result = ref.invoke( this, $method_getLocale_19, null, 4773309611129888469L );
            return ( Locale ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * The String overload of getLocale, sent with the ProfileInterface Method; it declares
     * ServiceException rather than ConfigurationPropertiesException.
     */
    public Locale getLocale( String name )
    throws ServiceException, RemoteException
    {
        try
        {
            // A single name is sent; the hash differs from the no-argument overload's, so the two
            // calls stay distinct.
            Object $result = ref.invoke( this, $method_getLocale_20, new Object[]
            {
                name
            }, -2457400176128949116L );
            return ( Locale ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns the remote reply cast to ProfileInterface; a null reply is returned as null.
     */
    public ProfileInterface getParentProfile()
    throws ServiceException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getParentProfile_21, null, 1463031337351794631L );
            return ( ProfileInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless; returns the remote String.
     */
    public String getPathFromRoot()
    throws ServiceException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getPathFromRoot_22, null, 8989446447454522479L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * The one-argument getProfile; it uses the handle resolved with a single String parameter.
     */
    public ProfileInterface getProfile( String name )
    throws RemoteException, ServiceException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getProfile_23, new Object[]
            {
                name
            }, 7236203906252316401L );
            // Narrowed to ProfileInterface; any other type fails with ClassCastException.
            return ( ProfileInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Adds a primitive flag to the name; the flag is boxed before sending.
     */
    public ProfileInterface getProfile( String name, boolean flag )
    throws RemoteException, ServiceException
    {
        try
        {
            // Boxing uses the shared Boolean constants; for example, getProfile("x", true) sends
            // the array {"x", Boolean.TRUE}.
            Object $result = ref.invoke( this, $method_getProfile_24, new Object[]
            {
                name,
                flag ?
                    Boolean.TRUE :
                    Boolean.FALSE
            }, -4343039186715932418L );
            return ( ProfileInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends an int scope and returns the remote object narrowed to
     * ConfigurationPropertiesInterface.
     */
    public ConfigurationPropertiesInterface getPropertiesAtScope( int scope )
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            // The int must be boxed to fit the Object array; for example, scope 3 is sent as an
            // Integer holding 3, and no range is checked here.
            Object $result = ref.invoke( this, $method_getPropertiesAtScope_25, new Object[]
            {
                new Integer( scope )
            }, -5333979923205076254L );
            // A reply of another type raises ClassCastException, which leaves through the
            // RuntimeException catch.
            return ( ConfigurationPropertiesInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless read of a String; only RemoteException is declared.
     */
    public String getReposId()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getReposId_26, null, -6821354962582609225L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * The reply is narrowed to RepositoryInterface.
     */
    public RepositoryInterface getRepository()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getRepository_27, null, -7853536929140648424L );
            return ( RepositoryInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless; the catch list includes ServiceException because it is declared.
     */
    public ProfileInterface getRootProfile()
    throws ServiceException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getRootProfile_28, null, 6943404436763667870L );
            return ( ProfileInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns the remote String and declares only RemoteException, unlike its two setters.
     */
    public String getSoftwareComponentName()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getSoftwareComponentName_29, null, -146410832458007091L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless String read that may raise ConfigurationPropertiesException.
     */
    public String getTheme()
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getTheme_30, null, -5711247730122326348L );
            return ( String ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * The reply is narrowed to PersonInterface; a null reply is returned as null.
     */
    public PersonInterface getUser()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getUser_31, null, 660329608572707259L );
            return ( PersonInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless; returns the remote UserContextInterface.
     */
    public UserContextInterface getUserContext()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_getUserContext_32, null, -4198893674748472338L );
            return ( UserContextInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns a primitive, so the reply has to be unboxed.
     */
    public boolean isLoaded()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_isLoaded_33, null, 5010975896746159459L );
            // The reply is cast to Boolean and unboxed. A null reply makes booleanValue throw
            // NullPointerException, and a non-Boolean reply throws ClassCastException; both are
            // runtime exceptions and propagate unchanged.
            return ( ( Boolean ) $result ).booleanValue();
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns the remote reply as a Set; a null reply is returned as null.
     */
    public Set keySet()
    throws RemoteException
    {
        try
        {
            Object $result = ref.invoke( this, $method_keySet_34, null, -3654007840389775963L );
            return ( Set ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Same argument shape and order as create, but with its own Method and hash.
     */
    public void load( MetadataInterface metadata, UserContextInterface userContext,
        RepositoryInterface repository, ProfileDomain domain )
    throws RemoteException, ServiceException
    {
        try
        {
            // The four objects are sent in declared order; the void reply is discarded.
            ref.invoke( this, $method_load_35, new Object[]
            {
                metadata,
                userContext,
                repository,
                domain
            }, 6353423056943822948L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends a name and a primitive flag; the flag is boxed to a Boolean constant.
     */
    public void persist( String name, boolean flag )
    throws RemoteException, ServiceException
    {
        try
        {
            // For example, persist("p", false) sends the array {"p", Boolean.FALSE}.
            ref.invoke( this, $method_persist_36, new Object[]
            {
                name,
                flag ?
                    Boolean.TRUE :
                    Boolean.FALSE
            }, 7259474149463046356L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * No arguments and no result; only exceptions report what happened.
     */
    public void refresh()
    throws ServiceException, RemoteException
    {
        try
        {
            ref.invoke( this, $method_refresh_37, null, -1839555486148286050L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends path then name; nothing is returned.
     */
    public void removeAttribute( String path, String name )
    throws RemoteException, ServiceException
    {
        try
        {
            ref.invoke( this, $method_removeAttribute_38, new Object[]
            {
                path,
                name
            }, 5574270211657338354L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns the remote reply cast to MetadataInterface, so the caller receives whatever object
     * the remote side hands back.
     */
    public MetadataInterface removeAttributeObject( String name )
    throws RemoteException
    {
        try
        {
            // One name is sent; only RemoteException is declared, so any other checked failure is
            // wrapped.
            Object $result = ref.invoke( this, $method_removeAttributeObject_39, new Object[]
            {
                name
            }, -2136536600788809898L );
            return ( MetadataInterface ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Declares ServiceException, unlike removeAttributeValueGlobal, so the catch lists of the two
     * methods differ.
     */
    public void removeAttributeValue( String name )
    throws ServiceException, RemoteException
    {
        try
        {
            ref.invoke( this, $method_removeAttributeValue_40, new Object[]
            {
                name
            }, 3763173246041469382L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Only RemoteException is declared; the catch list has three clauses.
     */
    public void removeAttributeValueGlobal( String name )
    throws RemoteException
    {
        try
        {
            ref.invoke( this, $method_removeAttributeValueGlobal_41, new Object[]
            {
                name
            }, 5586854738303421320L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns a primitive boolean unboxed from the reply.
     */
    public boolean removeProfile( String name )
    throws RemoteException, ServiceException
    {
        try
        {
            Object $result = ref.invoke( this, $method_removeProfile_42, new Object[]
            {
                name
            }, 3912305898369432613L );
            // A null reply makes booleanValue throw NullPointerException, which propagates through
            // the RuntimeException catch.
            return ( ( Boolean ) $result ).booleanValue();
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Same three-String shape as addAttribute, but it invokes the setAttribute Method and hash.
     */
    public void setAttribute( String path, String name, String value )
    throws RemoteException, ServiceException
    {
        try
        {
            // path, name and value are sent in that order, matching the three String slots of the
            // Method.
            ref.invoke( this, $method_setAttribute_43, new Object[]
            {
                path,
                name,
                value
            }, -2658290091742671273L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends a name and a MetadataInterface; only RemoteException is declared.
     */
    public void setAttributeObject( String name, MetadataInterface object )
    throws RemoteException
    {
        try
        {
            ref.invoke( this, $method_setAttributeObject_44, new Object[]
            {
                name,
                object
            }, -1907802469683450988L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Two Strings, name then value; only RemoteException is declared.
     */
    public void setAttributeValue( String name, String value )
    throws RemoteException
    {
        try
        {
            ref.invoke( this, $method_setAttributeValue_45, new Object[]
            {
                name,
                value
            }, -5407238918661905053L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Same shape as setAttributeValue, but a separate remote operation with its own hash.
     */
    public void setAttributeValueGlobal( String name, String value )
    throws RemoteException
    {
        try
        {
            ref.invoke( this, $method_setAttributeValueGlobal_46, new Object[]
            {
                name,
                value
            }, 4908109713468504956L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends a Locale and declares ConfigurationPropertiesException alongside RemoteException.
     */
    public void setClientLocale( Locale locale )
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            ref.invoke( this, $method_setClientLocale_47, new Object[]
            {
                locale
            }, 8546914439995158248L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends one Properties object; nothing is returned.
     */
    public void setDefaultProperties( Properties properties )
    throws RemoteException
    {
        try
        {
            ref.invoke( this, $method_setDefaultProperties_48, new Object[]
            {
                properties
            }, 3288057432914457707L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Takes the four load parameters; its throws clause matches create and load.
     */
    public void setLoadParameters( MetadataInterface metadata,
        UserContextInterface userContext, RepositoryInterface repository,
        ProfileDomain domain )
    throws RemoteException, ServiceException
    {
        try
        {
            // The array order mirrors the Method's parameter types: metadata, user context,
            // repository, domain.
            ref.invoke( this, $method_setLoadParameters_49, new Object[]
            {
                metadata,
                userContext,
                repository,
                domain
            }, -2230850876582834690L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends a name and a Locale, in that order.
     */
    public void setLocale( String name, Locale locale )
    throws ServiceException, RemoteException
    {
        try
        {
            ref.invoke( this, $method_setLocale_50, new Object[]
            {
                name,
                locale
            }, -2783798554572929666L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends the parent profile as the only argument.
     */
    public void setParentProfile( ProfileInterface parent )
    throws ServiceException, RemoteException
    {
        try
        {
            ref.invoke( this, $method_setParentProfile_51, new Object[]
            {
                parent
            }, -5243488462114951466L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ServiceException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends a primitive long, boxed before it is sent.
     */
    public void setRefreshCycle( long cycle )
    throws RemoteException
    {
        try
        {
            // The long must be boxed to go into the Object array; for example, a cycle of 60000 is
            // sent as a Long holding 60000, and no range is checked here.
            ref.invoke( this, $method_setRefreshCycle_52, new Object[]
            {
                new Long( cycle )
            }, -3407190172381254548L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Sends a name and may raise ConfigurationPropertiesException.
     */
    public void setSoftwareComponentName( String name )
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            ref.invoke( this, $method_setSoftwareComponentName_53, new Object[]
            {
                name
            }, -3817359221148718747L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Parameterless counterpart of the String setter; it uses its own Method and hash.
     */
    public void setSoftwareComponentNameAsUnspecified()
    throws ConfigurationPropertiesException, RemoteException
    {
        try
        {
            // null is passed for the argument array because the Method takes no parameters.
            ref.invoke( this, $method_setSoftwareComponentNameAsUnspecified_54, null, 2903470430869532182L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( ConfigurationPropertiesException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Two Strings sent to the update operation; only RemoteException is declared.
     */
    public void updateAttributeValueGlobal( String name, String value )
    throws RemoteException
    {
        try
        {
            ref.invoke( this, $method_updateAttributeValueGlobal_55, new Object[]
            {
                name,
                value
            }, 2353158738173468160L );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }

    /**
     * Returns the remote reply narrowed to Collection.
     */
    public Collection values()
    throws RemoteException
    {
        try
        {
            // No arguments are sent; the reply is held as an Object before it is cast.
            Object $result = ref.invoke( this, $method_values_56, null, -2518452077531405751L );
            // A non-Collection reply throws ClassCastException, which leaves through the
            // RuntimeException catch; a null reply is returned as null.
            return ( Collection ) $result;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            throw new UnexpectedException( "undeclared checked exception", e );
        }
    }
}
