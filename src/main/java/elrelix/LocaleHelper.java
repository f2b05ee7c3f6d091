/*
 * Static wrappers that parse comma-separated language tags into a LocaleList and apply it to a
 * TextView.
 */
package elrelix;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleHelper {
    public static LocaleList parseLocaleList(String tags) {
        return LocaleList.forLanguageTags(tags);
    }

    public static void applyTextLocales(TextView tv, LocaleList locales) {
        tv.setTextLocales(locales);
    }

}
