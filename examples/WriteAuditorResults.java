/*
 * Builds an in-memory tree of two audits and writes it as XML to standard output. The first audit
 * holds two checks, one flagged as reported and one flagged as an audit failure. The second audit
 * has no checks. A file comment is set on the writer before the single write call.
 */
import java.util.Arrays;
import java.util.Date;

import org.dorbenix.auditor.model.AuditResult;
import org.dorbenix.auditor.model.AuditorResults;
import org.dorbenix.auditor.model.AuditorResultsShell;
import org.dorbenix.auditor.model.io.xpp3.AuditorResultsModelXpp3Writer;

/**
 * Builds a shell with two audits and writes it as XML to standard output.
 */
public class WriteAuditorResults {
    public static void main(String[] args) throws Exception {
        AuditResult passed = new AuditResult();
        passed.setReported(true);
        passed.setDescriptions(Arrays.asList("Firewall", "Enabled"));
        AuditResult failed = new AuditResult();
        failed.setAuditFailure(true);
        failed.setDescriptions(Arrays.asList("Password policy", "Too short"));

        AuditorResults network = new AuditorResults();
        network.setName("Network");
        network.setTimestampStart(new Date());
        // Start and end are both taken at construction time, so the two timestamps differ by at
        // most a few milliseconds.
        network.setTimestampEnd(new Date());
        network.setDescriptionHeaders(Arrays.asList("Check", "Finding"));
        network.setResults(Arrays.asList(passed, failed));

        AuditorResults accounts = new AuditorResults();
        accounts.setName("Accounts");
        accounts.setTimestampStart(new Date());
        accounts.setTimestampEnd(new Date());
        // No results list is set, so results stays null; the writer tests show such a field is
        // left out of the XML.
        accounts.setDescriptionHeaders(Arrays.asList("Check", "Finding"));

        AuditorResultsShell shell = new AuditorResultsShell();
        shell.setAudits(Arrays.asList(network, accounts));

        AuditorResultsModelXpp3Writer writer = new AuditorResultsModelXpp3Writer();
        // The spaces are kept verbatim inside the comment delimiters, so the output reads <!--
        // Written by the example --> just before the root element.
        writer.setFileComment(" Written by the example ");
        // The shell keeps its default modelEncoding of UTF-8, so the bytes on standard output are
        // UTF-8.
        writer.write(System.out, shell);
        System.out.println();
    }
}
