// Stand-in for the ABSSolute soil count DTO (outside code of the maker; not available). Counted, ruined and lost quantities of one soil ticket line.
package obvatia.dto.billing;

import obvatia.bl.PersistentObject;
import obvatia.bl.billing.ProductListPerCustomer;
import obvatia.bl.billing.SoilTicketLine;

public class DTOSoilCount extends PersistentObject {

	private long routeControlId;
	private ProductListPerCustomer productListPerCustomer;
	private SoilTicketLine soilTicketLine;
	private Integer count;
	private Integer ruin;
	private Integer loss;
	private boolean statusChanged;

	@Override
	public void fillDefaultValues() {
		// no defaults
	}

	public long getRouteControlId() {
		return routeControlId;
	}

	public void setRouteControlId(long routeControlId) {
		this.routeControlId = routeControlId;
	}

	public ProductListPerCustomer getProductListPerCustomer() {
		return productListPerCustomer;
	}

	public void setProductListPerCustomer(ProductListPerCustomer productListPerCustomer) {
		this.productListPerCustomer = productListPerCustomer;
	}

	public SoilTicketLine getSoilTicketLine() {
		return soilTicketLine;
	}

	public void setSoilTicketLine(SoilTicketLine soilTicketLine) {
		this.soilTicketLine = soilTicketLine;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getRuin() {
		return ruin;
	}

	public void setRuin(Integer ruin) {
		this.ruin = ruin;
	}

	public Integer getLoss() {
		return loss;
	}

	public void setLoss(Integer loss) {
		this.loss = loss;
	}

	public boolean isStatusChanged() {
		return statusChanged;
	}

	public void setStatusChanged(boolean statusChanged) {
		this.statusChanged = statusChanged;
	}
}
