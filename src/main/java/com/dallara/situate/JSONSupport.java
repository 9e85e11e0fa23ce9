package com.dallara.situate;

/**
 * An object that writes itself as JSON through a {@link JSONUtils.JBuilder},
 * so that it can be nested in the JSON of another object.
 */
public interface JSONSupport {

    /**
     * Writes one value where the builder stands and returns that same builder.
     */
    JSONUtils.JBuilder encodeJSON(JSONUtils.JBuilder builder) throws NoJSONMappingException;
}
