/*
 * Turns request query parameters into one filter string of the form name:key=value,key=value.
 * Filters are added one at a time into a shared buffer, and build joins the name and that buffer.
 * A few keys (state, containsChanges, type) have their text values mapped to integers before they
 * are appended. Any other key passes its value through unchanged.
 */
package com.dallara.web.utils;

import java.util.Set;

import javax.ws.rs.core.MultivaluedMap;

/**
 * This utility class is used to convert JAX-RS query parameters to the
 * Situate API tag value filter format, which is the directory name followed
 * by ":" and a comma separated list of its entry filter values.
 *
 */
public class DirBuilder {

    /**
     * Filters collected so far, already comma-separated; it stays empty until the first accepted
     * filter.
     */
    private final StringBuilder attrs;
    private final StringBuilder classname;

    private DirBuilder(String classname) {
        this.classname = new StringBuilder(classname);
        this.attrs = new StringBuilder();
    }

    public DirBuilder appendFilter(String key, String value) {
        // An empty or null key, or a null value, is skipped silently and the builder is returned
        // for chaining.
        if (key != null && key.length() > 0) {
            if (value != null) {
                Object val = transformParameterValue(key, value);
                if (val == null) {
                    return this;
                }
                // A comma goes in only when something is already present, so a=1 followed by b=2
                // gives a=1,b=2.
                if (attrs.length() > 0) {
                    attrs.append(",");
                }
                attrs.append(key).append("=").append(val);
            }
        }

        return this;
    }

    public static DirBuilder create(String classname) {
        return new DirBuilder(classname);
    }

    public static DirBuilder create(String classname, MultivaluedMap<String, String> queryParams) {

        DirBuilder builder = DirBuilder.create(classname);

        // Only the first value of each parameter is used, and the filter order follows the map's
        // key iteration order.
        Set<String> keys = queryParams.keySet();
        for (String filterName : keys) {
            if (queryParams.getFirst(filterName) != null) {
                String filterValue = queryParams.getFirst(filterName);
                builder.appendFilter(filterName, filterValue);
            }
        }

        return builder;
    }


    /**
     * The name and the filters are copied into a new buffer, so build leaves both fields as they
     * were and can be called any number of times.
     */
    public String build() {
        StringBuilder builder = new StringBuilder(classname);
        builder.append(":");
        builder.append(attrs);
        return builder.toString();
    }

    @Override
    public String toString() {
        return build();
    }

    private Object transformParameterValue(String name, String value) {
        // An unrecognised or missing state value stays -1; for example "submitted" gives 0 and
        // "paused" gives -1.
        if (name.equals("state")) {
            int state = -1;
            if (value != null) {
                if (value.equals("submitted")) {
                    state = 0;
                } else if (value.equals("approved")) {
                    state = 1;
                } else if (value.equals("success")) {
                    state = 5;
                } else if (value.equals("running")) {
                    state = 3;
                } else if (value.equals("canceling")) {
                    state = 7;
                } else if (value.equals("canceled")) {
                    state = 6;
                } else if (value.equals("failed")) {
                    state = 4;
                }
            }
            return state;
        } else if (name.equals("containsChanges")) {
            // Any value other than exactly "true" maps to 0, so "badvalue" and "false" both give
            // 0.
            int containsChanges = 0;
            if (value.equals("true")) {
                containsChanges = 1;
            }
            return containsChanges;
        } else if (name.equals("type")) {
            // Unknown type values default to 1: "builtin" gives -1, "system" gives 2, and "user"
            // or anything else gives 1.
            int type = 1;
            if (value.equals("builtin")) {
                type= -1;
            } else if (value.equals("system")) {
                type = 2;
            }
            return type;
        }

        // Keys other than these three keep their raw string value.
        return value;
    }
}
