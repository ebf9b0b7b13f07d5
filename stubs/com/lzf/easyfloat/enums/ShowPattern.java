// Stands in for EasyFloat's show patterns (com.lzf.easyfloat.enums); EasyFloat is not served.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Shown over every screen, the app's and the others', until dismissed. */
    ALL_TIME
}
