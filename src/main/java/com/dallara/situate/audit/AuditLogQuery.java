package com.dallara.situate.audit;

import com.dallara.situate.Attributes;

import java.util.Date;

/**
 * A query of the audit log: the events of a disposition, or of a custom
 * range from a start to an end date, with the request's attributes.
 */
public class AuditLogQuery {

    /** All events. */
    public static final int ALL = 0;
    /** The events of yesterday. */
    public static final int YESTERDAY = 1;
    /** The events from the start to the end date. */
    public static final int CUSTOM = 20;

    /**
     * One of ALL (0), YESTERDAY (1) or CUSTOM (20).
     */
    private final int disposition;
    private final Date startDate;
    private final Date endDate;
    private final boolean descending;
    private final Attributes attributes;

    /**
     * @param disposition which events, see {@link #getDispositionByName(String)}.
     * @param startDate the range's start, may be <code>null</code>.
     * @param endDate the range's end, may be <code>null</code>.
     * @param descending true for the newest events first.
     * @param attributes the request's attributes, may be <code>null</code>.
     */
    public AuditLogQuery(int disposition, Date startDate, Date endDate, boolean descending,
            Attributes attributes) {
        // Dates are stored as given, not copied, so later changes to them show through this query.
        this.disposition = disposition;
        this.startDate = startDate;
        this.endDate = endDate;
        this.descending = descending;
        this.attributes = attributes;
    }

    public int getDisposition() {
        return disposition;
    }

    /**
     * Get the disposition that a name stands for, ignoring case.
     * @return the disposition, {@link #ALL} for a name that is not known.
     */
    public static int getDispositionByName(String name) {
        // equalsIgnoreCase is false for null, so null, empty and unknown names all give ALL. This
        // never returns CUSTOM.
        if ("yesterday".equalsIgnoreCase(name)) {
            return YESTERDAY;
        }
        return ALL;
    }
}
