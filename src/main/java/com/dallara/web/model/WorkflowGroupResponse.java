/*
 * Wraps a workflow group, its access-control list and a link into one response object that encodes
 * as JSON. encodeJSON writes the three members in a fixed order: group, acl, link. Each nested
 * object encodes itself through the builder, and a missing one becomes null. toString encodes with
 * the builder, or on failure prints the exception to standard output and lists the fields.
 */
package com.dallara.web.model;

import com.dallara.situate.Acl;
import com.dallara.situate.JSONSupport;
import com.dallara.situate.JSONUtils;
import com.dallara.situate.NoJSONMappingException;
import com.dallara.wf.model.Group;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class WorkflowGroupResponse implements JSONSupport {

    private Group group;
    private Acl acl;

    private Link link;

    public WorkflowGroupResponse() {
    }

    public WorkflowGroupResponse(Group group, Acl acl, Link link) {
        this.group = group;
        this.acl = acl;
        this.link = link;
    }

    public Group getGroup() {
        return group;
    }
    
    public void setGroup(Group group) {
        this.group = group;
    }

    public Acl getAcl() {
        return acl;
    }
    
    public void setAcl(Acl acl) {
        this.acl = acl;
    }

    public Link getLink() {
        return link;
    }
    
    public void setLink(Link link) {
        this.link = link;
    }

    @Override
    public JSONUtils.JBuilder encodeJSON(JSONUtils.JBuilder builder) throws NoJSONMappingException {
        builder.startObject();

        // A null member is passed as (String) null so the builder's String overload writes an
        // explicit null; the object overloads are used only with non-null values.
        if (group != null) {
            builder.append("group", getGroup());
        } else {
            builder.append("group", (String)null);
        }
        
        if (acl != null) {
            builder.append("acl", getAcl());
        } else {
            builder.append("acl", (String)null);
        }
        
        // The nested Link adds its own rel/href object through its encodeJSON.
        if (link != null) {
            builder.append("link", getLink());
        } else {
            builder.append("link", (String)null);
        }

        builder.endObject();
        return builder;
    }

    @Override
    public String toString() {
        String ret;
        try {
            ret = encodeJSON(JSONUtils.create(2, null)).toString();
        } catch (NoJSONMappingException ex) {
             // On failure the exception is printed to standard output before the fallback text is
             // built, so the error stays visible even though toString returns normally.
             System.out.println(ex);
            StringBuilder buf = new StringBuilder();
            buf.append("WorkflowGroupResponse{");
            buf.append("group=");
            buf.append(group);
            buf.append(", ");
            buf.append("acl=");
            buf.append(acl);
            buf.append(", ");
            buf.append("link=");
            buf.append(link);
            buf.append('}');
            ret = buf.toString();
        }
        return ret;
    }
}
