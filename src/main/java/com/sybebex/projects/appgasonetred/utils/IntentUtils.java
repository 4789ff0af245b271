package com.sybebex.projects.appgasonetred.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * An intent that calls the number straight away; it needs the CALL_PHONE permission.
     */
    public static Intent callPhone(String phone) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    }
}
