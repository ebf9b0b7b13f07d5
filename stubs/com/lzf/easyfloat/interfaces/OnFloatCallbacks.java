// Stands in for EasyFloat's float callbacks (com.lzf.easyfloat.interfaces); EasyFloat is not served.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatCallbacks {

    /** Whether the float was shown; when not, msg says why and view is null. */
    void createdResult(boolean isCreated, String msg, View view);

    void dismiss();
}
