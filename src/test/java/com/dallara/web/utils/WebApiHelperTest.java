package com.dallara.web.utils;

import com.dallara.situate.Any;
import com.dallara.situate.Attribute;
import com.dallara.situate.Attributes;
import com.dallara.situate.audit.AuditLogQuery;
import com.dallara.web.model.Link;

import javax.servlet.http.HttpSession;
import javax.ws.rs.core.UriInfo;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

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
    @Ignore
    public void testBuildResourceLink() {
        System.out.println("buildResourceLink");
        UriInfo uriInfo = null;
        String path = "";
        String rel = "";
        Link expResult = null;
        Link result = WebApiHelper.buildResourceLink(uriInfo, path, rel);
        Assert.assertEquals(expResult, result);
        // TODO review the generated test code and remove the default call to fail.
        Assert.fail("The test case is a prototype.");
    }

    /**
     * Test of buildSelfLink method, of class WebApiHelper.
     */
    @Ignore
    public void testBuildSelfLink() {
        System.out.println("buildSelfLink");
        UriInfo uriInfo = null;
        Link expResult = null;
        Link result = WebApiHelper.buildSelfLink(uriInfo);
        Assert.assertEquals(expResult, result);
        // TODO review the generated test code and remove the default call to fail.
        Assert.fail("The test case is a prototype.");
    }

    /**
     * Test of isSessionAuthenticated method, of class WebApiHelper.
     */
    @Ignore
    public void testIsSessionAuthenticated() {
        System.out.println("isSessionAuthenticated");
        HttpSession session = null;
        boolean expResult = false;
        boolean result = WebApiHelper.isSessionAuthenticated(session);
        Assert.assertEquals(expResult, result);
        // TODO review the generated test code and remove the default call to fail.
        Assert.fail("The test case is a prototype.");
    }

    @Test
    public void testBuildAuditLogQuery() {
        System.out.println("--- buildAuditLogQuery ---");
        AuditLogQuery result = null;
        String exp_disp = "";
        Attributes attrs = null;
        Any any = null;

        System.out.println("\t--- 1. Null disposition and null attributes");
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(0L, result.getDisposition());
        
        System.out.println("\t--- 2. Disposition is invalid");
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
        exp_disp = "YesterdaY";
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(1L, result.getDisposition());

        System.out.println("\t--- 5. Null disposition, invalid attributes");
        exp_disp = null;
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

        attrs.setAttribute("start_date", (Any)new Attribute("2018-01-19T12:10:00Z"));
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(0L, result.getDisposition());
       
        System.out.println("\t--- 6. Use valid start and end dates - custom");
        exp_disp = null;
        any = new Attribute("2018-01-19T12:15:00Z");
        attrs = new Attributes();
        attrs.setAttribute("start_date", (Any)new Attribute("2018-01-19T12:10:00Z"));
        attrs.setAttribute("end_date", any); 
        result = WebApiHelper.buildAuditLogQuery(exp_disp, attrs);
        Assert.assertNotNull(result);
        Assert.assertEquals(20L, result.getDisposition());
    }
}
