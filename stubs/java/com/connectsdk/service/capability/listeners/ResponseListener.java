// Stand-in for Connect SDK's ResponseListener (Connect SDK is not served): a device command's answer.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
