/*
 * Checks that WorkflowGroupResponse writes its group, ACL and link as nested compact JSON, as null
 * members when absent, as two-space pretty JSON from toString, and that its link survives a JAXB
 * round trip.
 */
package com.dallara.web.model;

import com.dallara.situate.Acl;
import com.dallara.situate.Attribute;
import com.dallara.situate.JSONUtils;
import com.dallara.wf.model.Group;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;

import javax.xml.bind.JAXBContext;

import org.junit.Assert;
import org.junit.Test;

public class WorkflowGroupResponseTest {

    /**
     * Test of encodeJSON method, of class WorkflowGroupResponse.
     */
    @Test
    public void testEncodeJSON() throws Exception {
        System.out.println("encodeJSON");
        Acl acl = new Acl();
        acl.setAttribute("operators", new Attribute("read,write"));
        Link link = new Link();
        link.setRel("self");
        link.setHref(URI.create("http://localhost/situate/groups/operators"));
        WorkflowGroupResponse response = new WorkflowGroupResponse(new Group("operators"), acl, link);

        // Nested objects share one builder: endObject leaves first false, so each member after a
        // nested object gets a comma, giving }, "acl"; Acl writes as Attributes do.
        String expResult = "{ \"group\": { \"name\": \"operators\"},"
                + " \"acl\": { \"operators\": \"read,write\"},"
                + " \"link\": { \"rel\": \"self\", \"href\": \"http://localhost/situate/groups/operators\"}}";
        Assert.assertEquals(expResult, response.encodeJSON(JSONUtils.create()).toString());

        response = new WorkflowGroupResponse(null, null, null);
        // Each absent part is expected as a bare null.
        expResult = "{ \"group\": null, \"acl\": null, \"link\": null}";
        Assert.assertEquals(expResult, response.encodeJSON(JSONUtils.create()).toString());
    }

    /**
     * Test of toString method, of class WorkflowGroupResponse: the JSON
     * indented by two spaces a level.
     */
    @Test
    public void testToString() {
        System.out.println("toString");
        WorkflowGroupResponse response = new WorkflowGroupResponse(new Group("operators"), null, null);
        // Traced with indent 2: each member starts a new line at depth times two spaces, and
        // endObject lowers depth before its newline, so the group's closing brace sits two spaces
        // in and the last one at column zero.
        String expResult = "{\n  \"group\": {\n    \"name\": \"operators\"\n  },\n  \"acl\": null,\n  \"link\": null\n}";
        Assert.assertEquals(expResult, response.toString());
    }

    /**
     * The response binds through JAXB, which makes it and its group with no arguments.
     */
    @Test
    public void testJAXB() throws Exception {
        System.out.println("JAXB");
        Link link = new Link();
        link.setRel("self");
        link.setHref(URI.create("http://localhost/situate/groups/operators"));
        JAXBContext context = JAXBContext.newInstance(WorkflowGroupResponse.class);
        StringWriter out = new StringWriter();
        context.createMarshaller().marshal(new WorkflowGroupResponse(new Group("operators"), new Acl(), link), out);
        // Only the href is compared after reading the marshalled XML back.
        WorkflowGroupResponse response = (WorkflowGroupResponse) context.createUnmarshaller()
                .unmarshal(new StringReader(out.toString()));
        Assert.assertEquals(link.getHref(), response.getLink().getHref());
    }
}
