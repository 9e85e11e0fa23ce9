/*
 * Tests WebApiHelper's link builders, its session check and its audit-query selection. UriInfo and
 * HttpSession are Mockito mocks, so no server is needed. The audit-query test walks through
 * disposition names, incomplete date pairs, reversed dates and a valid range. It asserts the
 * disposition number each one gives.
 */
package com.dallara.web.utils;

import com.dallara.situate.Any;
import com.dallara.situate.Attribute;
import com.dallara.situate.Attributes;
import com.dallara.situate.audit.AuditLogQuery;
import com.dallara.web.model.Link;

import java.net.URI;

import javax.servlet.http.HttpSession;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

public class WebApiHelperTest {

    public WebApiHelperTest() {
    }

    @BeforeClass
    public static void setUpClass() {
    }

    @AfterClass
    public static void tearDownClass() {
    }

    /**
     * Test of buildResourceLink method, of class WebApiHelper.
     */
    @Test
    public void testBuildResourceLink() {
        System.out.println("buildResourceLink");
        // A null UriInfo makes buildResourceLink return null before any builder is touched.
        UriInfo uriInfo = null;
        String path = "";
        String rel = "";
        Link expResult = null;
        Link result = WebApiHelper.buildResourceLink(uriInfo, path, rel);
        Assert.assertEquals(expResult, result);

        uriInfo = mockUriInfo("http://localhost/situate/groups");
        result = WebApiHelper.buildResourceLink(uriInfo, "admins", "item");
        Assert.assertEquals("item", result.getRel());
        // The path "admins" is appended as a new segment under the absolute path, giving
        // .../groups/admins.
        Assert.assertEquals(URI.create("http://localhost/situate/groups/admins"), result.getHref());

        // A null path leaves the absolute path unchanged.
        result = WebApiHelper.buildResourceLink(uriInfo, null, "item");
        Assert.assertEquals(URI.create("http://localhost/situate/groups"), result.getHref());
    }

    /**
     * Test of buildSelfLink method, of class WebApiHelper.
     */
    @Test
    public void testBuildSelfLink() {
        System.out.println("buildSelfLink");
        UriInfo uriInfo = mockUriInfo("http://localhost/situate/groups");
        Link result = WebApiHelper.buildSelfLink(uriInfo);
        Assert.assertEquals("self", result.getRel());
        Assert.assertEquals(URI.create("http://localhost/situate/groups"), result.getHref());
    }

    /**
     * Test of isSessionAuthenticated method, of class WebApiHelper.
     */
    @Test
    public void testIsSessionAuthenticated() {
        System.out.println("isSessionAuthenticated");
        HttpSession session = Mockito.mock(HttpSession.class);
        // Any non-null session id counts as authenticated; its value is not checked.
        Mockito.when(session.getId()).thenReturn("A1B2C3");
        Assert.assertTrue(WebApiHelper.isSessionAuthenticated(session));

        // A null session must throw rather than return false, so reaching Assert.fail means the
        // check failed.
        session = null;
        try {
            WebApiHelper.isSessionAuthenticated(session);
            Assert.fail("A null session must not be authenticated.");
        } catch (NotAuthorizedException ex) {
            // The exception carries a 401 response, which is what the caller receives.
            Assert.assertEquals(401, ex.getResponse().getStatus());
        }
    }

    private static UriInfo mockUriInfo(String absolutePath) {
        UriInfo uriInfo = Mockito.mock(UriInfo.class);
        // thenAnswer makes a new UriBuilder on each call. Because UriBuilder.path changes the
        // builder in place, a single shared builder would keep "admins" and spoil the later
        // null-path check.
        Mockito.when(uriInfo.getAbsolutePathBuilder()).thenAnswer(call -> UriBuilder.fromUri(absolutePath));
        return uriInfo;
    }

    @Test
    public void testBuildAuditLogQuery() {
        System.out.println("--- buildAuditLogQuery ---");
        AuditLogQuery result = null;
        // An empty disposition is treated like a missing one; with attrs null the date lookup
        // throws, the exception is swallowed, and the ALL query results, expected here as 0.
        String exp_disp = "";
        Attributes attrs = null;
        Any any = null;

        System.out.println("\t--- 1. Null disposition and null attributes");
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(0L, result.getDisposition());
        
        System.out.println("\t--- 2. Disposition is invalid");
        // An unknown disposition name still returns a query; the test expects disposition 0 for
        // it.
        exp_disp = "foobar";
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(0L, result.getDisposition());

        System.out.println("\t--- 3. A valid disposition");
        exp_disp = "yesterday";
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(1L, result.getDisposition());

        System.out.println("\t--- 4. A valid disposition but different case");
        // Mixed case must give the same value as "yesterday", so name lookup is expected to ignore
        // case.
        exp_disp = "YesterdaY";
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(1L, result.getDisposition());

        System.out.println("\t--- 5. Null disposition, invalid attributes");
        exp_disp = null;
        // Only start_date is set, so the end attribute is null, the date branch is skipped and the
        // ALL query results.
        any = new Attribute("2018-01-19T12:10:00Z");
        attrs = new Attributes();
        attrs.setAttribute("start_date", any);
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(0L, result.getDisposition());
        
        any = new Attribute("2018-01-19T12:05:00Z");
        attrs = new Attributes();
        attrs.setAttribute("end_date", any);
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(0L, result.getDisposition());

        // The start here (12:10) is after the end (12:05), so the ed > sd check fails and the
        // result is still ALL.
        attrs.setAttribute("start_date", (Any)new Attribute("2018-01-19T12:10:00Z"));
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(0L, result.getDisposition());
       
        System.out.println("\t--- 6. Use valid start and end dates - custom");
        exp_disp = null;
        // An end of 12:15 after a start of 12:10 passes the check, and the custom-range query is
        // built, expected here as 20.
        any = new Attribute("2018-01-19T12:15:00Z");
        attrs = new Attributes();
        attrs.setAttribute("start_date", (Any)new Attribute("2018-01-19T12:10:00Z"));
        attrs.setAttribute("end_date", any); 
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(20L, result.getDisposition());
    }
}
