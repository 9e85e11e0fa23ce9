/*
 * Holds a group's name and writes it into a caller's JBuilder as a one-member JSON object nested
 * in other JSON.
 */
package com.dallara.wf.model;

import com.dallara.situate.JSONSupport;
import com.dallara.situate.JSONUtils;
import com.dallara.situate.NoJSONMappingException;

/**
 * A workflow group, known by its name.
 */
public class Group implements JSONSupport {

    private final String name;

    public Group() {
        this(null);
    }

    public Group(String name) {
        this.name = name;
    }

    @Override
    public JSONUtils.JBuilder encodeJSON(JSONUtils.JBuilder builder) throws NoJSONMappingException {
        builder.startObject();
        // A null name, from the no-argument constructor, writes as null.
        builder.append("name", name);
        builder.endObject();
        return builder;
    }
}
