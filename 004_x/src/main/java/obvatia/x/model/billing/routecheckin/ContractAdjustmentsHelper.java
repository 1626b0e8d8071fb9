package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.InvoiceLineProduct;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.x.controller.billing.routecheckin.RouteCheckInUtils;
import obvatia.x.util.ConversationBean;

import java.io.Serializable;

import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Texts of the route transactions shown in the contract adjustments, invoice adjustments and orders grids.
 * Billing lines (500 new, 501 quit, 504 change) keep their billing screen in numberValue2 and, on the
 * delivery frequency screen (1), the original frequency in numberValue5 and the new one in numberValue6;
 * delivery lines (505, 506, 507) keep their delivery frequency in numberValue5.
 */
@Named
@ViewScoped
public class ContractAdjustmentsHelper implements Serializable {

	private static final long BS_DELIVERY_FREQUENCY = 1L;
	private static final int SETTLEMENT_COMPLETED = 3;

	@Inject
	private ConversationBean conversationBean;

	/**
	 * A transaction can no longer be changed once the settlement of its route is completed
	 */
	public boolean isRouteProcessed(RouteTransaction rt) {
		RouteControl rc = rt.getStop() != null && rt.getStop().getRouteControl() != null
				? rt.getStop().getRouteControl() : RouteCheckInUtils.getCurrentRouteControl(conversationBean);
		return rc != null && rc.getSettlementstatus() == SETTLEMENT_COMPLETED;
	}

	public String getDeliveryFrequency(RouteTransaction rt) {
		return frequency(rt.getNumberValue5());
	}

	public static String getOriginalBillingFrequency(RouteTransaction rt) {
		return rt.getNumberValue2() == BS_DELIVERY_FREQUENCY ? frequency(rt.getNumberValue5()) : null;
	}

	public static String getNewBillingFrequency(RouteTransaction rt) {
		return rt.getNumberValue2() == BS_DELIVERY_FREQUENCY ? frequency(rt.getNumberValue6()) : null;
	}

	private static String frequency(long weeks) {
		return weeks > 0 ? String.valueOf(weeks) : "";
	}

	/**
	 * The billing method of the customer's product line, or of the invoice line for invoice adjustments
	 */
	public static String getBillingMethod(RouteTransaction rt) {
		if (rt.getPlpc() != null) {
			return String.valueOf(rt.getPlpc().getBillingMethod());
		}
		if (rt.getInvoiceLine() instanceof InvoiceLineProduct) {
			return String.valueOf(((InvoiceLineProduct) rt.getInvoiceLine()).getBillingMethod());
		}
		return "";
	}

	public static String getProductCode(RouteTransaction rt) {
		return rt.getPlpc() != null && rt.getPlpc().getProduct() != null ? rt.getPlpc().getProduct().getCode() : "";
	}

	/**
	 * The department is the delivery point of the stop
	 */
	public static String getDepartmentDesc(RouteTransaction rt) {
		return rt.getStop() != null && rt.getStop().getDeliveryPoint() != null ? rt.getStop().getDeliveryPoint().getDescription() : "";
	}

	/**
	 * The consumption point is the distribution point of the wearer employment
	 */
	public static String getConsumptionPointDesc(RouteTransaction rt) {
		if (rt.getWearerInventory() != null && rt.getWearerInventory().getWearerEmployment() != null
				&& rt.getWearerInventory().getWearerEmployment().getDistributionPoint() != null) {
			return rt.getWearerInventory().getWearerEmployment().getDistributionPoint().getDescription();
		}
		return "";
	}

}
