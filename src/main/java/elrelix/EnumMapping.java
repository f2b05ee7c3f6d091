/*
 * Maps each WireFieldType constant's ordinal to a fixed case number from 1 to 18, so the case
 * numbers do not depend on the enum's declaration order. Each assignment is wrapped in its own
 * try, so a constant missing at run time raises NoSuchFieldError. That error is swallowed and
 * leaves the slot at 0 rather than failing class initialization.
 */
package elrelix;

public abstract class EnumMapping {
   /**
    * Sized to the number of constants at load time; any slot not assigned below stays 0, which
    * matches no case number.
    */
   public static final int[] $SwitchMap$elrelix$WireFieldType = new int[WireFieldType.values().length];

   static {
      try {
         // Example: if DOUBLE has ordinal 0, slot 0 becomes 1; enum ordinals are distinct, so no
         // assignment overwrites another.
         $SwitchMap$elrelix$WireFieldType[WireFieldType.DOUBLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.FLOAT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.INT64.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.UINT64.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.INT32.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.UINT32.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.FIXED64.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.SFIXED64.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.FIXED32.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.SFIXED32.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.BOOL.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.SINT32.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.SINT64.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.ENUM.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.BYTES.ordinal()] = 15;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.STRING.ordinal()] = 16;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$elrelix$WireFieldType[WireFieldType.GROUP.ordinal()] = 17;
      } catch (NoSuchFieldError e) {
      }
      try {
         // MESSAGE receives 18, the highest number; the eighteen assignments together cover 1
         // through 18 exactly once.
         $SwitchMap$elrelix$WireFieldType[WireFieldType.MESSAGE.ordinal()] = 18;
      } catch (NoSuchFieldError e) {
      }
   }
}
