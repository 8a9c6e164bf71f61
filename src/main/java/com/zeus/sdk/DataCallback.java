/*
 * Result callback: onSuccess with typed data, or onFailed with a code and message.
 */
package com.zeus.sdk;

public interface DataCallback<T> {

    void onSuccess(T data);

    void onFailed(int code, String msg);
}
