/*
 * Builds one shared AppTypography at class load from fifteen TextStyles, all in the platform's
 * default font family. Each style sets a font size, a weight, a letter spacing and a line height,
 * and leaves its other properties at the values passed as zero or null. Sizes range from 57sp down
 * to 11sp. The first four styles are bold and the next three semibold, and the remaining eight mix
 * medium and normal weights.
 */
package elrelix;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TypographyDefaults {
    public static final AppTypography typography;

    static {
        // The default system family is fetched once and shared by every style.
        SystemFontFamily systemFontFamily = FontFamily.Companion.getDefault();
        FontWeight.Companion companion = FontWeight.Companion;
        // In argument order, as size, weight, letter spacing and line height in sp, the styles
        // are: 57 bold -0.25 64; 45 bold 0 52; 36 bold 0 44; 32 bold 0 40; 28 semibold 0 36; 24
        // semibold 0 32; 22 semibold 0 28; 16 medium 0.15 24; 14 medium 0.1 20; 16 normal 0.5 24;
        // 14 normal 0.25 20; 12 normal 0.4 16; 14 medium 0.1 20; 12 medium 0.5 16; 11 medium 0.5
        // 16. Line height exceeds font size by 4 to 8sp, and the ninth and thirteenth styles are
        // identical.
        typography = new AppTypography(new TextStyle(0L, TextUnitKt.getSp(57), companion.getBold(), null, null, systemFontFamily, null, TextUnitKt.getSp(-0.25d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(64), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(45), companion.getBold(), null, null, systemFontFamily, null, TextUnitKt.getSp((double) 0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(52), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(36), companion.getBold(), null, null, systemFontFamily, null, TextUnitKt.getSp((double) 0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(44), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(32), companion.getBold(), null, null, systemFontFamily, null, TextUnitKt.getSp((double) 0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(40), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(28), companion.getSemiBold(), null, null, systemFontFamily, null, TextUnitKt.getSp((double) 0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(36), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(24), companion.getSemiBold(), null, null, systemFontFamily, null, TextUnitKt.getSp((double) 0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(22), companion.getSemiBold(), null, null, systemFontFamily, null, TextUnitKt.getSp((double) 0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(16), companion.getMedium(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.15d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(14), companion.getMedium(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.1d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(16), companion.getNormal(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.5d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(14), companion.getNormal(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.25d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(12), companion.getNormal(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.4d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(14), companion.getMedium(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.1d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(12), companion.getMedium(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.5d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16645977, null), new TextStyle(0L, TextUnitKt.getSp(11), companion.getMedium(), null, null, systemFontFamily, null, TextUnitKt.getSp(0.5d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16645977, null));
    }
}
