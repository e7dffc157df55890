/*
 * Callback with one method, OnMasterIndex, that receives a single integer index.
 */
package com.garbelor.adapter;

public interface PairIndexListerner {
    public void OnMasterIndex(int index);
}
