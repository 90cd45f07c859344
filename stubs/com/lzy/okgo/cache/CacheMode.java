// Stand-in for OkGo's CacheMode: the app asks for FIRST_CACHE_THEN_REQUEST, whose cache hits it never reads, so requests always go out.
package com.lzy.okgo.cache;

public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
