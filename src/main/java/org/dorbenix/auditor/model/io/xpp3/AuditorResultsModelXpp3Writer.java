/*
 * Serializes an AuditorResultsShell model tree to indented XML through the XmlPull MXSerializer.
 * Each public write method sets up a new serializer with two-space indentation and newline line
 * breaks, opens the document in the shell's model encoding, and hands off to
 * writeAuditorResultsShell. That method calls writeAuditorResults for each audit, which in turn
 * calls writeAuditResult for each result. The only state kept between calls is the optional file
 * comment, which must be set before write to appear. Absent values are left out rather than
 * written empty: null fields, false booleans and null or empty lists produce no element.
 */
package org.dorbenix.auditor.model.io.xpp3;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.codehaus.plexus.util.xml.pull.MXSerializer;
import org.codehaus.plexus.util.xml.pull.XmlSerializer;
import org.dorbenix.auditor.model.AuditResult;
import org.dorbenix.auditor.model.AuditorResults;
import org.dorbenix.auditor.model.AuditorResultsShell;

public class AuditorResultsModelXpp3Writer {
    /**
     * Passed as the namespace of every start and end tag, so elements are named with no namespace
     * URI of their own and carry no prefix.
     */
    private final static String NAMESPACE = null;

    /**
     * Null unless setFileComment was called; when set, every later write emits it as an XML
     * comment ahead of the root element.
     */
    private String fileComment;

    /**
     * Method setFileComment.
     * 
     * @param comment
     */
    public void setFileComment(String comment) {
        this.fileComment = comment;
    }

    /**
     * Method write.
     * 
     * @param writer
     * @param auditorResultsShell
     * @throws java.io.IOException
     */
    public void write(Writer writer, AuditorResultsShell auditorResultsShell)
            throws IOException {
        // A new serializer per call means separate writes share no output or indentation state.
        XmlSerializer serializer = new MXSerializer();
        serializer.setProperty(
                "http://xmlpull.org/v1/doc/properties.html#serializer-indentation",
                "  ");
        serializer
                .setProperty(
                        "http://xmlpull.org/v1/doc/properties.html#serializer-line-separator",
                        "\n");
        // With a Writer the character encoding is decided by the Writer itself; the model encoding
        // below only goes into the XML declaration, so the two can disagree.
        serializer.setOutput(writer);
        // The null standalone argument leaves the standalone attribute out of the XML declaration.
        serializer.startDocument(auditorResultsShell.getModelEncoding(), null);
        writeAuditorResultsShell(auditorResultsShell, "auditorResultsShell",serializer);
        serializer.endDocument();
    }

    /**
     * Method write.
     * 
     * @param stream
     * @param auditorResultsShell
     * @throws java.io.IOException
     */
    public void write(OutputStream stream, AuditorResultsShell auditorResultsShell)
            throws IOException {
        XmlSerializer serializer = new MXSerializer();
        serializer.setProperty(
                "http://xmlpull.org/v1/doc/properties.html#serializer-indentation",
                "  ");
        serializer
                .setProperty(
                        "http://xmlpull.org/v1/doc/properties.html#serializer-line-separator",
                        "\n");
        // Unlike the Writer overload, the stream is encoded with the model encoding, so the bytes
        // match the declared encoding.
        serializer.setOutput(stream, auditorResultsShell.getModelEncoding());
        serializer.startDocument(auditorResultsShell.getModelEncoding(), null);
        writeAuditorResultsShell(auditorResultsShell, "auditorResultsShell", serializer);
        serializer.endDocument();
    }

    /**
     * Method writeAuditResult.
     * 
     * @param auditResult
     * @param tagName
     * @param serializer
     * @throws java.io.IOException
     */
    private void writeAuditResult(AuditResult auditResult, String tagName,
            XmlSerializer serializer) throws IOException {
        // Booleans are emitted only when true, so a false flag such as reported leaves no element
        // and a reader must treat absence as false.
        serializer.startTag(NAMESPACE, tagName);

            if ( auditResult.isReported() ) {
                serializer.startTag(NAMESPACE, "reported").text(String.valueOf( auditResult.isReported() ) ).endTag(NAMESPACE, "reported");
            }
            if ( auditResult.getTimestampStart() != null ) {
                // A fresh SimpleDateFormat per value shares no formatter state between calls; the
                // pattern gives year-month-day, a literal T, then hours, minutes, seconds and
                // milliseconds in the default time zone, with no zone offset written.
                serializer.startTag(NAMESPACE, "timestampStart").text(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format( auditResult.getTimestampStart() ) ).endTag(NAMESPACE, "timestampStart");
            }
            if ( auditResult.getTimestampEnd() != null ) {
                serializer.startTag(NAMESPACE, "timestampEnd").text(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format( auditResult.getTimestampEnd() ) ).endTag(NAMESPACE, "timestampEnd");
            }
            if ( auditResult.isAuditFailure() ) {
                serializer.startTag(NAMESPACE, "auditFailure").text(String.valueOf( auditResult.isAuditFailure() ) ).endTag(NAMESPACE, "auditFailure");
            }
            if ( auditResult.isErrored() ) {
                serializer.startTag(NAMESPACE, "errored").text(String.valueOf( auditResult.isErrored() ) ).endTag(NAMESPACE, "errored");
            }
            // A null list and an empty list both produce no descriptions wrapper; each entry is
            // cast to String, so a non-String element throws ClassCastException.
            if ( auditResult.getDescriptions() != null && auditResult.getDescriptions().size() > 0 ) {
              serializer.startTag(NAMESPACE, "descriptions");
                for (Iterator iter = auditResult.getDescriptions().iterator(); iter.hasNext();) {
                    String description = (String) iter.next();
                    serializer.startTag(NAMESPACE, "description").text(description).endTag(NAMESPACE, "description");
                }
              serializer.endTag(NAMESPACE, "descriptions");
            }

        serializer.endTag(NAMESPACE, tagName);
    }

    /**
     * Method writeAuditorResults.
     * 
     * @param auditorResults
     * @param tagName
     * @param serializer
     * @throws java.io.IOException
     */
    private void writeAuditorResults(AuditorResults auditorResults, String tagName,
            XmlSerializer serializer) throws IOException {
        serializer.startTag(NAMESPACE, tagName);

            if ( auditorResults.getName() != null ) {
                serializer.startTag(NAMESPACE, "name").text(auditorResults.getName() ).endTag(NAMESPACE, "name");
            }
            // The id is written only when it is non-null and differs from a newly generated random
            // UUID string, which is created anew on every call.
            if ( auditorResults.getId() != null && !auditorResults.getId().equals(UUID.randomUUID().toString())) {
                serializer.startTag(NAMESPACE, "id").text(auditorResults.getId() ).endTag(NAMESPACE, "id");
            }
            if ( auditorResults.getTimestampStart() != null ) {
                serializer.startTag(NAMESPACE, "timestampStart").text(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format( auditorResults.getTimestampStart() ) ).endTag(NAMESPACE, "timestampStart");
            }
            if ( auditorResults.getTimestampEnd() != null ) {
                serializer.startTag(NAMESPACE, "timestampEnd").text(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format( auditorResults.getTimestampEnd() ) ).endTag(NAMESPACE, "timestampEnd");
            }
            // Each entry is cast to AuditResult and written as a result element under a single
            // results wrapper, which is skipped when the list is null or empty.
            if ( auditorResults.getResults() != null && auditorResults.getResults().size() > 0 ) {
              serializer.startTag(NAMESPACE, "results");
                for (Iterator iter = auditorResults.getResults().iterator(); iter.hasNext();) {
                    AuditResult auditResult = (AuditResult) iter.next();
                    writeAuditResult(auditResult, "result", serializer );
                }
              serializer.endTag(NAMESPACE, "results");
            }
            if ( auditorResults.getConfidentialityStatement() != null ) {
                serializer.startTag(NAMESPACE, "confidentialityStatement").text(auditorResults.getConfidentialityStatement() ).endTag(NAMESPACE, "confidentialityStatement");
            }
            if ( auditorResults.getIntroduction() != null ) {
                serializer.startTag(NAMESPACE, "introduction").text(auditorResults.getIntroduction() ).endTag(NAMESPACE, "introduction");
            }
            // Same pattern as descriptions: the wrapper appears only for a non-empty list and each
            // header must be a String.
            if ( auditorResults.getDescriptionHeaders() != null && auditorResults.getDescriptionHeaders().size() > 0 ) {
              serializer.startTag(NAMESPACE, "descriptionHeaders");
                for (Iterator iter = auditorResults.getDescriptionHeaders().iterator(); iter.hasNext();) {
                    String descriptionHeader = (String) iter.next();
                    serializer.startTag(NAMESPACE, "descriptionHeader").text(descriptionHeader).endTag(NAMESPACE, "descriptionHeader");
                }
              serializer.endTag(NAMESPACE, "descriptionHeaders");
            }

        // Closes the element opened with the caller's tag name, so every element opened in this
        // method is closed before control returns to the shell loop.
        serializer.endTag(NAMESPACE, tagName);
    }

    /**
     * Method writeAuditorResultsShell.
     * 
     * @param auditorResultsShell
     * @param tagName
     * @param serializer
     * @throws java.io.IOException
     */
    private void writeAuditorResultsShell(AuditorResultsShell auditorResultsShell, String tagName,
            XmlSerializer serializer) throws IOException {
        // The comment is written before the prefixes and root tag, so it sits outside the root
        // element.
        if (fileComment != null) {
            serializer.comment( fileComment );
        }

            // Prefix bindings apply to the next start tag, so both must be set before the root tag
            // is opened for their namespace declarations to land on the root.
            serializer.setPrefix("","https://resources.dorbenix.org/IBAuditorResults/${apiVersion}");
            serializer.setPrefix("xsi","http://www.w3.org/2001/XMLSchema-instance");
            serializer.startTag(NAMESPACE, tagName);
            // The attribute name carries the xsi prefix literally and relies on the binding made
            // above; the apiVersion placeholders are written as literal text because nothing here
            // substitutes them.
            serializer.attribute("", "xsi:schemaLocation", "https://resources.dorbenix.org/IBAuditorResults/${apiVersion} https://resources.dorbenix.org/xsd/IBAuditorResults-${apiVersion}");
            // Audits are written in iteration order as audit elements, and the audits wrapper is
            // left out when the list is null or empty.
            if ( auditorResultsShell.getAudits() != null && auditorResultsShell.getAudits().size() > 0 ) {
              serializer.startTag(NAMESPACE, "audits");
                for (Iterator iter = auditorResultsShell.getAudits().iterator(); iter.hasNext();) {
                    AuditorResults auditorResults = (AuditorResults) iter.next();
                    writeAuditorResults(auditorResults, "audit", serializer );
                }
              serializer.endTag(NAMESPACE, "audits");
            }

        // Closes the root element; endDocument in the public write methods then closes any tags
        // still open and flushes the output.
        serializer.endTag(NAMESPACE, tagName);
    }

}
