// Stand-in for MPAndroidChart's DataSet (not served by any registry): holds its entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    private final List<T> values;

    public DataSet(List<T> values, String label) {
        super(label);
        // No minimum or maximum is computed, unlike the library.
        this.values = values != null ? values : new ArrayList<>();
    }

    public List<T> getValues() {
        return values;
    }
}
