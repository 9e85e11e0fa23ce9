package com.dallara.situate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named attribute values, kept in the order they were set.
 */
public class Attributes implements JSONable, JSONSupport {

    /**
     * Insertion order fixes the order of JSON members. Setting a name again replaces its value but
     * keeps its first position.
     */
    private final Map<String, Any> attributes = new LinkedHashMap<>();

    /**
     * Get an attribute.
     * @return the attribute's value, <code>null</code> when it is not set.
     */
    public Any getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Any value) {
        attributes.put(name, value);
    }

    @Override
    public String toJSON() throws NoJSONMappingException {
        // The builder is compact, so the text has no line breaks.
        return encodeJSON(JSONUtils.create()).toString();
    }

    @Override
    public JSONUtils.JBuilder encodeJSON(JSONUtils.JBuilder builder) throws NoJSONMappingException {
        builder.startObject();
        for (Map.Entry<String, Any> entry : attributes.entrySet()) {
            builder.append(entry.getKey(), entry.getValue().getString());
        }
        builder.endObject();
        return builder;
    }
}
