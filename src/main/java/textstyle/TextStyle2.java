/*
 * Mutable set of text styling fields, where -1 marks weight, spacing, alignment, shadow, maxLines
 * and resourceId as unset, while textSize and color start at 0.
 */
package textstyle;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

public final class TextStyle2 {

    public  String fontFamily ="",fontName="";

    public Set<String> fallbackFamilies = Collections.emptySet();

    public String locale = "";

    @Nullable
    public String variant = null;

    public boolean bold=false,italic=false, underline;

    public final int weight,resourceId;

    public int spacing,alignment,shadow,textSize;

    @ColorInt
    public int color;

    public int maxLines;

    public TextStyle2() {
        weight=spacing=alignment=shadow=maxLines=-1;
        resourceId=-1;
        underline=false;
    }


    // Adds offset when testFor equals ifEquals, otherwise gives -1; empty testFor or -1 value are returned as they are.
    public static int offsetIfEquals(int value, int offset, String testFor,
                                      @Nullable String ifEquals) {
        // For example value 5, offset 10, testFor "a": ifEquals "a" gives 15, ifEquals "b" or null
        // gives -1; a null testFor throws NullPointerException.
        if (testFor.isEmpty() || value==-1) return value;
        return testFor.equals(ifEquals) ? value+offset:-1;
    }
    
}
