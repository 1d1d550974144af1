/*
 * Stand-in for the evdedex face SDK's GPUImageFilter, a stage of its renderer. Nothing is drawn
 * here: a filter only keeps its kind and the values it is given, and prints them.
 */
package com.evdedex.filter.filter.base.gpuimage;

import java.util.LinkedHashMap;
import java.util.Map;

public class GPUImageFilter {

    private final String kind;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public GPUImageFilter(String kind) {
        this.kind = kind;
    }

    protected void setValue(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.isEmpty() ? kind : kind + values;
    }
}
