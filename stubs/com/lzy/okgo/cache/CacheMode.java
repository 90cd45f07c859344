// Stand-in for OkGo's CacheMode: the app asks for FIRST_CACHE_THEN_REQUEST, whose cache hits it never reads, so requests always go out.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
