// Stand-in for in-app messaging: the display interface a message is handed to.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(k5.h inAppMessage, W4.n_2 callbacks);
}
