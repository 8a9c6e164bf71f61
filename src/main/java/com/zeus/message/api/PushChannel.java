/*
 * Push services a channel can be; HUAWEI is the one constant.
 */
package com.zeus.message.api;

public enum PushChannel {
    HUAWEI
}
