// Stands in for EasyFloat's view hook (com.lzf.easyfloat.interfaces); EasyFloat is not served.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    /** Called with the float's inflated layout before it is shown. */
    void invoke(View view);
}
