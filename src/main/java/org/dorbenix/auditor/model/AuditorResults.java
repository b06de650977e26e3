package org.dorbenix.auditor.model;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * One audit: its name and id, when it ran, its results and the texts that go with them.
 */
public class AuditorResults {
    private String name;

    /**
     * Each new audit starts with a random UUID string as its id.
     */
    private String id = UUID.randomUUID().toString();

    private Date timestampStart;

    private Date timestampEnd;

    private List<AuditResult> results;

    private String confidentialityStatement;

    private String introduction;

    private List<String> descriptionHeaders;

    /**
     * Method getName.
     * 
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Method setName.
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Method getId.
     * 
     * @return String
     */
    public String getId() {
        return id;
    }

    /**
     * Method setId.
     * 
     * @param id
     */
    public void setId(String id) {
        this.id = id;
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
     * Method getResults.
     * 
     * @return List
     */
    public List<AuditResult> getResults() {
        return results;
    }

    /**
     * Method setResults.
     * 
     * @param results
     */
    public void setResults(List<AuditResult> results) {
        this.results = results;
    }

    /**
     * Method getConfidentialityStatement.
     * 
     * @return String
     */
    public String getConfidentialityStatement() {
        return confidentialityStatement;
    }

    /**
     * Method setConfidentialityStatement.
     * 
     * @param confidentialityStatement
     */
    public void setConfidentialityStatement(String confidentialityStatement) {
        this.confidentialityStatement = confidentialityStatement;
    }

    /**
     * Method getIntroduction.
     * 
     * @return String
     */
    public String getIntroduction() {
        return introduction;
    }

    /**
     * Method setIntroduction.
     * 
     * @param introduction
     */
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Method getDescriptionHeaders.
     * 
     * @return List
     */
    public List<String> getDescriptionHeaders() {
        return descriptionHeaders;
    }

    /**
     * Method setDescriptionHeaders.
     * 
     * @param descriptionHeaders
     */
    public void setDescriptionHeaders(List<String> descriptionHeaders) {
        this.descriptionHeaders = descriptionHeaders;
    }

}
