// Stand-in for Connect SDK's ResponseListener (the library is not served): the answer to one call to the TV.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
