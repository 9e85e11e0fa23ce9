package com.dallara.web.example;

import com.dallara.situate.Attribute;
import com.dallara.situate.Attributes;
import com.dallara.situate.NoJSONMappingException;
import com.dallara.web.model.AttributesResourceEntries;
import com.dallara.web.model.AttributesResourceEntry;
import com.dallara.web.utils.DirBuilder;
import com.dallara.web.utils.WebApiHelper;

import java.net.URI;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * The library's example: serves {@link Jobs} on localhost with Jersey, on the
 * port given as the first argument or the system property "port", else 8080.
 */
public class ExampleServer {

    /**
     * A JAX-RS resource that answers with the Situate filter that the
     * request's query parameters make, and the request's links.
     */
    @Path("jobs")
    public static class Jobs {

        /**
         * Returns text that is already JSON, so Jersey sends it unchanged.
         */
        @GET
        @Produces(MediaType.APPLICATION_JSON)
        public String list(@Context UriInfo uriInfo) throws NoJSONMappingException {
            Attributes attrs = new Attributes();
            // The filter is built from "/jobs" and every query parameter of the request.
            String filter = DirBuilder.create("/jobs", uriInfo.getQueryParameters()).build();
            attrs.setAttribute("filter", new Attribute(filter));

            AttributesResourceEntry entry = new AttributesResourceEntry();
            // An "item" link to the "filter" path under this request's path.
            entry.setLink(WebApiHelper.buildResourceLink(uriInfo, "filter", "item"));
            entry.setAttrs(attrs);

            AttributesResourceEntries entries = new AttributesResourceEntries();
            entries.setLink(WebApiHelper.buildSelfLink(uriInfo));
            entries.getAttributesResourceEntries().add(entry);
            // The body holds one entry plus a self link to this request.
            return entries.toJSON();
        }
    }

    public static void main(String[] args) {
        // The first argument wins, then the "port" system property, then 8080.
        String port = args.length > 0 ? args[0] : System.getProperty("port", "8080");
        URI base = URI.create("http://localhost:" + port + "/");
        // The server starts here. It is not kept, so nothing in this class stops it.
        JdkHttpServerFactory.createHttpServer(base, new ResourceConfig(Jobs.class));
        System.out.println("Serving " + base + "jobs");
    }
}
