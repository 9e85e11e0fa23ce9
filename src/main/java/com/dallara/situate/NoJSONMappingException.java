package com.dallara.situate;

/**
 * Thrown when an object can't be written as JSON.
 */
public class NoJSONMappingException extends Exception {

    private static final long serialVersionUID = 1L;
}
