/*
 * Editable text field that takes its font from the numeric tag it carries at construction, using
 * the same 1 to 5 table of asset font paths as CustomButton.
 */
package com.sybebex.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextView extends AppCompatEditText {
    public CustomEditTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs from every constructor after super, so any XML tag is readable. It sets the typeface
     * once, so changing the tag later does not change the font.
     */
    private void init(Context c) {
        Typeface tf;
        String assetFontRoute = "";
        try {
            // For example, tag 1 gives the BdCn file, while a tag such as abc makes
            // Integer.valueOf throw NumberFormatException and reaches the catch.
            int tag = Integer.valueOf(String.valueOf(getTag()));
            switch (tag) {
                case 1:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-BdCn.otf";
                    break;
                case 2:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-Cn.otf";
                    break;
                case 3:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-Lt.otf";
                    break;
                case 4:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-Md.otf";
                    break;
                case 5:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-Roman.otf";
                    break;
            }
        } catch (Exception ex) {
            // Missing or non-numeric tag falls back to the condensed font
            assetFontRoute = "fonts/HelveticaNeueLTStd-Cn.otf";
        }
        tf = Typeface.createFromAsset(c.getAssets(), assetFontRoute);
        setTypeface(tf);
    }
}
