// Stand-in for the SmartRefreshLayout 1.0.x footer factory interface: working replacement.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
