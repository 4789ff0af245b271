/*
 * Text view that maps its integer tag to one of nine bundled font files when it is built. Tags 1
 * to 5 match the table in CustomButton, 6 to 8 add the LtCn, MdCn and HvCn files, and 9 selects a
 * separate bree_regular file.
 */
package com.sybebex.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called by each constructor after super, so a tag from the XML attributes is readable. The
     * chosen path is then loaded from the app assets and applied once.
     */
    private void init(Context c) {
        Typeface tf;
        String assetFontRoute = "";
        try {
            // A tag of 8 parses to 8 and selects HvCn, while an absent tag becomes the text "null"
            // and falls to the catch.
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
                case 6:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-LtCn.otf";
                    break;
                case 7:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-MdCn.otf";
                    break;
                case 8:
                    assetFontRoute = "fonts/HelveticaNeueLTStd-HvCn.otf";
                    break;
                case 9:
                    // The only entry outside the HelveticaNeueLTStd files, and it is reachable
                    // only through tag 9.
                    assetFontRoute = "fonts/bree_regular.otf";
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
