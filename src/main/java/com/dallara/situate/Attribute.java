package com.dallara.situate;

/**
 * An attribute value made from a string.
 */
public class Attribute implements Any {

    private final String value;

    /**
     * The string is kept as given, null included.
     */
    public Attribute(String value) {
        this.value = value;
    }

    @Override
    public String getString() {
        return value;
    }
}
