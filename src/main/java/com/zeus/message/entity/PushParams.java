/*
 * A JSONObject with no extra members, so push settings are plain key-value pairs.
 */
package com.zeus.message.entity;

import com.alibaba.fastjson.JSONObject;

public class PushParams extends JSONObject {
}
