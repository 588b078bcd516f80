// Stand-in for the SmartRefreshLayout 1.0.x SpinnerStyle enum: plain stand-in (the one constant this app names).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
