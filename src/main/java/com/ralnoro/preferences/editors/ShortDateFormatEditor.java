/*
 * Drop-down editor identical to HTMLDropDownEditor, except that GUICreatorFactory pairs it with
 * the short date format data class it names.
 */
package com.ralnoro.preferences.editors;

public class ShortDateFormatEditor
   extends HTMLDropDownEditor
{
   /**
    * @SAS.SVUID=-451971803178044606
    */
   private final static long serialVersionUID =
      -451971803178044606L;

   public ShortDateFormatEditor()
   {
      super();
   }
   public String getDataClassName()
   {
      return "com.ralnoro.preferences.data.ShortDateFormatGuiDefData";
   }
   

}
