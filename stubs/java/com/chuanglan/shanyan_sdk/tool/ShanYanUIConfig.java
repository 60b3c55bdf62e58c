// Stand-in for the Shanyan one-key login SDK's ShanYanUIConfig (the SDK is not served): the login page's look.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
