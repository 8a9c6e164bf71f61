/*
 * Toasts the saved user id, read when the task is built rather than when it runs.
 */
package com.zeus.sdk.service;

import com.zeus.core.module.user.UserManager;
import com.zeus.sdk.AresSDK;

class TestUserIdTask extends TestAreaTask {

    TestUserIdTask() {
        super(UserManager.getUserId(AresSDK.getInstance().getApplicationContext()));
    }
}
