// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api): the layout
// handed to the listeners (callers use no member of it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
