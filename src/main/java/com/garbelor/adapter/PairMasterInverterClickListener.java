/*
 * Callback with one method, onMasterPairInverter, that receives a DeviceInverterList item.
 */
package com.garbelor.adapter;

import com.garbelor.api.DeviceInverterList;

public interface PairMasterInverterClickListener {
    void onMasterPairInverter(DeviceInverterList inverterList);
}
