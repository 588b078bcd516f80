// Stand-in for the SmartRefreshLayout 1.0.x RefreshLayout interface: plain stand-in (only named as a type here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
