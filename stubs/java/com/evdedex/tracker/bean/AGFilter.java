/*
 * Stand-in for the evdedex face SDK's AGFilter: a colour filter by name, as read from the filter
 * list with Gson.
 */
package com.evdedex.tracker.bean;

public class AGFilter {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AGFilter{" + name + "}";
    }
}
