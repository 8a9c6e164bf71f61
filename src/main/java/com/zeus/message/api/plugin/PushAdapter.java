/*
 * Abstract IPush base that adds nothing, so subclasses supply every method.
 */
package com.zeus.message.api.plugin;

public abstract class PushAdapter implements IPush {
}
