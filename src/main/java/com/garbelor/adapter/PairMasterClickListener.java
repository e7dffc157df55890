/*
 * Callback with one method, onMasterPair, that receives an InverterList item.
 */
package com.garbelor.adapter;

import com.garbelor.api.InverterList;

public interface PairMasterClickListener {
    void onMasterPair(InverterList inverterList);
}
