package com.dallara.situate;

/**
 * The value of an attribute.
 */
public interface Any {

    /**
     * Attributes writes this as the member's JSON string; null becomes JSON null.
     */
    String getString();
}
