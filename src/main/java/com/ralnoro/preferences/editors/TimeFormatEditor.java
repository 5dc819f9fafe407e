package com.ralnoro.preferences.editors;

/**
 * <P>
 * Transforms metadata-based information into HTML and Java 
 * objects used on preference pages and vice-versa.
 * </P>
 
 */

public class TimeFormatEditor
   extends HTMLDropDownEditor
{
   /**
    * @SAS.SVUID=-451971803178044606
    */
   private final static long serialVersionUID =
      -451971803178044606L;

   public TimeFormatEditor()
   {
      super();
   }
   public String getDataClassName()
   {
      return "com.ralnoro.preferences.data.TimeFormatGuiDefData";
   }
   

}
