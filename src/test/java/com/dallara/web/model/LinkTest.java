/*
 * Checks that Link.encodeJSON writes both keys in the order rel then href, with a null value for
 * each missing field. It covers four cases: both set, href null, rel null and both null. Each case
 * uses a fresh builder, so one output cannot run into the next.
 */
package com.dallara.web.model;

import com.dallara.situate.JSONUtils;

import java.net.URI;
import java.net.URL;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class LinkTest {

    public LinkTest() {
    }

    @BeforeClass
    public static void setUpClass() {
    }

    /**
     * Test of encodeJSON method, of class Link.
     */
    @Test
    public void testEncodeJSON() throws Exception {
        System.out.println("encodeJSON");

        // The expected text shows the builder's layout: "{ " opens the object, ", " separates
        // members and "}" closes with no space before it.
        String expLinkFull = "{ \"rel\": \"self\", \"href\": \"https://localhost/situate/test\"}";

        JSONUtils.JBuilder jb01 = JSONUtils.create();

        Link link = new Link();
        link.setRel("self");
        // The href comes from a URL converted to a URI, and the same URI is reused in the rel-null
        // case below.
        URI href = new URL("https://localhost/situate/test").toURI();
        link.setHref(href);

        String json = link.encodeJSON(jb01).toString();
        Assert.assertEquals(expLinkFull, json);

        // 2. variations
        String expLinkHrefNull = "{ \"rel\": \"self\", \"href\": null}";

        JSONUtils.JBuilder jb_a = JSONUtils.create();

        Link link_a = new Link();
        link_a.setRel("self");
        // A null href takes the (String) null branch of encodeJSON and appears as a literal null.
        link_a.setHref(null);

        String json_a = link_a.encodeJSON(jb_a).toString();
        Assert.assertEquals(expLinkHrefNull, json_a);

        String expLinkRelNull = "{ \"rel\": null, \"href\": \"https://localhost/situate/test\"}";

        JSONUtils.JBuilder jb_b = JSONUtils.create();

        Link link_b = new Link();
        link_b.setHref(href);

        String json_b = link_b.encodeJSON(jb_b).toString();
        Assert.assertEquals(expLinkRelNull, json_b);

        String expLinkAllNull = "{ \"rel\": null, \"href\": null}";

        JSONUtils.JBuilder jb_c = JSONUtils.create();

        // A Link with no setters called checks that both members are still written, each as null.
        Link link_c = new Link();

        String json_c = link_c.encodeJSON(jb_c).toString();
        Assert.assertEquals(expLinkAllNull, json_c);
    }
}
