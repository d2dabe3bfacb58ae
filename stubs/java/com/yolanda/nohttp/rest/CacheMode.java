// Stand-in for the NoHttp library: cache modes (this stand-in keeps no cache, so every mode asks the network).
package com.yolanda.nohttp.rest;

public enum CacheMode {
    DEFAULT, ONLY_REQUEST_NETWORK, ONLY_READ_CACHE, NONE_CACHE_REQUEST_NETWORK
}
