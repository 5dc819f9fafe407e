/*
 * Drop-down editor identical to HTMLDropDownEditor, except that GUICreatorFactory pairs it with
 * the long date format data class it names.
 */
package com.ralnoro.preferences.editors;

public class LongDateFormatEditor
   extends HTMLDropDownEditor
{
   /**
    * @SAS.SVUID=-451971803178044606
    */
   private final static long serialVersionUID =
      -451971803178044606L;

   public LongDateFormatEditor()
   {
      super();
   }
   public String getDataClassName()
   {
      return "com.ralnoro.preferences.data.LongDateFormatGuiDefData";
   }
   

}
