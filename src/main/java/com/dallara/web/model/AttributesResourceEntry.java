/*
 * Renders one resource, its link and its attributes, as a JSON object string by hand. The link is
 * written inline as rel and href members, in the same way the list container writes its own link.
 * The attributes are delegated to their own toJSON. Either field may be null and is then written
 * as JSON null.
 */
package com.dallara.web.model;

import com.dallara.situate.Attributes;
import com.dallara.situate.JSONUtils;
import com.dallara.situate.JSONable;
import com.dallara.situate.NoJSONMappingException;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AttributesResourceEntry implements JSONable {

    private Link link;

    private Attributes attributes;

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    /**
     * The accessor pair is named getAttrs/setAttrs although the field and the JSON key are both
     * "attributes".
     */
    public Attributes getAttrs() {
        return attributes;
    }

    public void setAttrs(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toJSON() throws NoJSONMappingException {
        StringBuilder buf = new StringBuilder();
        buf.append("{ ");

        // link
        buf.append("\"").append("link").append("\": ");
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
            // The null default keeps an absent href as null for quote, instead of turning it into
            // the string "null".
            buf.append(JSONUtils.quote(Objects.toString(link.getHref(), null)));

            buf.append("}");
        }

        buf.append(",");
        // attributes
        buf.append("\"").append("attributes").append("\": ");
        if (attributes == null) {
            buf.append("null");
        } else {
            // Any NoJSONMappingException from the attributes' own encoding reaches the caller of
            // toJSON unchanged.
            buf.append(attributes.toJSON());
        }

        buf.append(" }");

        return buf.toString();
    }
}
