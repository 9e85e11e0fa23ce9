/*
 * Renders a list of resource entries plus an optional link as a JSON object string, built by hand
 * with a StringBuilder. toJSON writes the link inline as rel and href members, then calls each
 * entry's own toJSON and joins the results inside an array. A null link or a null list is written
 * as JSON null instead of being left out. Any NoJSONMappingException raised by an entry passes
 * straight out to the caller.
 */
package com.dallara.web.model;

import com.dallara.situate.JSONUtils;
import com.dallara.situate.JSONable;
import com.dallara.situate.NoJSONMappingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The list of resources with their attributes.
 */
@XmlRootElement
public class AttributesResourceEntries implements JSONable {
    private Link link;

    /**
     * Starts as an empty list, so a fresh instance serializes its entries as [] instead of null;
     * only setAttributesResourceEntries(null) brings about the null branch in toJSON.
     */
    private List<AttributesResourceEntry> attributesResourceEntries = new ArrayList<>();

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    @XmlElement
    public List<AttributesResourceEntry> getAttributesResourceEntries() {
        return attributesResourceEntries;
    }

    public void setAttributesResourceEntries(List<AttributesResourceEntry> attributesResourceEntries) {
        this.attributesResourceEntries = attributesResourceEntries;
    }

    @Override
    public String toJSON() throws NoJSONMappingException {

        StringBuilder buf = new StringBuilder();

        buf.append("{ ");

        // link
        buf.append("\"").append("link").append("\": ");
        // A missing link still produces the "link" key, with the value null, so the object always
        // has both keys.
        if (link == null) {
            buf.append("null");
        } else {
            buf.append("{");

            // rel
            buf.append("\"").append("rel").append("\": ");
            buf.append(JSONUtils.quote(link.getRel()));

            buf.append(",");
            // href
            buf.append("\"").append("href").append("\": ");
            // Objects.toString with a null default passes a missing href on to JSONUtils.quote as
            // null, not as the four-character text "null".
            buf.append(JSONUtils.quote(Objects.toString(link.getHref(), null)));

            buf.append("}");
        }

        buf.append(",");
        // attributesResourceEntries
        buf.append("\"").append("attributesResourceEntries").append("\": ");
        if (attributesResourceEntries == null) {
            buf.append("null");
        } else {
            buf.append("[");
            // The first flag puts a comma only between entries: no entries give [], and two
            // entries give [e1,e2] with no leading or trailing comma.
            boolean first = true;
            for (AttributesResourceEntry entry : attributesResourceEntries) {
                if (first) {
                    buf.append(entry.toJSON());
                    first = false;
                } else {
                    buf.append(",").append(entry.toJSON());
                }
            }
            buf.append("]");
        }

        // The output opens with "{ " and closes with " }", so the padding matches on both sides.
        buf.append(" }");

        return buf.toString();
    }
}
