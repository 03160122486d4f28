// Stand-in for the jwenfeng PullToRefresh library: callbacks of PullToRefreshLayout.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
