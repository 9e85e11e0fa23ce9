/*
 * Checks the JSON of an entries list holding one filled entry and one empty entry, and that JAXB
 * marshals the list's link as nested XML elements.
 */
package com.dallara.web.model;

import com.dallara.situate.Attribute;
import com.dallara.situate.Attributes;

import java.io.StringWriter;
import java.net.URI;

import javax.xml.bind.JAXBContext;

import org.junit.Assert;
import org.junit.Test;

public class AttributesResourceEntriesTest {

    /**
     * Test of toJSON method, of class AttributesResourceEntries, with the
     * toJSON of its entries.
     */
    @Test
    public void testToJSON() throws Exception {
        System.out.println("toJSON");
        Attributes attrs = new Attributes();
        // Attributes keeps insertion order, so name must come before queue in the expected JSON.
        attrs.setAttribute("name", new Attribute("daily"));
        attrs.setAttribute("queue", new Attribute("master"));

        AttributesResourceEntry entry = new AttributesResourceEntry();
        Link item = new Link();
        item.setRel("item");
        item.setHref(URI.create("http://localhost/situate/jobs/daily"));
        entry.setLink(item);
        entry.setAttrs(attrs);

        AttributesResourceEntries entries = new AttributesResourceEntries();
        Link self = new Link();
        self.setRel("self");
        self.setHref(URI.create("http://localhost/situate/jobs"));
        entries.setLink(self);
        entries.getAttributesResourceEntries().add(entry);
        // An entry with neither link nor attributes is expected to write both as null.
        entries.getAttributesResourceEntries().add(new AttributesResourceEntry());

        // The attributes object matches compact JBuilder output: a space after the opening brace
        // and before each name, a comma between members, none before the closing brace; the link
        // objects lack those spaces, so every character counts.
        String expResult = "{ \"link\": {\"rel\": \"self\",\"href\": \"http://localhost/situate/jobs\"},"
                + "\"attributesResourceEntries\": ["
                + "{ \"link\": {\"rel\": \"item\",\"href\": \"http://localhost/situate/jobs/daily\"},"
                + "\"attributes\": { \"name\": \"daily\", \"queue\": \"master\"} },"
                + "{ \"link\": null,\"attributes\": null }] }";
        Assert.assertEquals(expResult, entries.toJSON());
    }

    /**
     * The list binds through JAXB: its fields and its getters are one property each.
     */
    @Test
    public void testJAXB() throws Exception {
        System.out.println("JAXB");
        AttributesResourceEntries entries = new AttributesResourceEntries();
        Link self = new Link();
        self.setRel("self");
        entries.setLink(self);
        StringWriter out = new StringWriter();
        JAXBContext.newInstance(AttributesResourceEntries.class).createMarshaller().marshal(entries, out);
        // The link element must hold only its rel child, since no href was set.
        Assert.assertTrue(out.toString().contains("<link><rel>self</rel></link>"));
    }
}
