package obvatia.x.util;

import obvatia.newprintingengine.ReportEngineNew;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Printing of reports
 */
public class ReportUtils {

	private ReportUtils() {
	}

	/**
	 * Renders the report as PDF and sends it to the browser as the download answering the current
	 * (non-ajax) request, named after the report
	 */
	public static void printReport(ReportEngineNew report) throws Exception {
		byte[] document = report.exportToPdf();
		String fileName = report.getReportName().replaceFirst("\\.rpt$", "") + ".pdf";

		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.responseReset();
		externalContext.setResponseContentType("application/pdf");
		externalContext.setResponseContentLength(document.length);
		externalContext.setResponseHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
		externalContext.getResponseOutputStream().write(document);
		facesContext.responseComplete();
	}
}
