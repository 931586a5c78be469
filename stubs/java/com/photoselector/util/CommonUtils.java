// Stand-in for PhotoSelector's CommonUtils (com.photoselector.util, not served): starting an
// activity with extras, and the blank-text check.
package com.photoselector.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CommonUtils {

    public static void launchActivity(Context context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** True for null and for text that is empty once trimmed. */
    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty();
    }
}
