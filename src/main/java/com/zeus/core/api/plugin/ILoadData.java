/*
 * Single hook through which a module loads its data when asked.
 */
package com.zeus.core.api.plugin;

public interface ILoadData {

    void loadData();
}
