/*
 * One callback class writes its argument into a MutableState, with caseIndex choosing the
 * argument's expected type and whether it is filtered first. Most cases cast, null-check and store
 * the argument. Case 3 accepts only short digit strings, case 4 caps text length, and case 5
 * stores a looked-up article rather than the argument. Every branch returns Unit, whether or not
 * the state changed.
 */
package elrelix;

import androidx.compose.runtime.MutableState;

import java.util.Map;

public final class StateSetterLambda implements BooleanCallback {
   /**
    * Values 0 to 17 select their own branch; any other value, including negative ones, takes the
    * Boolean default branch.
    */
   public final int caseIndex;
   public final MutableState state;

   public StateSetterLambda(MutableState state, int caseIndex) {
      this.caseIndex = caseIndex;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int caseIndex = this.caseIndex;
      Unit result = Unit.INSTANCE;
      switch(caseIndex) {
         case 0: {
            // A value of the wrong type throws ClassCastException here, before the null check; the
            // same holds in every case.
            ScanFilter filter = (ScanFilter)value;
            Intrinsics.checkNotNullParameter(filter, "it");
            this.state.setValue(filter);
            return result;
         }
         case 1: {
            AgreementType type = (AgreementType)value;
            Intrinsics.checkNotNullParameter(type, "type");
            this.state.setValue(type);
            return result;
         }
         // Case 2 behaves exactly like case 1.
         case 2: {
            AgreementType type = (AgreementType)value;
            Intrinsics.checkNotNullParameter(type, "type");
            this.state.setValue(type);
            return result;
         }
         case 3: {
            String code = (String)value;
            Intrinsics.checkNotNullParameter(code, "it");
            // accept at most six characters, all digits
            if (code.length() <= 6) {
               // Example: 123 is stored, 12a returns at a and leaves the state as it was, and
               // 1234567 is ignored by length; an empty string passes and is stored.
               // Character.isDigit also accepts non-ASCII decimal digits.
               for (int i = 0; i < code.length(); i++) {
                  if (!Character.isDigit(code.charAt(i))) {
                     return result;
                  }
               }
               this.state.setValue(code);
               return result;
            }

            return result;
         }
         case 4: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            // The cap is inclusive and counts UTF-16 units: 1000 units are stored, 1001 are
            // dropped without any signal.
            if (text.length() <= 1000) {
               this.state.setValue(text);
            }

            return result;
         }
         case 5: {
            String relatedId = (String)value;
            Intrinsics.checkNotNullParameter(relatedId, "relatedId");
            Object guides = GuideCatalog.guides;
            // The id is looked up in the guide map; an unknown id leaves the state unchanged
            // instead of clearing it.
            Article article = (Article)((Map)GuideCatalog.guides).get(relatedId);
            if (article != null) {
               this.state.setValue(article);
            }

            return result;
         }
         case 6: {
            Category category = (Category)value;
            Intrinsics.checkNotNullParameter(category, "it");
            int marker = LibraryScreenKt.initMarker;
            // Cases 6 through 15, except 10, store the argument unchanged after its null check.
            this.state.setValue(category);
            return result;
         }
         case 7: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = LibraryScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 8: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = LoginScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 9: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = LoginScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 10: {
            Boolean flag = (Boolean)value;
            // Unboxing throws NullPointerException for a null Boolean, which acts as the null
            // check in the Boolean cases.
            flag.booleanValue();
            this.state.setValue(flag);
            return result;
         }
         case 11: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 12: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 13: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 14: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 15: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(text);
            return result;
         }
         case 16: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(flag);
            return result;
         }
         case 17: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(flag);
            return result;
         }
         // Cases 10, 16 and 17 store a Boolean the same way as this default.
         default: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            int marker = RegisterScreenKt.initMarker;
            this.state.setValue(flag);
            return result;
         }
      }
   }
}
