/*
 * Tests DirBuilder through its public entry points: a single filter, creation from a name alone,
 * creation from a query-parameter map, value transformations, repeated build calls and toString.
 * Expectations are exact strings where only one filter is present. Where two filters are present
 * only the length is compared.
 */
package com.dallara.web.utils;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class DirBuilderTest {

    public DirBuilderTest() {
    }

    @BeforeClass
    public static void setUpClass() {
    }

    /**
     * Test of appendFilter method, of class DirBuilder.
     */
    @Test
    public void testAppendFilter() {
        System.out.println("appendFilter");
        String name = "queue";
        String value = "bar";
        // With one filter there is no comma, only the name, a colon and key=value.
        String expResult = "foobar:queue=bar";
        String result = DirBuilder.create("foobar").appendFilter(name, value).build();
        Assert.assertEquals(expResult, result);
    }

    /**
     * Test of create method, of class DirBuilder.
     */
    @Test
    public void testCreate_String() {
        System.out.println("create");
        // With no filters, build still adds the colon after the name.
        String expResult = "foobar:";
        String result = DirBuilder.create("foobar").build();
        Assert.assertEquals(expResult, result);
    }

    /**
     * Test of create method, of class DirBuilder.
     */
    @Test
    public void testCreate_String_MultivaluedMap() {
        System.out.println("--- create");
        // The leading slash is kept as it is; the name is never parsed or trimmed.
        String classname = "/foobar";
        MultivaluedMap<String, String> queryParams = new MultivaluedHashMap<String, String>();
        DirBuilder result;
        String exp_awkward;
        int exp_length;

        System.out.println("  1. Single value in map");
        queryParams.add("queue", "master");
        String expResult = "/foobar:queue=master";
        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(expResult, result.build());

        System.out.println("  2. More than one value in map");
        // The map still holds queue=master from step 1, so this build contains two filters joined
        // by one comma.
        queryParams.add("name", "workflow_test_1");
        exp_awkward = "/foobar:queue=master,name=workflow_test_1";
        result = DirBuilder.create(classname, queryParams);
        exp_length = exp_awkward.length(); // filter order is not fixed, so only the length is checked
        Assert.assertEquals(exp_length, result.build().length());
    }

    /**
     * Test of create method, of class DirBuilder.
     */
    @Test
    public void testCreate_String_MultivaluedMap_specialTypes() {
        System.out.println("--- create");
        String classname = "/foobar";
        MultivaluedMap<String, String> queryParams = new MultivaluedHashMap<String, String>();
        DirBuilder result;
        String exp_awkward;

        System.out.println("  1. Parameter value should be transformed");

        // ------- 1 -------
        queryParams.add("state", "submitted");
        // A fresh map per step means only one filter is present, so an exact comparison is
        // possible.
        exp_awkward = "/foobar:state=0";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());

        // ------- 2 -------
        queryParams = new MultivaluedHashMap<String, String>();
        // An unrecognised containsChanges value falls to the default 0, the same as "false" in the
        // next step.
        queryParams.add("containsChanges", "badvalue");
        exp_awkward = "/foobar:containsChanges=0";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());

        // ------- 3 -------
        queryParams = new MultivaluedHashMap<String, String>();
        queryParams.add("containsChanges", "false");
        exp_awkward = "/foobar:containsChanges=0";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());
        
        // ------- 4 -------
        queryParams = new MultivaluedHashMap<String, String>();
        queryParams.add("containsChanges", "true");
        exp_awkward = "/foobar:containsChanges=1";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());

        // ------- 5 -------
        queryParams = new MultivaluedHashMap<String, String>();
        // An unknown type such as "foobar" gets the default 1, the same as "user" below.
        queryParams.add("type", "foobar");
        exp_awkward = "/foobar:type=1";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());

        // ------- 6 -------
        queryParams = new MultivaluedHashMap<String, String>();
        queryParams.add("type", "user");
        exp_awkward = "/foobar:type=1";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());

        // ------- 7 -------
        queryParams = new MultivaluedHashMap<String, String>();
        // builtin maps to a negative number, so the output carries the minus sign: type=-1.
        queryParams.add("type", "builtin");
        exp_awkward = "/foobar:type=-1";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());

        // ------- 8 -------
        queryParams = new MultivaluedHashMap<String, String>();
        queryParams.add("type", "system");
        exp_awkward = "/foobar:type=2";

        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(exp_awkward, result.build());
        
        /* ---
         * Transformations
         * 1. type=
         *    -1 is builtin
         *     2 is system
         *     1 is user and any other value
         * 2. containsChanges=
         *    false = 0
         *    true  = 1
         * 3. state=
         *    submitted = 0
         *    approved  = 1
         *    success   = 5
         *    running   = 3
         *    canceling = 7
         *    canceled  = 6
         *    failed    = 4
         * 
         * These shall _not_ be transformed
         * 1. name
         * 2. queue
         */
    }

    /**
     * Test of build method, of class DirBuilder.
     */
    @Test
    public void testBuild() {
        System.out.println("--- build");
        String classname = "/foobar";
        MultivaluedMap<String, String> queryParams = new MultivaluedHashMap<String, String>();
        DirBuilder result;
        
        System.out.println("  1. No query parameters");
        // An empty map adds no filters, so the result is only the name and the colon.
        String expResult = "/foobar:";
        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(expResult, result.build());
        
        System.out.println("  2. Calls to build should be idempotent");
        // A second build on the same instance must match, because build copies its fields rather
        // than consuming them.
        Assert.assertEquals(expResult, result.build());
        
        System.out.println("  3. Ad a single query param");
        // The map is reused but a new DirBuilder is created, since an existing builder does not
        // see later map changes.
        queryParams.add("state", "submitted");
        expResult = "/foobar:state=0";
        result = DirBuilder.create(classname, queryParams);
        Assert.assertEquals(expResult, result.build());
        
        System.out.println("  2. Again, calls to build should be idempotent");
        Assert.assertEquals(expResult, result.build());
    }

    /**
     * Test of toString method, of class DirBuilder.
     */
    @Test
    public void testToString() {
        System.out.println("toString");
        // toString delegates to build, so both calls below must return the same text.
        DirBuilder instance = DirBuilder.create("/foobar");
        String expResult = "/foobar:";
        String result = instance.toString();
        Assert.assertEquals(expResult, result);

        // TODO: Improve this bit to decouple from build's correctness.
        Assert.assertEquals(expResult, instance.build());
    }
}
