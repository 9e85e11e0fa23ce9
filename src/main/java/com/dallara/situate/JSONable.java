package com.dallara.situate;

/**
 * An object that writes itself as a JSON text.
 */
public interface JSONable {

    String toJSON() throws NoJSONMappingException;
}
