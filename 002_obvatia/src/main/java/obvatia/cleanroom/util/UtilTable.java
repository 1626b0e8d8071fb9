/*
 * Supplies application-wide grid settings to views by name: filter delay and match mode, row
 * counts, paginator layout and a translated record-count footer.
 */
package obvatia.cleanroom.util;

import obvatia.cleanroom.model.ServletInitParams;
import obvatia.util.ExceptionHandler;
import obvatia.x.util.UtilResources;

import java.io.Serializable;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Named;

@Named
@ApplicationScoped
public class UtilTable implements Serializable {

    public long getFilterDelay() {
        return 1000;
    }

    public String getFilterMatchMode() {
        return "contains";
    }

    public int getGridRowsCust() {
        return 12;
    }

    /**
     * Uses the first entry of the configured rows-per-page list, so "15,30,50" gives 15 and "20"
     * gives 20, while an empty setting keeps the default of 10.
     */
    public int getGridRows() {
        int rows = 10;
        try {
            String webXmlProps = ServletInitParams.getInstance().getRowsPerPageForGrids();
            if (!webXmlProps.isEmpty()) {
                if (webXmlProps.contains(",")) {
                    String[] result = webXmlProps.split(",");
                    rows = Integer.parseInt(result[0]);
                } else {
                    rows = Integer.parseInt(webXmlProps);
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a non-numeric entry, is only logged, and the method then
            // returns the default of 10.
            ExceptionHandler.handleWithLogOnly(ex, ex.getMessage());
        }
        return rows;
    }

    public String getRowsPerPage() {
        return ServletInitParams.getInstance().getRowsPerPageForGrids();
    }

    public String getPaginatorTemplate() {
        return "{CurrentPageReport}  {FirstPageLink} {PreviousPageLink} {PageLinks} {NextPageLink} {LastPageLink} {RowsPerPageDropdown}";
    }

    /**
     * Footer text is the translated record label followed by the {totalRecords} placeholder, which
     * the grid fills in.
     */
    public String getPageReportTemplate() {
        return UtilResources.translate("WebClientX_General_Res",
                    "grid.footer.records")+
                ": {totalRecords} ";
    }
}
