// Stand-in for the old Umeng social SDK's UMServiceFactory (Umeng share is not served).
package com.umeng.socialize.controller;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService(descriptor);
    }
}
