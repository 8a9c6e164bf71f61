/*
 * Reuses RedeemCallback unchanged, so a payment check also reports its data as JSON text.
 */
package com.zeus.sdk.service;

import com.zeus.sdk.DataCallback;

class PayCheckCallback extends RedeemCallback {

    PayCheckCallback(DataCallback<String> callback) {
        super(callback);
    }
}
