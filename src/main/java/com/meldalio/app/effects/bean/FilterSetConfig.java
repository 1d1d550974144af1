/*
 * Gson target for the filter config file, holding the filter list read from it.
 */
package com.meldalio.app.effects.bean;

import com.evdedex.tracker.bean.AGFilter;

import java.util.ArrayList;
import java.util.List;

public class FilterSetConfig {
    List<AGFilter> filters = new ArrayList<>();

    public List<AGFilter> getFilters() {
        return filters;
    }
}
