/*
 * Groups consent settings into two categories, each constant holding a fixed array of the settings
 * it covers.
 */
package elrelix;

public enum ConsentCategory {
   STORAGE(ConsentSetting.AD_STORAGE, ConsentSetting.ANALYTICS_STORAGE),
   DMA(ConsentSetting.AD_USER_DATA);
   private final ConsentSetting[] consentTypes;

   private ConsentCategory(ConsentSetting... consentTypes) {
      this.consentTypes = consentTypes;
   }

   public ConsentSetting[] getConsentTypes() {
      return this.consentTypes;
   }

   /**
    * Returns the same array as getConsentTypes; a null category throws NullPointerException.
    */
   public static ConsentSetting[] consentTypesOf(final ConsentCategory category) {
      return category.consentTypes;
   }
}
