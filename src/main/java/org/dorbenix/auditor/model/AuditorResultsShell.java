package org.dorbenix.auditor.model;

import java.util.List;

/**
 * The root of the tree: the audits of one report and the encoding it is written in.
 */
public class AuditorResultsShell {
    /**
     * The encoding named in the XML declaration and, when written to a stream, the one the bytes
     * are written in.
     */
    private String modelEncoding = "UTF-8";

    private List<AuditorResults> audits;

    /**
     * Method getModelEncoding.
     * 
     * @return String
     */
    public String getModelEncoding() {
        return modelEncoding;
    }

    /**
     * Method setModelEncoding.
     * 
     * @param modelEncoding
     */
    public void setModelEncoding(String modelEncoding) {
        this.modelEncoding = modelEncoding;
    }

    /**
     * Method getAudits.
     * 
     * @return List
     */
    public List<AuditorResults> getAudits() {
        return audits;
    }

    /**
     * Method setAudits.
     * 
     * @param audits
     */
    public void setAudits(List<AuditorResults> audits) {
        this.audits = audits;
    }

}
