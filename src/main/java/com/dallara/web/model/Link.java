/*
 * Holds a link as a relation name and a URI, and encodes the pair through the shared JSON builder.
 * encodeJSON always writes both keys, using null for a missing value. toString reuses that
 * encoding and falls back to a field listing if the builder throws.
 */
package com.dallara.web.model;

import com.dallara.situate.JSONSupport;
import com.dallara.situate.JSONUtils;
import com.dallara.situate.NoJSONMappingException;

import java.net.URI;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents an HTTP link.
 */
@XmlRootElement
public class Link implements JSONSupport {
    
    private String rel;
    private URI href;
    
    /**
     * Get the relationship.
     * @return the relationship, may be <code>null</code>.
     */
    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }



    /**
     * Get the URI.
     * @return the URI, may be <code>null</code>.
     */
    public URI getHref() {
        return href;
    }

    public void setHref(URI href) {
        this.href = href;
    }

    @Override
    public JSONUtils.JBuilder encodeJSON(JSONUtils.JBuilder builder) throws NoJSONMappingException {

        builder.startObject();

        builder.append("rel", getRel());
        // The href goes to the builder as a String. The (String) null cast picks the String
        // overload, so a missing href is written as null rather than dropped.
        if (getHref() != null) {
            builder.append("href", getHref().toString());
        } else {
            builder.append("href", (String) null);
        }

        builder.endObject();

        return builder;
    }

    @Override
    public String toString() {
        try {
            // If encoding throws, the catch renders Link{rel=..., href=...} instead, so toString
            // never passes the checked exception on to its caller.
            return encodeJSON(JSONUtils.create(2, null)).toString();
        } catch (NoJSONMappingException ex) {
            StringBuilder buf = new StringBuilder();
            buf.append("Link{");
            buf.append("rel=");
            buf.append(rel);
            buf.append(", ");
            buf.append("href=");
            buf.append(href);
            buf.append('}');
            return buf.toString();
        }
    }
}
