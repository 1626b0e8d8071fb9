// Stand-in for the ABSSolute report engine (outside code of the maker; not available). Renders a one-page PDF listing the report name and its parameters.
package obvatia.newprintingengine;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportEngineNew {

	private final String reportName;
	private final Map<String, String> parameters = new LinkedHashMap<>();

	public ReportEngineNew(String reportName) {
		this.reportName = reportName;
	}

	public void setParameter(String name, String value) {
		parameters.put(name, value);
	}

	public String getReportName() {
		return reportName;
	}

	/** The report as PDF: its name, then one line "name = value" per parameter, in the order they were set. */
	public byte[] exportToPdf() {
		StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td ").append(pdfString("Report " + reportName)).append(" Tj T*");
		parameters.forEach((name, value) -> text.append(' ').append(pdfString(name + " = " + value)).append(" Tj T*"));
		text.append(" ET");
		String[] objects = {
				"<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xrefStart = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
				.append(xrefStart).append("\n%%EOF\n");
		// one byte per char (characters outside Latin-1 become '?'), so the offsets above are byte offsets
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	private static String pdfString(String text) {
		return "(" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")";
	}
}
