/*
 * Builds shared static handles for the AES-GCM-SIV key type once, at class load, and maps an
 * output prefix enum onto internal prefix constants. Java class initialization runs the static
 * block before any of these fields can be read, so they are never seen unset.
 */
package elrelix;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivKeys {

   public static final ClassHolder keyFactory;
   public static final KeyTemplateBuilder keyTemplate;
   public static final PrimitiveKeyManager keyManager;
   public static final KeyTemplateEntry rawKeyTemplate;


   static {
      // The same type URL feeds both the template builder and the raw template entry, so both name
      // one key type.
      TypeUrl typeUrl = ProtoTypes.typeOf("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
      keyFactory = new ClassHolder(AesGcmSivParameterSet.class);
      keyTemplate = new KeyTemplateBuilder(typeUrl);
      keyManager = new PrimitiveKeyManager(AesGcmSivPrimitive.class);
      FixedSizeSpec rawKeyTemplateValue = new FixedSizeSpec(4);
      rawKeyTemplate = new KeyTemplateEntry(typeUrl, rawKeyTemplateValue);
   }

    /**
     * TINK maps to TINK, CRUNCHY and LEGACY share CRUNCHY, and RAW maps to RAW; any other constant
     * throws, with its numeric code in the message.
     */
    public static ProductBuilder toInternalPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK: {
                return ProductBuilder.TINK;
            }
            case CRUNCHY:
            case LEGACY: {
                return ProductBuilder.CRUNCHY;
            }
            case RAW: {
                return ProductBuilder.RAW;
            }
            default: {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
            }
        }
    }
}
