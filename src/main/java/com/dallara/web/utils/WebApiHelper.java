package com.dallara.web.utils;

import com.dallara.situate.Any;
import com.dallara.situate.Attributes;
import com.dallara.situate.JSONUtils;
import com.dallara.situate.audit.AuditLogQuery;
import com.dallara.web.model.Link;

import java.util.Date;

import javax.servlet.http.HttpSession;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

public class WebApiHelper {

    /**
     * Returns null when uriInfo is null; otherwise the request's absolute path, with path appended
     * when given, becomes the href.
     */
    public static Link buildResourceLink(UriInfo uriInfo, String path, String rel) {

        // building link
        Link link = new Link();
        if (uriInfo == null) {
            return null;
        }
        UriBuilder uriBuilder = uriInfo.getAbsolutePathBuilder();
        if (path != null) {
            uriBuilder.path(path);
        }
        link.setRel(rel);
        link.setHref(uriBuilder.build());

        return link;
    }

    /**
     * uriInfo must not be null; the href is the request's own absolute path.
     */
    public static Link buildSelfLink(UriInfo uriInfo) {

        // building link
        Link link = new Link();

        UriBuilder uriBuilder = uriInfo.getAbsolutePathBuilder();
        link.setRel("self");
        link.setHref(uriBuilder.build());

        return link;
    }

    /**
     * Helper method to check if a user is logged-in or not.
     *
     * @param session HTTP session.
     * @return true if the user is logged-in.
     * @throws NotAuthorizedException If the user is not logged-in.
     */
    public static boolean isSessionAuthenticated(HttpSession session)
            throws NotAuthorizedException {

        // Never returns false: it returns true or throws. A non-null session with a non-null id is
        // all that is checked.
        boolean authenticated = false;

        if ((session != null) && (session.getId() != null)) {
            authenticated = true;
        } else {
            throw new NotAuthorizedException("HTTP 401 Unauthorized");
        }

        return authenticated;
    }

    /**
     * Disposition wins over dates. Otherwise both start_date and end_date must parse and end must
     * be strictly later for a CUSTOM query; equal dates, a parse failure or a null attrs all fall
     * through to ALL.
     */
    public static AuditLogQuery buildAuditLogQuery(String disposition, Attributes attrs) {
        Date sd = null, ed = null;

        // If disposition is specified use that and ignore any start/end dates.
        if (disposition != null && disposition.length() > 0) {
            return new AuditLogQuery(AuditLogQuery.getDispositionByName(disposition), sd, ed, true, attrs);
        }

        // ---------------------------------------------------------------------
        // If disposition is not specified, use start and end dates from query
        // parameters.
        // ---------------------------------------------------------------------
        try {
            Any sa = attrs.getAttribute("start_date");
            Any ea = attrs.getAttribute("end_date");
            if (sa != null && ea != null) {
                sd = JSONUtils.parse(sa.getString());
                ed = JSONUtils.parse(ea.getString());
                if (ed.getTime() > sd.getTime()) {
                    return new AuditLogQuery(AuditLogQuery.CUSTOM, sd, ed, true, attrs);
                }
            }
        } catch (Exception ex) {
            // No-op.
        }

        // ---------------------------------------------------------------------
        // Without a disposition or a valid start and end date, query all
        // events.
        // ---------------------------------------------------------------------
        return new AuditLogQuery(AuditLogQuery.ALL, null, null, true, attrs);
    }
}
