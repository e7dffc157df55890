/*
 * Callback with one method that receives the Inverter chosen for pairing.
 */
package com.garbelor.adapter;

import com.garbelor.api.Inverter;

public interface PairClickListener {
    void onPair(Inverter inverterDetail);
}
