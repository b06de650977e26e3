package org.dorbenix.auditor.model;

import java.util.Date;
import java.util.List;

/**
 * The result of one check within an audit.
 */
public class AuditResult {
    private boolean reported;

    private Date timestampStart;

    private Date timestampEnd;

    private boolean auditFailure;

    private boolean errored;

    private List<String> descriptions;

    /**
     * Method isReported.
     * 
     * @return boolean
     */
    public boolean isReported() {
        return reported;
    }

    /**
     * Method setReported.
     * 
     * @param reported
     */
    public void setReported(boolean reported) {
        this.reported = reported;
    }

    /**
     * Method getTimestampStart.
     * 
     * @return Date
     */
    public Date getTimestampStart() {
        return timestampStart;
    }

    /**
     * Method setTimestampStart.
     * 
     * @param timestampStart
     */
    public void setTimestampStart(Date timestampStart) {
        this.timestampStart = timestampStart;
    }

    /**
     * Method getTimestampEnd.
     * 
     * @return Date
     */
    public Date getTimestampEnd() {
        return timestampEnd;
    }

    /**
     * Method setTimestampEnd.
     * 
     * @param timestampEnd
     */
    public void setTimestampEnd(Date timestampEnd) {
        this.timestampEnd = timestampEnd;
    }

    /**
     * Method isAuditFailure.
     * 
     * @return boolean
     */
    public boolean isAuditFailure() {
        return auditFailure;
    }

    /**
     * Method setAuditFailure.
     * 
     * @param auditFailure
     */
    public void setAuditFailure(boolean auditFailure) {
        this.auditFailure = auditFailure;
    }

    /**
     * Method isErrored.
     * 
     * @return boolean
     */
    public boolean isErrored() {
        return errored;
    }

    /**
     * Method setErrored.
     * 
     * @param errored
     */
    public void setErrored(boolean errored) {
        this.errored = errored;
    }

    /**
     * Method getDescriptions.
     * 
     * @return List
     */
    public List<String> getDescriptions() {
        return descriptions;
    }

    /**
     * Method setDescriptions.
     * 
     * @param descriptions
     */
    public void setDescriptions(List<String> descriptions) {
        this.descriptions = descriptions;
    }

}
