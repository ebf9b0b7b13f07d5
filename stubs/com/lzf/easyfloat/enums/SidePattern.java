// Stands in for EasyFloat's side patterns (com.lzf.easyfloat.enums); EasyFloat is not served.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Dragged freely; on release the float moves to the nearer side, left or right. */
    RESULT_SIDE
}
