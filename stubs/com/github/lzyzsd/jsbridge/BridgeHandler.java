// Stand-in for jsbridge's BridgeHandler: handles one call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
