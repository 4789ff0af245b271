/*
 * Button that chooses its typeface from its view tag while it is being constructed. Each
 * constructor calls init after super, so a tag given in the XML attributes is already set. init
 * parses the tag as an int, maps the values 1 to 5 onto font files under fonts/ in the app assets,
 * and applies the loaded Typeface once.
 */
package com.sybebex.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        super(context);
        init(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context c) {
        Typeface tf;
        String assetFontRoute = "";
        try {
            // A null tag becomes the text "null", which fails to parse and lands in the catch; a
            // tag of 4 parses to 4 and selects the Md file.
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
        // The chosen path is resolved against this context's assets, and the resulting Typeface is
        // set on this button during construction.
        tf = Typeface.createFromAsset(c.getAssets(), assetFontRoute);
        setTypeface(tf);
    }
}
