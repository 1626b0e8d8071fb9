// Stand-in for the ABSSolute route control extra info (outside code of the maker; not available). Review flags and tax status of a route control.
package obvatia.bl.billing;

import java.io.Serializable;

public class RouteControlExtraInfo implements Serializable {

	private int taxStatus;
	private boolean accountsReceivableReview;
	private boolean invoiceAdjustmentReview;
	private boolean soilCountReview;

	public int getTaxStatus() {
		return taxStatus;
	}

	public boolean isAccountsReceivableReview() {
		return accountsReceivableReview;
	}

	public void setAccountsReceivableReview(boolean accountsReceivableReview) {
		this.accountsReceivableReview = accountsReceivableReview;
	}

	public boolean isInvoiceAdjustmentReview() {
		return invoiceAdjustmentReview;
	}

	public void setInvoiceAdjustmentReview(boolean invoiceAdjustmentReview) {
		this.invoiceAdjustmentReview = invoiceAdjustmentReview;
	}

	public boolean isSoilCountReview() {
		return soilCountReview;
	}

	public void setSoilCountReview(boolean soilCountReview) {
		this.soilCountReview = soilCountReview;
	}
}
