/*
 * Reads the filter list from a JSON file whose path comes from Config, parsing it with Gson into a
 * FilterSetConfig. The file is read again on every call, with no caching. An unreadable or empty
 * file gives an empty list.
 */
package com.meldalio.app.effects.model;

import android.util.Log;

import com.evdedex.tracker.bean.AGFilter;
import com.evdedex.tracker.common.Config;
import com.blankj.utilcode.utils.FileUtils;
import com.google.gson.Gson;
import com.meldalio.app.effects.bean.FilterSetConfig;

import java.io.File;
import java.util.List;

public class FilterConfigMgr {
    private static final String TAG = FilterConfigMgr.class.getSimpleName();

    public static List<AGFilter> getFilters() {
        String configName = Config.getFilterConfigPath();
        // Reads the whole file as UTF-8 text before any parsing.
        String configContent = FileUtils.readFile2String(new File(configName), "UTF-8");

        // Gson returns null for missing or empty content, which gives an empty list.
        FilterSetConfig filterSetConfig = new Gson().fromJson(configContent, FilterSetConfig.class);
        if (filterSetConfig == null) {
            filterSetConfig = new FilterSetConfig();
        }

        List<AGFilter> filters = filterSetConfig.getFilters();
        // Logs the parsed count at debug level, e.g. "size:0" when the file was missing.
        Log.d(TAG, "read filters from filters.json,size:" + filters.size());
        return filters;
    }
}
