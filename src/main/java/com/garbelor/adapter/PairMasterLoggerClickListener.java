/*
 * Callback whose one method receives the LoggerList row tapped in LoggerActivityAdapterList.
 */
package com.garbelor.adapter;

import com.garbelor.api.LoggerList;

public interface PairMasterLoggerClickListener {
    void onMasterPairLogger(LoggerList loggerList);
}
