/*
 * Checks the XML writer by building model trees, writing them to a StringWriter or a byte stream,
 * and comparing the text against expectations. The tests cover element order and indentation,
 * escaping and date format. They also cover the byte encoding of stream output, the optional file
 * comment, and which false, null or empty fields are left out. All tests share the ROOT prefix and
 * the date, write and shellOf helpers.
 */
package org.dorbenix.auditor.model.io.xpp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.dorbenix.auditor.model.AuditResult;
import org.dorbenix.auditor.model.AuditorResults;
import org.dorbenix.auditor.model.AuditorResultsShell;
import org.junit.Test;

public class AuditorResultsModelXpp3WriterTest {
    /**
     * The root start tag is left open so each test can append ">" when the shell has audits, or "
     * />" when it has none. ${apiVersion} is expected literally in the written text.
     */
    private static final String ROOT = "<auditorResultsShell xsi:schemaLocation=\"https://resources.dorbenix.org/IBAuditorResults/${apiVersion}"
            + " https://resources.dorbenix.org/xsd/IBAuditorResults-${apiVersion}\"\n"
            + "    xmlns=\"https://resources.dorbenix.org/IBAuditorResults/${apiVersion}\"\n"
            + "    xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";

    /**
     * Builds the Date in the default time zone, which is the one the writer formats in.
     */
    private static Date date(int second, int millis) {
        // Only seconds and milliseconds vary between calls. For example, date(7, 800) is written
        // with a time ending in 05:06:07.800.
        Calendar calendar = new GregorianCalendar(2026, Calendar.MARCH, 4, 5, 6, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar.getTime();
    }

    private static String write(AuditorResultsModelXpp3Writer writer, AuditorResultsShell shell)
            throws Exception {
        // The Writer overload is used, so the encoding only appears in the declaration and no
        // bytes are involved.
        StringWriter out = new StringWriter();
        writer.write(out, shell);
        return out.toString();
    }

    private static AuditorResultsShell shellOf(AuditorResults... audits) {
        AuditorResultsShell shell = new AuditorResultsShell();
        // The varargs become a fixed-size list in argument order, which is the order the audit
        // elements are expected in.
        shell.setAudits(Arrays.asList(audits));
        return shell;
    }

    @Test
    public void writesTheTreeAsIndentedXmlToAWriter() throws Exception {
        AuditResult result = new AuditResult();
        result.setReported(true);
        result.setTimestampStart(date(1, 2));
        result.setTimestampEnd(date(3, 40));
        result.setAuditFailure(true);
        result.setErrored(true);
        // These strings hold < and &, which the expected text shows escaped as &lt; and &amp;.
        result.setDescriptions(Arrays.asList("a < b", "c & d"));
        AuditorResults first = new AuditorResults();
        first.setName("First");
        first.setId("id-1");
        first.setTimestampStart(date(7, 800));
        // Zero milliseconds is still written with three digits, as 09.000. Likewise date(1, 2)
        // gives 01.002.
        first.setTimestampEnd(date(9, 0));
        first.setResults(Collections.singletonList(result));
        first.setConfidentialityStatement("Secret");
        first.setIntroduction("Intro");
        first.setDescriptionHeaders(Arrays.asList("Check", "Finding"));
        // Only name and id are set, so the second audit element holds just those two children.
        AuditorResults second = new AuditorResults();
        second.setName("Second");
        second.setId("id-2");

        // The expected text shows fields in declaration order and two spaces of indent per level.
        // Each list is a plural wrapper around singular children, for example descriptions around
        // description.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + ROOT + ">\n"
                + "  <audits>\n"
                + "    <audit>\n"
                + "      <name>First</name>\n"
                + "      <id>id-1</id>\n"
                + "      <timestampStart>2026-03-04T05:06:07.800</timestampStart>\n"
                + "      <timestampEnd>2026-03-04T05:06:09.000</timestampEnd>\n"
                + "      <results>\n"
                + "        <result>\n"
                + "          <reported>true</reported>\n"
                + "          <timestampStart>2026-03-04T05:06:01.002</timestampStart>\n"
                + "          <timestampEnd>2026-03-04T05:06:03.040</timestampEnd>\n"
                + "          <auditFailure>true</auditFailure>\n"
                + "          <errored>true</errored>\n"
                + "          <descriptions>\n"
                + "            <description>a &lt; b</description>\n"
                + "            <description>c &amp; d</description>\n"
                + "          </descriptions>\n"
                + "        </result>\n"
                + "      </results>\n"
                + "      <confidentialityStatement>Secret</confidentialityStatement>\n"
                + "      <introduction>Intro</introduction>\n"
                + "      <descriptionHeaders>\n"
                + "        <descriptionHeader>Check</descriptionHeader>\n"
                + "        <descriptionHeader>Finding</descriptionHeader>\n"
                + "      </descriptionHeaders>\n"
                + "    </audit>\n"
                + "    <audit>\n"
                + "      <name>Second</name>\n"
                + "      <id>id-2</id>\n"
                + "    </audit>\n"
                + "  </audits>\n"
                + "</auditorResultsShell>\n",
                write(new AuditorResultsModelXpp3Writer(), shellOf(first, second)));
    }

    @Test
    public void writesBytesInTheModelEncodingToAStream() throws Exception {
        AuditorResults audit = new AuditorResults();
        // This character is one byte in ISO-8859-1 and two bytes in UTF-8, which lets the byte
        // counts below reveal the encoding used.
        audit.setName("\u00e9");
        AuditorResultsShell shell = shellOf(audit);
        shell.setModelEncoding("ISO-8859-1");
        ByteArrayOutputStream latin1 = new ByteArrayOutputStream();
        new AuditorResultsModelXpp3Writer().write(latin1, shell);
        String text = latin1.toString("ISO-8859-1");
        assertTrue(text.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
        assertTrue(text.contains("<name>\u00e9</name>"));
        // Every character is a single byte in ISO-8859-1, so character count equals byte count.
        assertEquals(text.length(), latin1.size());

        ByteArrayOutputStream utf8 = new ByteArrayOutputStream();
        // A fresh shell keeps the default UTF-8 encoding, even though it wraps the same audit.
        new AuditorResultsModelXpp3Writer().write(utf8, shellOf(audit));
        text = utf8.toString("UTF-8");
        assertTrue(text.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
        assertTrue(text.contains("<name>\u00e9</name>"));
        // Everything but the one accented character is ASCII, so UTF-8 adds exactly one byte.
        assertEquals(text.length() + 1, utf8.size());
    }

    @Test
    public void fileCommentStandsBeforeTheRootUntilTurnedOff() throws Exception {
        AuditorResultsModelXpp3Writer writer = new AuditorResultsModelXpp3Writer();
        writer.setFileComment(" note ");
        // The comment follows the declaration's newline directly, with no newline before ROOT. The
        // shell's audits are null, so the root self-closes.
        assertTrue(write(writer, new AuditorResultsShell()).startsWith(
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- note -->" + ROOT + " />"));

        // The same writer is reused, which shows the comment setting lasts across writes until it
        // is set to null.
        writer.setFileComment(null);
        assertFalse(write(writer, new AuditorResultsShell()).contains("<!--"));
    }

    @Test
    public void leavesOutFalseNullAndEmptyFieldsButKeepsTheDefaultId() throws Exception {
        AuditorResults audit = new AuditorResults();
        // A fresh AuditResult has all flags false and every other field null, so it is written as
        // <result />.
        audit.setResults(Collections.singletonList(new AuditResult()));
        // An empty list is left out entirely rather than written as an empty wrapper element.
        audit.setDescriptionHeaders(Collections.<String>emptyList());
        AuditorResults noId = new AuditorResults();
        // With a null id the second audit has no children and becomes <audit />. The first audit
        // keeps the random UUID from its field initializer.
        noId.setId(null);

        assertTrue(write(new AuditorResultsModelXpp3Writer(), shellOf(audit, noId)).endsWith(ROOT + ">\n"
                + "  <audits>\n"
                + "    <audit>\n"
                + "      <id>" + audit.getId() + "</id>\n"
                + "      <results>\n"
                + "        <result />\n"
                + "      </results>\n"
                + "    </audit>\n"
                + "    <audit />\n"
                + "  </audits>\n"
                + "</auditorResultsShell>\n"));
        AuditorResultsShell empty = new AuditorResultsShell();
        // An empty audits list gives the same output as a null one: no <audits> element and a
        // self-closing root.
        empty.setAudits(Collections.<AuditorResults>emptyList());
        assertTrue(write(new AuditorResultsModelXpp3Writer(), empty).endsWith(
                ROOT + " />\n"));
    }
}
